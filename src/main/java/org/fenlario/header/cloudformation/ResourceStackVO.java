/*
 * JPA entity for one resource stack, keyed by the uuid that ResourceVO supplies. The status is
 * stored as the enum constant's name, and the long texts (template, parameters, outputs, reason)
 * get 65535-character columns. toInventory passes the whole row to ResourceStackInventory.valueOf
 * for API replies, and ResourceStackVO_ mirrors these fields for typed criteria queries.
 */
package org.fenlario.header.cloudformation;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Table;

import org.fenlario.cloudformation.ResourceStackStatus;
import org.fenlario.header.vo.ResourceVO;

/**
 * A resource stack: the template it was made from, the parameter values given, and how its
 * creation went. The resources it made are its CloudFormationStackResourceRefVO rows.
 */
@Entity
@Table
public class ResourceStackVO extends ResourceVO {
    /**
     * Owning account uuid, held as a plain string with no relation mapping.
     */
    @Column
    private String accountUuid;
    @Column
    private String name;
    /**
     * 2048 matches the description limit of APIUpdateResourceStackMsg.
     */
    @Column(length = 2048)
    private String description;
    /**
     * A primitive, so a new entity starts out false.
     */
    @Column
    private boolean enableRollback;
    /**
     * The template text is held in the stack row itself; it is not a reference to a
     * StackTemplateVO.
     */
    @Column(length = 65535)
    private String templateContent;
    @Column(length = 65535)
    private String paramContent;
    @Column
    private String version;
    @Column
    private String type;
    /**
     * EnumType.STRING stores the constant's name. Reordering ResourceStackStatus constants leaves
     * old rows readable, but renaming a constant does not.
     */
    @Column
    @Enumerated(EnumType.STRING)
    private ResourceStackStatus status;
    /**
     * Passed to ResourceStackInventory as is, with no parsing here.
     */
    @Column(length = 65535)
    private String outputs;
    /**
     * Up to 65535 characters; copied into the inventory unchanged.
     */
    @Column(length = 65535)
    private String reason;

    /**
     * Builds a new inventory on every call; nothing is cached on the entity.
     */
    public ResourceStackInventory toInventory() {
        return ResourceStackInventory.valueOf(this);
    }

    public String getAccountUuid() {
        return accountUuid;
    }

    public void setAccountUuid(String accountUuid) {
        this.accountUuid = accountUuid;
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

    public boolean isEnableRollback() {
        return enableRollback;
    }

    public void setEnableRollback(boolean enableRollback) {
        this.enableRollback = enableRollback;
    }

    public String getTemplateContent() {
        return templateContent;
    }

    public void setTemplateContent(String templateContent) {
        this.templateContent = templateContent;
    }

    public String getParamContent() {
        return paramContent;
    }

    public void setParamContent(String paramContent) {
        this.paramContent = paramContent;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public ResourceStackStatus getStatus() {
        return status;
    }

    public void setStatus(ResourceStackStatus status) {
        this.status = status;
    }

    public String getOutputs() {
        return outputs;
    }

    public void setOutputs(String outputs) {
        this.outputs = outputs;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
