/*
 * JPA entity for a published app, extending ResourceVO for the columns every resource shares.
 * Large text (template, metadata, pre- and post-parameters, vm relationship, readme) goes into Lob
 * columns, while type and status are stored by enum name. Two lifecycle callbacks keep the
 * timestamps: prePersist stamps createDate and lastOpDate on insert, and preUpdate moves only
 * lastOpDate on later updates. The image refs belong to the app through a cascading, eagerly
 * loaded one-to-many.
 */
package org.fenlario.header.appcenter;

import java.sql.Timestamp;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.Lob;
import javax.persistence.OneToMany;
import javax.persistence.PrePersist;
import javax.persistence.PreUpdate;
import javax.persistence.Table;

import org.fenlario.header.buildapp.BuildAppType;
import org.fenlario.header.vo.ResourceVO;

/**
 * An app published in the app center from a build app: a copy of the build app's template and
 * metadata, its pre- and post-parameters, the relationship of its vms, its published id (outId)
 * and the images it uses (removed with it).
 */
@Entity
@Table
public class PublishAppVO extends ResourceVO {
    @Column
    private String name;
    /**
     * Column length 2048, wider than the JPA default of 255 that the plain string columns here
     * get.
     */
    @Column(length = 2048)
    private String description;
    @Lob
    @Column
    private String templateContent;
    @Lob
    @Column
    private String appMetaData;
    @Lob
    @Column
    private String preParams;
    @Lob
    @Column
    private String vmRelationShip;
    @Column
    private String buildAppUuid;
    /**
     * Stored as the constant's name, not its ordinal, so reordering BuildAppType keeps old rows
     * valid but renaming a constant leaves them without a match; the same holds for status and
     * PublishAppStatus.
     */
    @Column
    @Enumerated(EnumType.STRING)
    private BuildAppType type;
    @Column
    private String appId;
    @Column
    private String version;
    @Column
    @Enumerated(EnumType.STRING)
    private PublishAppStatus status;
    @Lob
    @Column
    private String postParams;
    @Lob
    @Column
    private String readMe;
    @Column
    private String category;
    @Column
    private String backendFileUuid;
    @Column
    private String outId;
    /**
     * The image ref table holds this app's key in a column named appUuid. With cascade ALL and
     * orphanRemoval, persisting or deleting the app does the same to its refs, and a ref taken out
     * of the set is deleted. Eager fetch loads the set together with the app. It starts as an
     * empty HashSet, so refs can be added to a new app without a null check.
     */
    @OneToMany(cascade = CascadeType.ALL, orphanRemoval = true, fetch = FetchType.EAGER)
    @JoinColumn(name = "appUuid")
    private Set<PublishAppImageRefVO> images = new HashSet<>();
    @Column
    private String accountUuid;
    @Column
    private Timestamp createDate;
    @Column
    private Timestamp lastOpDate;

    /**
     * Runs once before the insert, and both stamps get the same instant: an insert at time T
     * leaves createDate and lastOpDate both at T.
     */
    @PrePersist
    private void prePersist() {
        createDate = new Timestamp(System.currentTimeMillis());
        lastOpDate = createDate;
    }

    /**
     * Runs before each update and moves only lastOpDate: after an insert at T and an update 5
     * seconds later, createDate stays T and lastOpDate becomes T plus 5 seconds.
     */
    @PreUpdate
    private void preUpdate() {
        lastOpDate = new Timestamp(System.currentTimeMillis());
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getTemplateContent() {
        return templateContent;
    }

    public void setTemplateContent(String templateContent) {
        this.templateContent = templateContent;
    }

    public String getAppMetaData() {
        return appMetaData;
    }

    public void setAppMetaData(String appMetaData) {
        this.appMetaData = appMetaData;
    }

    public String getPreParams() {
        return preParams;
    }

    public void setPreParams(String preParams) {
        this.preParams = preParams;
    }

    public String getVmRelationShip() {
        return vmRelationShip;
    }

    public void setVmRelationShip(String vmRelationShip) {
        this.vmRelationShip = vmRelationShip;
    }

    public String getBuildAppUuid() {
        return buildAppUuid;
    }

    public void setBuildAppUuid(String buildAppUuid) {
        this.buildAppUuid = buildAppUuid;
    }

    public BuildAppType getType() {
        return type;
    }

    public void setType(BuildAppType type) {
        this.type = type;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public PublishAppStatus getStatus() {
        return status;
    }

    public void setStatus(PublishAppStatus status) {
        this.status = status;
    }

    public String getPostParams() {
        return postParams;
    }

    public void setPostParams(String postParams) {
        this.postParams = postParams;
    }

    public String getReadMe() {
        return readMe;
    }

    public void setReadMe(String readMe) {
        this.readMe = readMe;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getBackendFileUuid() {
        return backendFileUuid;
    }

    public void setBackendFileUuid(String backendFileUuid) {
        this.backendFileUuid = backendFileUuid;
    }

    public String getOutId() {
        return outId;
    }

    public void setOutId(String outId) {
        this.outId = outId;
    }

    public Set<PublishAppImageRefVO> getImages() {
        return images;
    }

    public void setImages(Set<PublishAppImageRefVO> images) {
        this.images = images;
    }

    public String getAccountUuid() {
        return accountUuid;
    }

    public void setAccountUuid(String accountUuid) {
        this.accountUuid = accountUuid;
    }

    public Timestamp getCreateDate() {
        return createDate;
    }

    /**
     * A value set here before the first persist is replaced by prePersist.
     */
    public void setCreateDate(Timestamp createDate) {
        this.createDate = createDate;
    }

    public Timestamp getLastOpDate() {
        return lastOpDate;
    }

    /**
     * preUpdate also assigns this field before each update of the row.
     */
    public void setLastOpDate(Timestamp lastOpDate) {
        this.lastOpDate = lastOpDate;
    }
}
