/*
 * Internal message, which needs a reply, asking for a published app to be deleted. The app is
 * named by its uuid through AppCenterAppMessage.
 */
package org.fenlario.header.appcenter;

import org.fenlario.header.message.NeedReplyMessage;

public class PublishAppDeleteMessage extends NeedReplyMessage implements AppCenterAppMessage{
    private String appUuid;
    /**
     * A primitive flag, so it is false unless setDeleteResource(true) is called.
     */
    private boolean deleteResource;

    public void setAppUuid(String appUuid) {
        this.appUuid = appUuid;
    }

    public boolean isDeleteResource() {
        return deleteResource;
    }

    public void setDeleteResource(boolean deleteResource) {
        this.deleteResource = deleteResource;
    }

    @Override
    public String getAppUuid() {
        return appUuid;
    }
}
