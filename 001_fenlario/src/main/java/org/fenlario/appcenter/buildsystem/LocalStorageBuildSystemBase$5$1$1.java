package org.fenlario.appcenter.buildsystem;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.header.buildapp.CreateBuildAppMsg;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.ReturnValueCompletion;
import org.fenlario.header.core.workflow.FlowTrigger;
import org.fenlario.header.errorcode.ErrorCode;

/**
 * The agent's answer to the check-path call: the upload side of the app's image info (the data
 * path, its size and images), then the next flow. Written after CheckPathCompletion.
 */
class LocalStorageBuildSystemBase$5$1$1 extends ReturnValueCompletion<LocalStorageBuildSystemCommands.CheckPathRsp> {
    final LocalStorageBuildSystemBase$5$1 this$2;
    private final CreateBuildAppMsg val$msg;
    private final FlowTrigger val$trigger;

    LocalStorageBuildSystemBase$5$1$1(LocalStorageBuildSystemBase$5$1 anonymousClass1, AsyncBackup backup, AsyncBackup[] backups,
            CreateBuildAppMsg createBuildAppMsg, FlowTrigger flowTrigger) {
        super(backup, backups);
        this.this$2 = anonymousClass1;
        this.val$msg = createBuildAppMsg;
        this.val$trigger = flowTrigger;
    }

    @Override
    public void success(LocalStorageBuildSystemCommands.CheckPathRsp rsp) {
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$3$993caa57(this,
                new LocalStorageBuildSystemBase$5$1$1$AjcClosure1(new Object[]{this, rsp}));
    }

    @Override
    public void fail(ErrorCode errorCode) {
        val$trigger.fail(errorCode);
    }

    static final void success_aroundBody0(LocalStorageBuildSystemBase$5$1$1 self, LocalStorageBuildSystemCommands.CheckPathRsp rsp) {
        self.this$2.this$1.imageInfo.setUploadPath(self.val$msg.getDataPath());
        self.this$2.this$1.imageInfo.setUploadSize(rsp.srcSize);
        self.this$2.this$1.imageInfo.setUploadImages(rsp.imageInfos);
        self.val$trigger.next();
    }
}
