/*
 * Handles the agent's reply to unzipping a build app. It decodes the app context and rejects an
 * appId and version pair already used by another build app. It then copies the metadata onto the
 * app record and saves it. It also hands the image list to the parent so the later upload step
 * knows which images to add.
 */
package org.fenlario.appcenter.buildsystem;

import org.apache.commons.codec.binary.Base64;
import org.fenlario.core.Platform;
import org.fenlario.header.buildapp.BuildAppStruct;
import org.fenlario.header.buildapp.VersionMeta;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.ReturnValueCompletion;
import org.fenlario.header.core.workflow.FlowTrigger;
import org.fenlario.header.errorcode.ErrorCode;
import org.fenlario.utils.gson.JSONObjectUtil;

class LocalStorageBuildSystemBase$3$3$1
extends ReturnValueCompletion<LocalStorageBuildSystemCommands.UnzipBuildAppRsp> {
    final LocalStorageBuildSystemBase$3$3 flow;
    private final FlowTrigger trigger;


    LocalStorageBuildSystemBase$3$3$1(LocalStorageBuildSystemBase$3$3 flow, AsyncBackup backup, AsyncBackup[] backups, FlowTrigger trigger) {
        super(backup, backups);
        this.flow = flow;
        this.trigger = trigger;
    }

    @Override
    public void success(LocalStorageBuildSystemCommands.UnzipBuildAppRsp rsp) {
        // The flag is set first, so it is already true even when the duplicate check below fails
        // the flow.
        this.flow.parent.unzip = true;

        // appCtx holds Base64 of a JSON BuildAppStruct. new String decodes the bytes with the
        // platform default charset.
        String jsonStr = new String(Base64.decodeBase64(rsp.appCtx));
        BuildAppStruct struct = JSONObjectUtil.toObject(jsonStr, BuildAppStruct.class);

        // Duplicates are matched on appId plus version, so the same appId with a different version
        // passes this check.
        if (this.flow.parent.buildSystem.checkIfAppIdExisted(struct.getAppId(), struct.getVersion().getVersion())) {
            this.trigger.fail(Platform.operr("add BuildApp failed, because appId[%s:%s] is duplicated by another BuildApp", struct.getAppId(), struct.getVersion().getVersion()));
            return;
        }

        this.flow.parent.app.setTemplateContent(struct.getTemplate());
        VersionMeta version = struct.getVersion();
        this.flow.parent.app.setVersion(version.getVersion());
        this.flow.parent.app.setAppId(struct.getAppId());
        this.flow.parent.app.setDescription(struct.getDescription());
        this.flow.parent.app.setName(struct.getName());
        this.flow.parent.imageInfos = struct.getImageMeta().getBuildImages();

        // The template has already been stored as the template content. Clearing it here keeps it
        // out of the metadata JSON saved next.
        struct.setTemplate(null);
        this.flow.parent.app.setAppMetaData(JSONObjectUtil.toJsonString(struct));
        // Keeps the refreshed entity returned by the database, so later steps work on the
        // persisted record.
        this.flow.parent.app = this.flow.parent.buildSystem.dbf.updateAndRefresh(this.flow.parent.app);
        this.trigger.next();
    }

    @Override
    public void fail(ErrorCode errorCode) {
        this.trigger.fail(errorCode);
    }
}
