/*
 * Serializable holder for one app-to-resource link, with the same three string fields as
 * PublishAppResourceRefVO but no database id, so it can travel in a reply; nothing here checks the
 * fields, and any of them may be null.
 */
package org.fenlario.header.appcenter;

import java.io.Serializable;

/**
 * One resource of a published app in the answer of APIGetResourceFromPublishAppMsg.
 */
public class PublishAppResourceStruct implements Serializable {
    private String appUuid;
    private String resourceUuid;
    private String resourceType;

    public String getAppUuid() {
        return appUuid;
    }

    public void setAppUuid(String appUuid) {
        this.appUuid = appUuid;
    }

    public String getResourceUuid() {
        return resourceUuid;
    }

    public void setResourceUuid(String resourceUuid) {
        this.resourceUuid = resourceUuid;
    }

    public String getResourceType() {
        return resourceType;
    }

    public void setResourceType(String resourceType) {
        this.resourceType = resourceType;
    }
}
