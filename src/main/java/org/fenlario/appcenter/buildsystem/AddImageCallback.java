/*
 * Handles the reply to an add-image message sent while building an app. On failure it records the
 * reply's error in the shared error list and ends the loop with allDone. On success it stores the
 * returned image inventory in the flow's context, registers it with the base under the app UUID,
 * the backup storage UUID and the file name from the struct's URL, and then calls done. run does
 * none of this itself: it sets the thread context and hands AsyncBackupAspect a closure holding
 * this callback and the reply, and that closure calls applyRun.
 */
package org.fenlario.appcenter.buildsystem;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.core.cloudbus.CloudBusCallBack;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.buildapp.CreateBuildAppMsg;
import org.fenlario.header.buildapp.CreateImageStruct;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.WhileCompletion;
import org.fenlario.header.errorcode.ErrorCodeList;
import org.fenlario.header.image.AddImageReply;
import org.fenlario.header.message.MessageReply;
import org.fenlario.utils.path.PathUtil;

class AddImageCallback extends CloudBusCallBack {
    /**
     * The owning flow: its context collects the added images and reaches the base that registers
     * each image reference.
     */
    final AddImageFlow flow;

    private final ErrorCodeList errList;
    private final WhileCompletion completion;
    private final CreateBuildAppMsg msg;
    private final CreateImageStruct struct;

    AddImageCallback(AddImageFlow flow, AsyncBackup back, AsyncBackup[] forward,
                                    ErrorCodeList errList,
                                    WhileCompletion completion,
                                    CreateBuildAppMsg msg,
                                    CreateImageStruct struct) {
        super(back, forward);
        this.flow = flow;
        this.errList = errList;
        this.completion = completion;
        this.msg = msg;
        this.struct = struct;
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    @Override
    public void run(MessageReply reply) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$9$53dc98a(this);
        AsyncBackupAspect aspect = AsyncBackupAspect.aspectOf();
        // Slot 0 holds this callback and slot 1 the reply. AddImageCallbackApplyClosure later
        // reads the reply back from slot 1 of this stored array.
        Object[] args = new Object[2];
        args[0] = this;
        args[1] = reply;
        aspect.ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$10$f9de9980(this,
                new AddImageCallbackApplyClosure(args));
    }

    static final void applyRun(AddImageCallback callback, MessageReply reply) {
        // A failed reply adds nothing to the context. Its error goes into errList, and allDone is
        // called instead of done.
        if (!reply.isSuccess()) {
            callback.errList.getCauses().add(reply.getError());
            callback.completion.allDone();
        } else {
            // castReply is reached only for a successful reply, and the result is cast straight to
            // AddImageReply.
            AddImageReply rly = (AddImageReply) reply.castReply();
            callback.flow.context.addImages.add(rly.getInventory());

            // The same inventory that was just added to addImages is registered here, under the
            // app's UUID and the message's backup storage UUID.
            callback.flow.context.base.addImageToRef(rly.getInventory(), callback.msg.getApp().getUuid(),
                    callback.msg.getBackupStorageUuid(), PathUtil.fileName(callback.struct.getUrl()));
            callback.completion.done();
        }
    }
}
