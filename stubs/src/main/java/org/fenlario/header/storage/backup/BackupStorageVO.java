package org.fenlario.header.storage.backup;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;

import org.fenlario.header.vo.ResourceVO;

/**
 * Stand-in for the absent server core: a backup storage row; each kind adds its own table.
 */
@Entity
@Table
@Inheritance(strategy = InheritanceType.JOINED)
public class BackupStorageVO extends ResourceVO {
    @Column
    private String type;
    @Column
    private String name;
    @Column(length = 2048)
    private String url;
    @Column
    @Enumerated(EnumType.STRING)
    private BackupStorageState state;
    @Column
    @Enumerated(EnumType.STRING)
    private BackupStorageStatus status;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public BackupStorageState getState() {
        return state;
    }

    public void setState(BackupStorageState state) {
        this.state = state;
    }

    public BackupStorageStatus getStatus() {
        return status;
    }

    public void setStatus(BackupStorageStatus status) {
        this.status = status;
    }
}
