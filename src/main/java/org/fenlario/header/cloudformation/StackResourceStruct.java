package org.fenlario.header.cloudformation;

import java.io.Serializable;

/**
 * A resource a stack created: its uuid, its name in the template and its template Type.
 */
public class StackResourceStruct implements Serializable {
    private String resourceUuid;
    private String resourceName;
    private String resourceType;

    public String getResourceUuid() {
        return resourceUuid;
    }

    public void setResourceUuid(String resourceUuid) {
        this.resourceUuid = resourceUuid;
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
}
