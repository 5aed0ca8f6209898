/*
 * Internal request to create a build application on a build system. It carries the build system
 * uuid through AppBuildSystemMessage, the data path, the target backup storage, the caller's
 * session, and an inventory describing the app. It does not override getBuildAppUuid, so
 * BuildAppMessage yields null and an empty allowed-status list.
 */
package org.fenlario.header.buildapp;

import org.fenlario.header.buildsystem.AppBuildSystemMessage;
import org.fenlario.header.identity.SessionInventory;
import org.fenlario.header.message.NeedReplyMessage;

public class CreateBuildAppMsg extends NeedReplyMessage implements AppBuildSystemMessage, BuildAppMessage {
    private String buildSystemUuid;
    private String dataPath;
    private String backupStorageUuid;
    private SessionInventory session;
    /**
     * Describes the application to be created.
     */
    private BuildApplicationInventory app;

    @Override
    public String getBuildSystemUuid() {
        return buildSystemUuid;
    }

    public void setBuildSystemUuid(String buildSystemUuid) {
        this.buildSystemUuid = buildSystemUuid;
    }

    public BuildApplicationInventory getApp() {
        return app;
    }

    public void setApp(BuildApplicationInventory app) {
        this.app = app;
    }

    public String getDataPath() {
        return dataPath;
    }

    public void setDataPath(String dataPath) {
        this.dataPath = dataPath;
    }

    public String getBackupStorageUuid() {
        return backupStorageUuid;
    }

    public SessionInventory getSession() {
        return session;
    }

    public void setSession(SessionInventory session) {
        this.session = session;
    }

    public void setBackupStorageUuid(String backupStorageUuid) {
        this.backupStorageUuid = backupStorageUuid;
    }
}
