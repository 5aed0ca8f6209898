package org.fenlario.appcenter.buildsystem;

import java.util.Map;

import org.fenlario.header.buildapp.CreateBuildAppMsg;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.ReturnValueCompletion;
import org.fenlario.header.core.workflow.FlowTrigger;
import org.fenlario.header.core.workflow.NoRollbackFlow;
import org.fenlario.header.errorcode.ErrorCode;

/**
 * Flow that checks the source data path and the destination build path on the agent. Only the
 * response is stored, in imageInfo.
 */
class LocalStorageBuildSystemBase$1$2
extends NoRollbackFlow {
    String __name__;
    final LocalStorageBuildSystemBase$1 outer;
    private final CreateBuildAppMsg msg;

    LocalStorageBuildSystemBase$1$2(LocalStorageBuildSystemBase$1 outer, CreateBuildAppMsg msg) {
        this.outer = outer;
        this.msg = msg;
        __name__ = String.format("check-src-dir-and-dst-dir-for-app-%s", outer.app.getUuid());
    }

    @Override
    public void run(final FlowTrigger trigger, Map data) {
        LocalStorageBuildSystemCommands.CheckPathCommand cmd = new LocalStorageBuildSystemCommands.CheckPathCommand();
        cmd.url = LocalStorageBuildSystemBase._access$4(LocalStorageBuildSystemBase$1._access$0(this.outer)).getUrl();
        cmd.srcPath = this.msg.getDataPath();
        // This is the same build path that the create and image flows use, so the check covers the
        // directory they write to.
        cmd.dstPath = LocalStorageBuildSystemBase._access$0(LocalStorageBuildSystemBase$1._access$0(this.outer)).makeBuildPath(this.outer.app.getUuid());
        cmd.uuid = LocalStorageBuildSystemBase._access$4(LocalStorageBuildSystemBase$1._access$0(this.outer)).getUuid();
        LocalStorageBuildSystemBase$1._access$0(this.outer).httpCall("/appcenter/buildsystem/checkpath", cmd, LocalStorageBuildSystemCommands.CheckPathRsp.class, new ReturnValueCompletion<LocalStorageBuildSystemCommands.CheckPathRsp>(this.msg, new AsyncBackup[0]){

            @Override
            public void success(LocalStorageBuildSystemCommands.CheckPathRsp rsp) {
                // Upload fields come from the agent's reply. srcSize becomes the upload size.
                outer.imageInfo.setUploadPath(msg.getDataPath());
                outer.imageInfo.setUploadSize(rsp.srcSize);
                outer.imageInfo.setUploadImages(rsp.imageInfos);
                trigger.next();
            }

            @Override
            public void fail(ErrorCode errorCode) {
                // On failure nothing is written to imageInfo and the chain stops.
                trigger.fail(errorCode);
            }
        });
    }
}
