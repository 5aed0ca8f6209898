package org.fenlario.header.appcenter;

import java.sql.Timestamp;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Lob;
import javax.persistence.PrePersist;
import javax.persistence.PreUpdate;
import javax.persistence.Table;

import org.fenlario.header.buildapp.BuildAppType;
import org.fenlario.header.vo.ResourceVO;

/**
 * An app published in the app center from a build app: a copy of the build app's template and
 * metadata, its pre-parameters and the relationship of its vms.
 */
@Entity
@Table
public class PublishAppVO extends ResourceVO {
    @Column
    private String name;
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
    @Column
    private String accountUuid;
    @Column
    private Timestamp createDate;
    @Column
    private Timestamp lastOpDate;

    @PrePersist
    private void prePersist() {
        createDate = new Timestamp(System.currentTimeMillis());
        lastOpDate = createDate;
    }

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

    public String getAccountUuid() {
        return accountUuid;
    }

    public void setAccountUuid(String accountUuid) {
        this.accountUuid = accountUuid;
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
}
