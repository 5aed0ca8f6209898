/*
 * An internal NeedReplyMessage, not an API message, that carries everything needed to create one
 * resource stack and expects a CreateStackResourceReply. Unlike the API messages here, no field
 * has an @APIParam check, so any validation happens on the receiving side.
 */
package org.fenlario.header.cloudformation;

import org.fenlario.header.identity.SessionInventory;
import org.fenlario.header.message.NeedReplyMessage;

/**
 * Creates a resource stack of the given uuid from template content, parameter and pre-parameter
 * values (JSON object texts). Sent by the stack API and by other parts; source names the sender
 * for the afterCreateResourceStack extensions.
 */
public class CreateStackResourceMsg extends NeedReplyMessage {
    /**
     * Set by the sender, so the sender knows the stack's uuid before any reply arrives.
     */
    private String uuid;
    private String name;
    private String description;
    /**
     * Copied as plain text; ResourceStackVO has a type column of the same kind.
     */
    private String type;
    /**
     * The caller's session, carried on the message along with the request data.
     */
    private SessionInventory session;
    /**
     * Full template text, not the uuid of a stored StackTemplateVO.
     */
    private String templateContent;
    /**
     * JSON object text, kept as a string on the message.
     */
    private String parameters;
    /**
     * Also JSON object text, kept separate from parameters.
     */
    private String preParameters;
    /**
     * Boxed, so null is distinct from false; ResourceStackVO.enableRollback is a primitive
     * boolean, so a null here has to become one or the other when it is stored.
     */
    private Boolean rollback;
    private String source;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public SessionInventory getSession() {
        return session;
    }

    public void setSession(SessionInventory session) {
        this.session = session;
    }

    public String getTemplateContent() {
        return templateContent;
    }

    public void setTemplateContent(String templateContent) {
        this.templateContent = templateContent;
    }

    public String getParameters() {
        return parameters;
    }

    public void setParameters(String parameters) {
        this.parameters = parameters;
    }

    public String getPreParameters() {
        return preParameters;
    }

    public void setPreParameters(String preParameters) {
        this.preParameters = preParameters;
    }

    public Boolean getRollback() {
        return rollback;
    }

    public void setRollback(Boolean rollback) {
        this.rollback = rollback;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }
}
