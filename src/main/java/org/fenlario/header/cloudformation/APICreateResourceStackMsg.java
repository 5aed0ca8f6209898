/*
 * Carries the POST /cloudformation/stack body, read from the params object, and is answered with
 * APICreateResourceStackEvent.
 */
package org.fenlario.header.cloudformation;

import org.fenlario.header.message.APICreateMessage;
import org.fenlario.header.message.APIParam;
import org.fenlario.header.rest.RestRequest;
import org.springframework.http.HttpMethod;

/**
 * Creates a resource stack from a template, given as content or as the uuid of a stored
 * template, with parameter values as a JSON object text. Rollback is on unless false is given.
 */
@RestRequest(
        path = "/cloudformation/stack",
        method = HttpMethod.POST,
        parameterName = "params",
        responseClass = APICreateResourceStackEvent.class
)
public class APICreateResourceStackMsg extends APICreateMessage {
    /**
     * Required and at most 255 characters long. description below is optional, with up to 2048
     * characters.
     */
    @APIParam(maxLength = 255)
    private String name;
    @APIParam(required = false, maxLength = 2048)
    private String description;
    /**
     * Neither template source is required by its annotation, so the parameter checks alone accept
     * a request with both sources or with neither.
     */
    @APIParam(required = false)
    private String templateContent;
    /**
     * When given, this is checked as the uuid of an existing StackTemplateVO.
     */
    @APIParam(required = false, resourceType = StackTemplateVO.class)
    private String templateUuid;
    /**
     * Kept as raw text, and nothing in this class parses it.
     */
    @APIParam(required = false)
    private String parameters;
    /**
     * Boxed, so leaving it out gives null, which stays distinct from an explicit false.
     */
    @APIParam(required = false)
    private Boolean rollback;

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

    public String getTemplateUuid() {
        return templateUuid;
    }

    public void setTemplateUuid(String templateUuid) {
        this.templateUuid = templateUuid;
    }

    public String getParameters() {
        return parameters;
    }

    public void setParameters(String parameters) {
        this.parameters = parameters;
    }

    public Boolean getRollback() {
        return rollback;
    }

    public void setRollback(Boolean rollback) {
        this.rollback = rollback;
    }
}
