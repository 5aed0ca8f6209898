/*
 * JPA entity for a stored template, keyed by the uuid ResourceVO supplies.
 * StackTemplateInventory.valueOf copies every field here for API replies, and StackTemplateVO_
 * mirrors them for typed queries.
 */
package org.fenlario.header.cloudformation;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

import org.fenlario.header.vo.ResourceVO;

/**
 * A stored stack template, from which stacks can be created by its uuid.
 */
@Entity
@Table
public class StackTemplateVO extends ResourceVO {
    /**
     * Owning account uuid, held as a plain string with no relation mapping.
     */
    @Column
    private String accountUuid;
    @Column
    private String name;
    /**
     * 2048 matches the description limit of APIUpdateStackTemplateMsg.
     */
    @Column(length = 2048)
    private String description;
    /**
     * Template text up to 65535 characters.
     */
    @Column(length = 65535)
    private String content;
    /**
     * Copied into StackTemplateInventory as is.
     */
    @Column
    private String version;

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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
