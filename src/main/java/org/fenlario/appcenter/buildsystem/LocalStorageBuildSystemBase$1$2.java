/*
 * Asks the build system agent over HTTP to check the request's data path against the app's build
 * directory. On success it stores the source path, the source size and the images found there in
 * the shared image info, then advances. A failed call fails the chain with the agent's error and
 * leaves the image info unchanged.
 */
package org.fenlario.appcenter.buildsystem;

import java.util.Map;

import org.fenlario.header.buildapp.CreateBuildAppMsg;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.ReturnValueCompletion;
import org.fenlario.header.core.workflow.FlowTrigger;
import org.fenlario.header.core.workflow.NoRollbackFlow;
import org.fenlario.header.errorcode.ErrorCode;

class LocalStorageBuildSystemBase$1$2
extends NoRollbackFlow {
    String __name__;
    final LocalStorageBuildSystemBase$5 outer;
    private final CreateBuildAppMsg msg;

    LocalStorageBuildSystemBase$1$2(LocalStorageBuildSystemBase$5 outer, CreateBuildAppMsg msg) {
        this.outer = outer;
        this.msg = msg;
        __name__ = String.format("check-src-dir-and-dst-dir-for-app-%s", outer.app.getUuid());
    }

    @Override
    public void run(final FlowTrigger trigger, Map data) {
        LocalStorageBuildSystemCommands.CheckPathCommand cmd = new LocalStorageBuildSystemCommands.CheckPathCommand();
        cmd.url = this.outer.buildSystem.self.getUrl();
        // The source is the request's data path, and the destination is the app's build path, the
        // same path the create-image-meta flow sends.
        cmd.srcPath = this.msg.getDataPath();
        cmd.dstPath = this.outer.buildSystem.pathMaker.makeBuildPath(this.outer.app.getUuid());
        cmd.uuid = this.outer.buildSystem.self.getUuid();
        this.outer.buildSystem.httpCall("/appcenter/buildsystem/checkpath", cmd, LocalStorageBuildSystemCommands.CheckPathRsp.class, new ReturnValueCompletion<LocalStorageBuildSystemCommands.CheckPathRsp>(this.msg, new AsyncBackup[0]){

            @Override
            public void success(LocalStorageBuildSystemCommands.CheckPathRsp rsp) {
                // These fields describe the source side, kept apart from the build fields that the
                // create-image-meta flow fills.
                outer.imageInfo.setUploadPath(msg.getDataPath());
                outer.imageInfo.setUploadSize(rsp.srcSize);
                outer.imageInfo.setUploadImages(rsp.imageInfos);
                trigger.next();
            }

            @Override
            public void fail(ErrorCode errorCode) {
                // The agent's error goes to the chain unchanged.
                trigger.fail(errorCode);
            }
        });
    }
}
