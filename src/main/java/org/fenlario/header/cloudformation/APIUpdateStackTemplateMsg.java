/*
 * Defines a PUT action request on a template's actions path that carries the template uuid plus an
 * optional new name, description and template text. The reply it gets is
 * APIUpdateStackTemplateEvent, which holds the changed template.
 */
package org.fenlario.header.cloudformation;

import org.fenlario.header.message.APIMessage;
import org.fenlario.header.message.APIParam;
import org.fenlario.header.rest.RestRequest;
import org.springframework.http.HttpMethod;

/**
 * Changes a stored template; a null field is left as it is, new content must decode.
 */
@RestRequest(
        path = "/cloudformation/template/{uuid}/actions",
        method = HttpMethod.PUT,
        isAction = true,
        responseClass = APIUpdateStackTemplateEvent.class
)
public class APIUpdateStackTemplateMsg extends APIMessage {
    /**
     * Must be the uuid of an existing StackTemplateVO; the field name matches the {uuid}
     * placeholder in the request path.
     */
    @APIParam(resourceType = StackTemplateVO.class)
    private String uuid;
    /**
     * Optional; when given it is limited to 255 characters.
     */
    @APIParam(required = false, maxLength = 255)
    private String name;
    /**
     * Optional; the 2048 limit equals the length of StackTemplateVO's description column.
     */
    @APIParam(required = false, maxLength = 2048)
    private String description;
    /**
     * Optional, and no length limit is declared here, unlike name and description.
     */
    @APIParam(required = false)
    private String templateContent;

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

    public String getTemplateContent() {
        return templateContent;
    }

    public void setTemplateContent(String templateContent) {
        this.templateContent = templateContent;
    }
}
