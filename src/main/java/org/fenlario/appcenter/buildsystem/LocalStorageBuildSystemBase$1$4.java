/*
 * Turns the agent's destination info into app metadata, rejects an appId and version pair already
 * used by another app, and writes the app row. It reads template, destInfo, logo, thumbs and
 * copyDstPath from the shared outer object, so the create-image-meta flow must have filled them
 * first.
 */
package org.fenlario.appcenter.buildsystem;

import java.util.Map;

import org.fenlario.core.Platform;
import org.fenlario.header.buildapp.BuildAppStruct;
import org.fenlario.header.buildapp.BuildApplicationVO;
import org.fenlario.header.core.workflow.FlowTrigger;
import org.fenlario.header.core.workflow.NoRollbackFlow;
import org.fenlario.utils.gson.JSONObjectUtil;

class LocalStorageBuildSystemBase$1$4
extends NoRollbackFlow {
    String __name__;
    final LocalStorageBuildSystemBase$5 outer;

    LocalStorageBuildSystemBase$1$4(LocalStorageBuildSystemBase$5 outer) {
        this.outer = outer;
        __name__ = String.format("update-db-for-app-%s", outer.app.getUuid());
    }

    @Override
    public void run(FlowTrigger trigger, Map data) {
        // The template is set on the in-memory app before the duplicate check, but on that failure
        // path nothing is saved here.
        this.outer.app.setTemplateContent(this.outer.template);
        BuildAppStruct meta = (BuildAppStruct)JSONObjectUtil.toObject(this.outer.destInfo, BuildAppStruct.class);
        // For example, if appId demo at version 1.0 is already held by another app, the chain
        // fails with an error naming both.
        if (this.outer.buildSystem.checkIfAppIdExisted(meta.getAppId(), meta.getVersion().getVersion())) {
            trigger.fail(Platform.operr("create BuildApp failed, because appId[%s: %s] is duplicated by another BuildApp", new Object[]{meta.getAppId(), meta.getVersion().getVersion()}));
            return;
        }
        meta.setLogo(this.outer.logo);
        meta.setThumbs(this.outer.thumbs);
        this.outer.buildSystem.validateBuildAppMeta(meta);
        // Image meta is attached after validation, so validateBuildAppMeta sees the logo and
        // thumbs but not the image info.
        meta.setImageMeta(this.outer.imageInfo);
        String appMetaData = JSONObjectUtil.toJsonString(meta);
        this.outer.app.setInstallPath(this.outer.copyDstPath);
        this.outer.app.setDescription(meta.getDescription());
        this.outer.app.setName(meta.getName());
        this.outer.app.setAppId(meta.getAppId());
        this.outer.app.setVersion(meta.getVersion().getVersion());
        this.outer.app.setAppMetaData(appMetaData);
        // Replaces the shared app with the refreshed row, which the done handler later reports.
        this.outer.app = (BuildApplicationVO)this.outer.buildSystem.dbf.updateAndRefresh(this.outer.app);
        trigger.next();
    }
}
