/*
 * Internal request to export a build application from its build system, carrying a metadata
 * context string and an install path. It permits only apps in Ready status, and it returns appUuid
 * as the build app uuid, so BuildAppMessage consumers see the exported app.
 */
package org.fenlario.header.buildapp;

import java.util.List;

import org.fenlario.header.buildsystem.AppBuildSystemMessage;
import org.fenlario.header.message.NeedReplyMessage;
import org.fenlario.utils.CollectionDSL;

public class ExportBuildAppMsg extends NeedReplyMessage implements AppBuildSystemMessage, BuildAppMessage {
    private String buildSystemUuid;
    private String appUuid;
    private String metaCtx;
    private String installPath;

    public void setBuildSystemUuid(String buildSystemUuid) {
        this.buildSystemUuid = buildSystemUuid;
    }

    public String getAppUuid() {
        return appUuid;
    }

    public void setAppUuid(String appUuid) {
        this.appUuid = appUuid;
    }

    @Override
    public String getBuildSystemUuid() {
        return buildSystemUuid;
    }

    @Override
    public List<BuildApplicationStatus> allowedStatus() {
        return CollectionDSL.list(BuildApplicationStatus.Ready);
    }

    @Override
    public String getBuildAppUuid() {
        return appUuid;
    }

    public String getMetaCtx() {
        return metaCtx;
    }

    public void setMetaCtx(String metaCtx) {
        this.metaCtx = metaCtx;
    }

    public String getInstallPath() {
        return installPath;
    }

    public void setInstallPath(String installPath) {
        this.installPath = installPath;
    }
}
