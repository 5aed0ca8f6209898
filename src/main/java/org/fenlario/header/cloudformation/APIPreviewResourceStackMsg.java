/*
 * Holds the request for POST /cloudformation/stack/preview, read from params and answered
 * synchronously with APIPreviewResourceStackReply. It takes the same template and parameter fields
 * as APICreateResourceStackMsg, but has no name, description or rollback.
 */
package org.fenlario.header.cloudformation;

import org.fenlario.header.message.APIParam;
import org.fenlario.header.message.APISyncCallMessage;
import org.fenlario.header.rest.RestRequest;
import org.springframework.http.HttpMethod;

/**
 * Lists what a template would create with the given parameter values, creating nothing.
 */
@RestRequest(
        path = "/cloudformation/stack/preview",
        method = HttpMethod.POST,
        parameterName = "params",
        responseClass = APIPreviewResourceStackReply.class
)
public class APIPreviewResourceStackMsg extends APISyncCallMessage {
    /**
     * Optional like templateUuid below, so the annotations alone accept a request with either
     * source, both or neither.
     */
    @APIParam(required = false)
    private String templateContent;
    @APIParam(required = false, resourceType = StackTemplateVO.class)
    private String templateUuid;
    /**
     * Parameter values as raw text, which nothing in this class parses.
     */
    @APIParam(required = false)
    private String parameters;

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
}
