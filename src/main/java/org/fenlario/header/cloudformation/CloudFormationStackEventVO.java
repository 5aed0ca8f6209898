/*
 * JPA entity with one row per stack event. Each row is keyed by the uuid it inherits from
 * ResourceVO and points to its stack only through the stackUuid string.
 * CloudFormationStackEventInventory.valueOf turns rows into API objects, and
 * CloudFormationStackEventVO_ gives typed column names for criteria queries.
 */
package org.fenlario.header.cloudformation;

import java.sql.Timestamp;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

import org.fenlario.header.vo.ResourceVO;

/**
 * One action a stack ran on one of its template's resources (a create, or a delete of a rollback
 * or of the stack's deletion), and how it ended.
 */
@Entity
@Table
public class CloudFormationStackEventVO extends ResourceVO {
    /**
     * Uuid of the owning ResourceStackVO, held as a plain string with no JPA relation mapping.
     */
    @Column
    private String stackUuid;
    @Column
    private String action;
    @Column
    private String resourceName;
    /**
     * The template Type of the resource acted on.
     */
    @Column
    private String resourceType;
    /**
     * Uuid of the resource the action touched.
     */
    @Column
    private String resourceUuid;
    @Column
    private String status;
    /**
     * Up to 65535 characters, the same bound as the stack's template and parameter columns.
     */
    @Column(length = 65535)
    private String content;
    /**
     * No column default or lifecycle hook is declared here, so the value is whatever the creator
     * sets.
     */
    @Column
    private Timestamp createDate;

    public String getStackUuid() {
        return stackUuid;
    }

    public void setStackUuid(String stackUuid) {
        this.stackUuid = stackUuid;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getResourceName() {
        return resourceName;
    }

    public void setResourceName(String resourceName) {
        this.resourceName = resourceName;
    }

    public String getResourceType() {
        return resourceType;
    }

    public void setResourceType(String resourceType) {
        this.resourceType = resourceType;
    }

    public String getResourceUuid() {
        return resourceUuid;
    }

    public void setResourceUuid(String resourceUuid) {
        this.resourceUuid = resourceUuid;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Timestamp getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Timestamp createDate) {
        this.createDate = createDate;
    }
}
