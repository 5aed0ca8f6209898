/*
 * Holds the request for POST /cloudformation/template/decode, read from params and answered
 * synchronously with APIDecodeStackTemplateReply rather than with an event.
 */
package org.fenlario.header.cloudformation;

import org.fenlario.header.message.APIParam;
import org.fenlario.header.message.APISyncCallMessage;
import org.fenlario.header.rest.RestRequest;
import org.springframework.http.HttpMethod;

/**
 * Reads a template's description, version and parameters.
 */
@RestRequest(
        path = "/cloudformation/template/decode",
        method = HttpMethod.POST,
        parameterName = "params",
        responseClass = APIDecodeStackTemplateReply.class
)
public class APIDecodeStackTemplateMsg extends APISyncCallMessage {
    /**
     * Inline template text, optional like templateUuid below. When templateUuid is given it must
     * name an existing StackTemplateVO. The annotations alone accept a request with either source,
     * both or neither.
     */
    @APIParam(required = false)
    private String templateContent;
    @APIParam(required = false, resourceType = StackTemplateVO.class)
    private String templateUuid;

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
}
