/*
 * Internal request to add a build application from a url onto a backup storage, carrying the
 * caller's session. It overrides getBuildAppUuid so that BuildAppMessage returns this field
 * instead of its null default. The allowedStatus list stays at its empty default.
 */
package org.fenlario.header.buildapp;

import org.fenlario.header.identity.SessionInventory;
import org.fenlario.header.message.NeedReplyMessage;

public class AddBuildAppMsg extends NeedReplyMessage implements BuildAppMessage {
    private String buildAppUuid;
    private String url;
    private String backupStorageUuid;
    private SessionInventory session;

    @Override
    public String getBuildAppUuid() {
        return buildAppUuid;
    }

    public void setBuildAppUuid(String buildAppUuid) {
        this.buildAppUuid = buildAppUuid;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getBackupStorageUuid() {
        return backupStorageUuid;
    }

    public void setBackupStorageUuid(String backupStorageUuid) {
        this.backupStorageUuid = backupStorageUuid;
    }

    public SessionInventory getSession() {
        return session;
    }

    public void setSession(SessionInventory session) {
        this.session = session;
    }
}
