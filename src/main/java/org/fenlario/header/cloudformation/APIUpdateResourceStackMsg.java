/*
 * Defines a PUT action request on a stack's actions path that carries the stack uuid plus an
 * optional new name and description. The reply it gets is APIUpdateResourceStackEvent.
 */
package org.fenlario.header.cloudformation;

import org.fenlario.header.message.APIMessage;
import org.fenlario.header.message.APIParam;
import org.fenlario.header.rest.RestRequest;
import org.springframework.http.HttpMethod;

/**
 * Renames a stack or changes its description; a null field is left as it is.
 */
@RestRequest(
        path = "/cloudformation/stack/{uuid}/actions",
        method = HttpMethod.PUT,
        isAction = true,
        responseClass = APIUpdateResourceStackEvent.class
)
public class APIUpdateResourceStackMsg extends APIMessage {
    /**
     * Must be the uuid of an existing ResourceStackVO; the field name matches the {uuid}
     * placeholder in the request path.
     */
    @APIParam(resourceType = ResourceStackVO.class)
    private String uuid;
    /**
     * Optional; when given it is limited to 255 characters.
     */
    @APIParam(required = false, maxLength = 255)
    private String name;
    /**
     * Optional; the 2048 limit equals the length of ResourceStackVO's description column.
     */
    @APIParam(required = false, maxLength = 2048)
    private String description;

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
}
