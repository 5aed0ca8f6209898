/*
 * Non-rollback flow step that writes the built app's metadata into its database row. It parses
 * destInfo into a BuildAppStruct and fails the flow if the appId and version pair already exists.
 * It then fills logo and thumbs, validates the struct, and adds image meta. Finally it copies
 * name, description, id, version, install path and the serialized JSON onto outer.app and saves
 * it.
 */
package org.fenlario.appcenter.buildsystem;

import java.util.Map;

import org.fenlario.core.Platform;
import org.fenlario.header.buildapp.BuildAppStruct;
import org.fenlario.header.buildapp.BuildApplicationVO;
import org.fenlario.header.core.workflow.FlowTrigger;
import org.fenlario.header.core.workflow.NoRollbackFlow;
import org.fenlario.utils.gson.JSONObjectUtil;

class LocalStorageBuildSystemBase$5$4 extends NoRollbackFlow {
    String __name__;
    final LocalStorageBuildSystemBase$5 outer;

    LocalStorageBuildSystemBase$5$4(LocalStorageBuildSystemBase$5 outer) {
        this.outer = outer;
        this.__name__ = String.format("update-db-for-app-%s", outer.app.getUuid());
    }

    @Override
    public void run(FlowTrigger flowTrigger, Map map) {
        this.outer.app.setTemplateContent(this.outer.template);
        BuildAppStruct buildAppStruct = (BuildAppStruct) JSONObjectUtil.toObject(this.outer.destInfo, BuildAppStruct.class);
        // The duplicate check runs before the struct is enriched or the entity saved. The template
        // content set above is already on the entity at that point.
        if (this.outer.buildSystem.checkIfAppIdExisted(buildAppStruct.getAppId(), buildAppStruct.getVersion().getVersion())) {
            flowTrigger.fail(Platform.operr("create BuildApp failed, because appId[%s: %s] is duplicated by another BuildApp", buildAppStruct.getAppId(), buildAppStruct.getVersion().getVersion()));
            return;
        }
        buildAppStruct.setLogo(this.outer.logo);
        buildAppStruct.setThumbs(this.outer.thumbs);
        this.outer.buildSystem.validateBuildAppMeta(buildAppStruct);
        // Image meta is attached after validation, so validateBuildAppMeta never sees it, but the
        // saved JSON does include it.
        buildAppStruct.setImageMeta(this.outer.imageInfo);
        String jsonString = JSONObjectUtil.toJsonString(buildAppStruct);
        this.outer.app.setInstallPath(this.outer.copyDstPath);
        this.outer.app.setDescription(buildAppStruct.getDescription());
        this.outer.app.setName(buildAppStruct.getName());
        this.outer.app.setAppId(buildAppStruct.getAppId());
        this.outer.app.setVersion(buildAppStruct.getVersion().getVersion());
        this.outer.app.setAppMetaData(jsonString);
        // outer.app is replaced by the refreshed entity so that the done handler builds its
        // inventory from the stored state.
        this.outer.app = (BuildApplicationVO) this.outer.buildSystem.dbf.updateAndRefresh(this.outer.app);
        flowTrigger.next();
    }
}
