/*
 * Bus callback for one step of the image-deletion loop in DeleteImagesFlow. run sets the thread
 * context and passes reply handling through AsyncBackupAspect's around advice to run_aroundBody0.
 * On success, run_aroundBody0 finishes the loop step; on failure, it records the error and ends
 * the loop.
 */
package org.fenlario.appcenter.buildsystem;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.core.cloudbus.CloudBusCallBack;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.WhileCompletion;
import org.fenlario.header.errorcode.ErrorCodeList;
import org.fenlario.header.message.MessageReply;

class LocalStorageBuildSystemBase$6$1 extends CloudBusCallBack {
    final DeleteImagesFlow flow;
    private final WhileCompletion comp;
    /**
     * Error list passed in by the flow; a failed reply appends its cause here.
     */
    private final ErrorCodeList errList;

    LocalStorageBuildSystemBase$6$1(DeleteImagesFlow flow, AsyncBackup asyncBackupToRunWhile, AsyncBackup[] tokensToDependOn, WhileCompletion whileCompletion, ErrorCodeList errorCodeList) {
        super(asyncBackupToRunWhile, tokensToDependOn);
        this.flow = flow;
        this.comp = whileCompletion;
        this.errList = errorCodeList;
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    @Override
    public void run(MessageReply messageReply) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$9$53dc98a(this);
        LocalStorageBuildSystemBase$6$1$AjcClosure1 ajcClosure1 = new LocalStorageBuildSystemBase$6$1$AjcClosure1(new Object[]{this, messageReply});
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$10$f9de9980(this, ajcClosure1);
    }

    // on failure the error is recorded and the loop is stopped
    static final void run_aroundBody0(LocalStorageBuildSystemBase$6$1 callback, MessageReply messageReply) {
        if (messageReply.isSuccess()) {
            // Success signals only this step, so the loop can continue with the next item.
            callback.comp.done();
            return;
        }
        callback.errList.getCauses().add(messageReply.getError());
        // The error is appended before allDone, so the list already holds it when the loop's
        // completion runs.
        callback.comp.allDone();
    }
}
