package org.fenlario.appcenter.buildsystem;

import java.util.Map;

import org.fenlario.core.Platform;
import org.fenlario.header.buildapp.BuildAppStruct;
import org.fenlario.header.buildapp.BuildApplicationVO;
import org.fenlario.header.core.workflow.FlowTrigger;
import org.fenlario.header.core.workflow.NoRollbackFlow;
import org.fenlario.utils.gson.JSONObjectUtil;

/**
 * Flow that copies the parsed app metadata onto the shared BuildApplicationVO and saves it. It
 * fails when the appId and version already exist.
 */
class LocalStorageBuildSystemBase$5$4 extends NoRollbackFlow {
    String __name__;
    final LocalStorageBuildSystemBase$5 this$1;

    LocalStorageBuildSystemBase$5$4(LocalStorageBuildSystemBase$5 anonymousClass5) {
        this.this$1 = anonymousClass5;
        this.__name__ = String.format("update-db-for-app-%s", anonymousClass5.app.getUuid());
    }

    @Override
    public void run(FlowTrigger flowTrigger, Map map) {
        this.this$1.app.setTemplateContent(this.this$1.template);
        BuildAppStruct buildAppStruct = (BuildAppStruct) JSONObjectUtil.toObject(this.this$1.destInfo, BuildAppStruct.class);
        // Duplicates are matched on appId plus version, so the same appId with another version
        // passes.
        if (this.this$1.buildSystem.checkIfAppIdExisted(buildAppStruct.getAppId(), buildAppStruct.getVersion().getVersion())) {
            flowTrigger.fail(Platform.operr("create BuildApp failed, because appId[%s: %s] is duplicated by another BuildApp", buildAppStruct.getAppId(), buildAppStruct.getVersion().getVersion()));
            return;
        }
        buildAppStruct.setLogo(this.this$1.logo);
        buildAppStruct.setThumbs(this.this$1.thumbs);
        // Validation sees the logo and thumbs just set. The image metadata is attached only
        // afterwards.
        this.this$1.buildSystem.validateBuildAppMeta(buildAppStruct);
        buildAppStruct.setImageMeta(this.this$1.imageInfo);
        String jsonString = JSONObjectUtil.toJsonString(buildAppStruct);
        this.this$1.app.setInstallPath(this.this$1.copyDstPath);
        this.this$1.app.setDescription(buildAppStruct.getDescription());
        this.this$1.app.setName(buildAppStruct.getName());
        this.this$1.app.setAppId(buildAppStruct.getAppId());
        this.this$1.app.setVersion(buildAppStruct.getVersion().getVersion());
        this.this$1.app.setAppMetaData(jsonString);
        // The refreshed entity replaces the shared app, so the done handler replies with the saved
        // values.
        this.this$1.app = (BuildApplicationVO) this.this$1.buildSystem.dbf.updateAndRefresh(this.this$1.app);
        flowTrigger.next();
    }
}
