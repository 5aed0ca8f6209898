package org.fenlario.appcenter.buildsystem;

import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.ReturnValueCompletion;
import org.fenlario.header.core.workflow.FlowTrigger;
import org.fenlario.header.errorcode.ErrorCode;

/**
 * The agent's answer to the create-app call: the build side of the image info, the built images,
 * and the app's description, template, logo and thumbnails for the flows after it. Written after
 * CreateAppCompletion.
 */
class LocalStorageBuildSystemBase$5$2$1 extends ReturnValueCompletion<LocalStorageBuildSystemCommands.CreateAppRsp> {
    final LocalStorageBuildSystemBase$5$2 this$2;
    private final FlowTrigger val$trigger;

    LocalStorageBuildSystemBase$5$2$1(LocalStorageBuildSystemBase$5$2 anonymousClass2, AsyncBackup backup, AsyncBackup[] backups, FlowTrigger flowTrigger) {
        super(backup, backups);
        this.this$2 = anonymousClass2;
        this.val$trigger = flowTrigger;
    }

    @Override
    public void success(LocalStorageBuildSystemCommands.CreateAppRsp rsp) {
        LocalStorageBuildSystemBase$5 flow = this$2.this$1;
        flow.imageInfo.setBuildPath(flow.buildSystem.pathMaker.makeBuildPath(flow.app.getUuid()));
        flow.imageInfo.setBuildSize(rsp.dstSize);
        flow.imageInfo.setBuildImages(flow.buildSystem.buildImage(rsp.imageInfos, rsp.dstPath));
        flow.copyDstPath = rsp.dstPath;
        flow.destInfo = rsp.dstInfo;
        flow.template = rsp.template;
        flow.thumbs.addAll(rsp.thumbs);
        flow.logo = rsp.logo;
        val$trigger.next();
    }

    @Override
    public void fail(ErrorCode errorCode) {
        val$trigger.fail(errorCode);
    }
}
