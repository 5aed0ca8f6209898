package org.fenlario.header.message;

import java.util.List;

/**
 * Stand-in for the absent server core: an API message that creates a resource.
 */
public abstract class APICreateMessage extends APIMessage {
    private String resourceUuid;
    private List<String> systemTags;
    private List<String> userTags;

    public String getResourceUuid() {
        return resourceUuid;
    }

    public void setResourceUuid(String resourceUuid) {
        this.resourceUuid = resourceUuid;
    }

    public List<String> getSystemTags() {
        return systemTags;
    }

    public void setSystemTags(List<String> systemTags) {
        this.systemTags = systemTags;
    }

    public List<String> getUserTags() {
        return userTags;
    }

    public void setUserTags(List<String> userTags) {
        this.userTags = userTags;
    }
}
