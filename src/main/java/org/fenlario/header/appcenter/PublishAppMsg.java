/*
 * Internal message, which needs a reply, carrying a build app uuid, the target app uuid and a
 * params string for publishing. The app uuid is exposed through AppCenterAppMessage.
 */
package org.fenlario.header.appcenter;

import org.fenlario.header.message.NeedReplyMessage;

public class PublishAppMsg extends NeedReplyMessage implements AppCenterAppMessage{
    private String buildAppUuid;
    private String appUuid;
    /**
     * Held as raw text; nothing in this class parses or checks it.
     */
    private String  params;

    public String getBuildAppUuid() {
        return buildAppUuid;
    }

    public void setBuildAppUuid(String buildAppUuid) {
        this.buildAppUuid = buildAppUuid;
    }

    @Override
    public String getAppUuid() {
        return appUuid;
    }

    public void setAppUuid(String appUuid) {
        this.appUuid = appUuid;
    }

    public String getParams() {
        return params;
    }

    public void setParams(String params) {
        this.params = params;
    }
}
