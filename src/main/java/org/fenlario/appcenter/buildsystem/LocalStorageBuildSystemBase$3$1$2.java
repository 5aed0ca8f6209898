/*
 * Bus callback for one image-add request sent by the upload loop. A failed reply records its error
 * in the shared list and calls allDone on the loop. A successful reply records the new image for
 * rollback, links it to the build app on the backup storage, and signals that the iteration is
 * done.
 */
package org.fenlario.appcenter.buildsystem;

import org.fenlario.core.cloudbus.CloudBusCallBack;
import org.fenlario.header.buildapp.AddBuildAppMsg;
import org.fenlario.header.buildapp.CreateImageStruct;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.WhileCompletion;
import org.fenlario.header.errorcode.ErrorCodeList;
import org.fenlario.header.image.AddImageReply;
import org.fenlario.header.message.MessageReply;
import org.fenlario.utils.path.PathUtil;

class LocalStorageBuildSystemBase$3$1$2 extends CloudBusCallBack {
    final LocalStorageBuildSystemBase$3$1 flow;
    private final CreateImageStruct struct;
    private final AddBuildAppMsg msg;
    private final WhileCompletion comp;
    private final ErrorCodeList errList;


    LocalStorageBuildSystemBase$3$1$2(LocalStorageBuildSystemBase$3$1 flow, AsyncBackup backup, AsyncBackup[] backups, ErrorCodeList errorCodeList, WhileCompletion comp, AddBuildAppMsg msg, CreateImageStruct struct) {
        super(backup, backups);
        this.flow = flow;
        this.errList = errorCodeList;
        this.comp = comp;
        this.msg = msg;
        this.struct = struct;
    }

    @Override
    public void run(MessageReply reply) {
        // The error goes into the list shared with the finishing callback, which then fails the
        // flow. allDone is called here instead of done.
        if (!reply.isSuccess()) {
            errList.getCauses().add(reply.getError());
            comp.allDone();
            return;
        }

        AddImageReply rly = reply.castReply();
        // The image is kept in addImages so the upload step's rollback can delete it if the flow
        // is rolled back.
        this.flow.parent.addImages.add(rly.getInventory());
        // The reference is named with the same PathUtil.fileName value of the struct url that the
        // upload step used to build the image url.
        this.flow.parent.buildSystem.addImageToRef(rly.getInventory(), msg.getBuildAppUuid(), msg.getBackupStorageUuid(), PathUtil.fileName(struct.getUrl()));
        comp.done();
    }
}
