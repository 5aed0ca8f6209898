package org.fenlario.appcenter.buildsystem;

import org.fenlario.header.buildapp.CreateBuildAppMsg;
import org.fenlario.header.buildapp.CreateImageStruct;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.WhileCompletion;
import org.fenlario.core.cloudbus.CloudBusCallBack;
import org.fenlario.header.errorcode.ErrorCodeList;
import org.fenlario.header.image.AddImageReply;
import org.fenlario.header.message.MessageReply;
import org.fenlario.utils.path.PathUtil;

/**
 * The image service's answer to one AddImageMsg of the image loop: a failure is collected and ends
 * the loop; an added image is kept for the rollback and referenced from the app. Written after
 * AddImageCallback.
 */
class LocalStorageBuildSystemBase$5$3$1 extends CloudBusCallBack {
    final LocalStorageBuildSystemBase$5$3 this$2;
    private final ErrorCodeList val$errList;
    private final WhileCompletion val$comp;
    private final CreateBuildAppMsg val$msg;
    private final CreateImageStruct val$struct;

    LocalStorageBuildSystemBase$5$3$1(LocalStorageBuildSystemBase$5$3 anonymousClass3, AsyncBackup backup, AsyncBackup[] backups,
            ErrorCodeList errorCodeList, WhileCompletion whileCompletion, CreateBuildAppMsg createBuildAppMsg, CreateImageStruct createImageStruct) {
        super(backup, backups);
        this.this$2 = anonymousClass3;
        this.val$errList = errorCodeList;
        this.val$comp = whileCompletion;
        this.val$msg = createBuildAppMsg;
        this.val$struct = createImageStruct;
    }

    @Override
    public void run(MessageReply reply) {
        if (!reply.isSuccess()) {
            val$errList.getCauses().add(reply.getError());
            val$comp.allDone();
            return;
        }
        AddImageReply rly = reply.castReply();
        this$2.this$1.addImages.add(rly.getInventory());
        this$2.this$1.buildSystem.addImageToRef(rly.getInventory(), val$msg.getApp().getUuid(), val$msg.getBackupStorageUuid(),
                PathUtil.fileName(val$struct.getUrl()));
        val$comp.done();
    }
}
