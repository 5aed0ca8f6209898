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

    public String getHostname() {
        return hostname;
    }

    public void setHostname(String hostname) {
        this.hostname = hostname;
    }
}
