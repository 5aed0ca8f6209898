/*
 * Holds the request body for POST /cloudformation/template, read from the params object and
 * answered with APIAddStackTemplateEvent.
 */
package org.fenlario.header.cloudformation;

import org.fenlario.header.message.APICreateMessage;
import org.fenlario.header.message.APIParam;
import org.fenlario.header.rest.RestRequest;
import org.springframework.http.HttpMethod;

/**
 * Stores a template under a name; the template must decode.
 */
@RestRequest(
        path = "/cloudformation/template",
        method = HttpMethod.POST,
        parameterName = "params",
        responseClass = APIAddStackTemplateEvent.class
)
public class APIAddStackTemplateMsg extends APICreateMessage {
    /**
     * Required, since the annotation does not set required to false, and at most 255 characters
     * long.
     */
    @APIParam(maxLength = 255)
    private String name;
    @APIParam(required = false, maxLength = 2048)
    private String description;
    /**
     * Required, with no length limit set here, unlike name and description.
     */
    @APIParam
    private String templateContent;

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
}
