/*
 * JPA entity for one reference row linking a build application to an image, plus the backup
 * storage holding it and the image name. The annotations give each link its own rule. Soft
 * deletion of the application or the image cascades through the join columns, and the entity graph
 * names both as neighbours. Each foreign key sets a different on-delete action.
 */
package org.fenlario.header.buildapp;

import java.sql.Timestamp;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.PreUpdate;
import javax.persistence.Table;

import org.fenlario.header.image.ImageVO;
import org.fenlario.header.storage.backup.BackupStorageVO;
import org.fenlario.header.vo.EntityGraph;
import org.fenlario.header.vo.ForeignKey;
import org.fenlario.header.vo.SoftDeletionCascade;
import org.fenlario.header.vo.SoftDeletionCascades;

@Entity
@Table
@SoftDeletionCascades({
        @SoftDeletionCascade(parent = BuildApplicationVO.class, joinColumn = "buildAppUuid"),
        @SoftDeletionCascade(parent = ImageVO.class, joinColumn = "imageUuid")
})
@EntityGraph(friends = {@EntityGraph.Neighbour(type = BuildApplicationVO.class, myField = "buildAppUuid", targetField = "uuid"),
        @EntityGraph.Neighbour(type = ImageVO.class, myField = "imageUuid", targetField = "uuid")})
public class BuildAppImageRefVO {
    // The database assigns the id on insert, so it is null before the row is persisted.
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column
    private Long id;
    @Column
    @ForeignKey(parentEntityClass = ImageVO.class, parentKey = "uuid", onDeleteAction = ForeignKey.ReferenceOption.RESTRICT)
    private String imageUuid;
    @Column
    @ForeignKey(parentEntityClass = BuildApplicationVO.class, parentKey = "uuid", onDeleteAction = ForeignKey.ReferenceOption.CASCADE)
    private String buildAppUuid;
    @Column
    @ForeignKey(parentEntityClass = BackupStorageVO.class, parentKey = "uuid", onDeleteAction = ForeignKey.ReferenceOption.SET_NULL)
    private String backupStorageUuid;
    @Column
    private String imageName;
    @Column
    private Timestamp createDate;
    @Column
    private Timestamp lastOpDate;

    // JPA calls this before each update is flushed. It clears lastOpDate, so any value set through
    // setLastOpDate is dropped on update.
    @PreUpdate
    private void preUpdate() {
        lastOpDate = null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getImageUuid() {
        return imageUuid;
    }

    public void setImageUuid(String imageUuid) {
        this.imageUuid = imageUuid;
    }

    public String getBuildAppUuid() {
        return buildAppUuid;
    }

    public void setBuildAppUuid(String buildAppUuid) {
        this.buildAppUuid = buildAppUuid;
    }

    public Timestamp getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Timestamp createDate) {
        this.createDate = createDate;
    }

    public Timestamp getLastOpDate() {
        return lastOpDate;
    }

    public void setLastOpDate(Timestamp lastOpDate) {
        this.lastOpDate = lastOpDate;
    }

    public String getBackupStorageUuid() {
        return backupStorageUuid;
    }

    public void setBackupStorageUuid(String backupStorageUuid) {
        this.backupStorageUuid = backupStorageUuid;
    }

    public String getImageName() {
        return imageName;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }
}
