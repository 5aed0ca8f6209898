/*
 * Has the agent create the app from the request's data path into the app's build path, then copies
 * the response into the shared outer object that later flows read. The image-registration and
 * database-update flows read the build image list, copy destination, destination info, template,
 * thumbs and logo stored here. A failed call fails the chain and stores nothing.
 */
package org.fenlario.appcenter.buildsystem;

import java.util.Map;

import org.fenlario.header.buildapp.CreateBuildAppMsg;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.ReturnValueCompletion;
import org.fenlario.header.core.workflow.FlowTrigger;
import org.fenlario.header.core.workflow.NoRollbackFlow;
import org.fenlario.header.errorcode.ErrorCode;

class LocalStorageBuildSystemBase$1$3
extends NoRollbackFlow {
    String __name__;
    final LocalStorageBuildSystemBase$5 outer;
    private final CreateBuildAppMsg msg;

    LocalStorageBuildSystemBase$1$3(LocalStorageBuildSystemBase$5 outer, CreateBuildAppMsg msg) {
        this.outer = outer;
        this.msg = msg;
        __name__ = String.format("create-image-meta-for-app-%s", outer.app.getUuid());
    }

    @Override
    public void run(final FlowTrigger trigger, Map data) {
        LocalStorageBuildSystemCommands.CreateAppCommand cmd = new LocalStorageBuildSystemCommands.CreateAppCommand();
        cmd.srcPath = this.msg.getDataPath();
        cmd.dstPath = this.outer.buildSystem.pathMaker.makeBuildPath(this.outer.app.getUuid());
        cmd.url = this.outer.buildSystem.self.getUrl();
        cmd.uuid = this.outer.buildSystem.self.getUuid();
        this.outer.buildSystem.httpCall("/appcenter/buildsystem/createapp", cmd, LocalStorageBuildSystemCommands.CreateAppRsp.class, new ReturnValueCompletion<LocalStorageBuildSystemCommands.CreateAppRsp>(this.msg, new AsyncBackup[0]){

            @Override
            public void success(LocalStorageBuildSystemCommands.CreateAppRsp rsp) {
                // Recomputes the build path that was sent as dstPath instead of taking it from the
                // response. The response's dstPath is used for buildImage and copyDstPath.
                outer.imageInfo.setBuildPath(outer.buildSystem.pathMaker.makeBuildPath(outer.app.getUuid()));
                outer.imageInfo.setBuildSize(rsp.dstSize);
                // Image entries are resolved against the destination path that the agent reports.
                outer.imageInfo.setBuildImages(outer.buildSystem.buildImage(rsp.imageInfos, rsp.dstPath));
                outer.copyDstPath = rsp.dstPath;
                // Raw destination info, later parsed into app metadata by the database-update
                // flow.
                outer.destInfo = rsp.dstInfo;
                outer.template = rsp.template;
                // Appends rather than replaces, so thumbs already on the shared object are kept.
                outer.thumbs.addAll(rsp.thumbs);
                outer.logo = rsp.logo;
                trigger.next();
            }

            @Override
            public void fail(ErrorCode errorCode) {
                // Nothing is copied on failure, so later flows would see unset shared fields.
                trigger.fail(errorCode);
            }
        });
    }
}
