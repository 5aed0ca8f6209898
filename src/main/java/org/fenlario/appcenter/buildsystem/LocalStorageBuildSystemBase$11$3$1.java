/*
 * Bus callback for one AddImageMsg sent while uploading build-app images; it reports each outcome
 * to the While loop's per-item completion. A failed reply has its error appended to the shared
 * ErrorCodeList and calls allDone. A success records the image inventory in the flow's addImages
 * list, links it to the build app and calls done. The loop's final completion later decides the
 * step's outcome from that shared list.
 */
package org.fenlario.appcenter.buildsystem;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.core.cloudbus.CloudBusCallBack;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.buildapp.AddBuildAppMsg;
import org.fenlario.header.buildapp.CreateImageStruct;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.WhileCompletion;
import org.fenlario.header.errorcode.ErrorCodeList;
import org.fenlario.header.image.AddImageReply;
import org.fenlario.header.message.MessageReply;
import org.fenlario.utils.path.PathUtil;

class LocalStorageBuildSystemBase$11$3$1 extends CloudBusCallBack {
    final LocalStorageBuildSystemBase$11$3 step;
    /**
     * Shared with every other item's callback and with the loop's done handler, which fails the
     * flow with its first entry.
     */
    private final ErrorCodeList errList;
    private final WhileCompletion comp;
    private final AddBuildAppMsg msg;
    private final CreateImageStruct struct;

    LocalStorageBuildSystemBase$11$3$1(LocalStorageBuildSystemBase$11$3 step, AsyncBackup backup, AsyncBackup[] backups, ErrorCodeList errorCodeList, WhileCompletion whileCompletion, AddBuildAppMsg addBuildAppMsg, CreateImageStruct createImageStruct) {
        super(backup, backups);
        this.step = step;
        this.errList = errorCodeList;
        this.comp = whileCompletion;
        this.msg = addBuildAppMsg;
        this.struct = createImageStruct;
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    public void run(MessageReply reply) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$9$53dc98a(this);
        AroundClosure ajc$aroundClosure = new LocalStorageBuildSystemBase$11$3$1$AjcClosure1(new Object[]{this, reply});
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$10$f9de9980(this, ajc$aroundClosure);
    }

    static final void run_aroundBody0(LocalStorageBuildSystemBase$11$3$1 temp, MessageReply reply) {
        if (!reply.isSuccess()) {
            temp.errList.getCauses().add(reply.getError());
            // allDone is used here instead of done; the error has already been appended so the
            // done handler can find it in the list.
            temp.comp.allDone();
            return;
        }
        AddImageReply rly = (AddImageReply) reply.castReply();
        // Recording the inventory first lets the upload step's rollback delete this image if the
        // flow later rolls back.
        temp.step.flow.addImages.add(rly.getInventory());
        // The reference is keyed by build app and backup storage, with the image's source file
        // name taken from the struct URL.
        temp.step.flow.buildSystem.addImageToRef(rly.getInventory(), temp.msg.getBuildAppUuid(), temp.msg.getBackupStorageUuid(), PathUtil.fileName(temp.struct.getUrl()));
        temp.comp.done();
    }
}
