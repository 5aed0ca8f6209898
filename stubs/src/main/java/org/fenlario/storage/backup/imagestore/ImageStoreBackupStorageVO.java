package org.fenlario.storage.backup.imagestore;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.PrimaryKeyJoinColumn;
import javax.persistence.Table;

import org.fenlario.header.storage.backup.BackupStorageVO;

/**
 * Stand-in for the absent server core: an image store backup storage, served from hostname.
 */
@Entity
@Table
@PrimaryKeyJoinColumn(name = "uuid")
public class ImageStoreBackupStorageVO extends BackupStorageVO {
    @Column
    private String hostname;
    @Column
    private String username;
    @Column
    private String password;
    @Column
    private Integer sshPort;

    public String getHostname() {
        return hostname;
    }

    public void setHostname(String hostname) {
        this.hostname = hostname;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public Integer getSshPort() {
        return sshPort;
    }

    public void setSshPort(Integer sshPort) {
        this.sshPort = sshPort;
    }
}
