/*
 * Receives the result of the checkpath HTTP call made by CheckPathFlow and either moves that
 * flow's trigger on or fails it. success and fail each set the thread context, then pass a closure
 * holding this completion and the argument to AsyncBackupAspect. That closure calls the matching
 * static method, which passes a new closure to CompletionSingleCallAspect. On the fail path the
 * inner closure calls applyFail, which hands the error to trigger.fail. applySuccess copies the
 * data path, the source size and the image list into the context's imageInfo, and then calls
 * trigger.next.
 */
package org.fenlario.appcenter.buildsystem;

import org.fenlario.appcenter.buildsystem.LocalStorageBuildSystemCommands.CheckPathRsp;
import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.CompletionSingleCallAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.buildapp.CreateBuildAppMsg;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.ReturnValueCompletion;
import org.fenlario.header.core.workflow.FlowTrigger;
import org.fenlario.header.errorcode.ErrorCode;

class CheckPathCompletion extends ReturnValueCompletion<CheckPathRsp> {
    /**
     * The flow whose shared context receives the upload path, size and images.
     */
    final CheckPathFlow flow;
    private final CreateBuildAppMsg msg;
    private final FlowTrigger trigger;

    CheckPathCompletion(CheckPathFlow flow, AsyncBackup back, AsyncBackup[] forward, CreateBuildAppMsg msg, FlowTrigger trigger) {
        super(back, forward);
        this.flow = flow;
        this.msg = msg;
        this.trigger = trigger;
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    @Override
    public void success(CheckPathRsp rsp) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$4$1c333b0d(this);
        AsyncBackupAspect aspect = AsyncBackupAspect.aspectOf();
        // Slot 1 carries the response, and CheckPathCompletionSuccessClosure reads it from that
        // slot.
        Object[] args = new Object[2];
        args[0] = this;
        args[1] = rsp;
        aspect.ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$3$993caa57(this,
                new CheckPathCompletionSuccessClosure(args));
    }

    // makes sure the success body runs only once
    static final void successAround(CheckPathCompletion completion, CheckPathRsp rsp) {
        CompletionSingleCallAspect aspect = CompletionSingleCallAspect.aspectOf();
        Object[] args = new Object[2];
        args[0] = completion;
        args[1] = rsp;
        aspect.ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$3$788c73d1(completion,
                new LocalStorageBuildSystemBase$5$1$1$AjcClosure1(args));
    }

    static final void applySuccess(CheckPathCompletion completion, CheckPathRsp rsp) {
        // The upload path is the message's data path, the same value CheckPathFlow sent as
        // srcPath. It is not taken from the response.
        completion.flow.context.imageInfo.setUploadPath(completion.msg.getDataPath());
        completion.flow.context.imageInfo.setUploadSize(rsp.srcSize);
        completion.flow.context.imageInfo.setUploadImages(rsp.imageInfos);
        // next is called only after all three imageInfo fields are set, so the next flow step
        // starts with them in place.
        completion.trigger.next();
    }

    @Override
    public void fail(ErrorCode err) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$5$7ca6ec36(this);
        AsyncBackupAspect aspect = AsyncBackupAspect.aspectOf();
        // Slot 1 carries the error, and CheckPathCompletionFailClosure reads it from that slot.
        Object[] args = new Object[2];
        args[0] = this;
        args[1] = err;
        aspect.ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$4$93d2d12c(this,
                new CheckPathCompletionFailClosure(args));
    }

    // makes sure the fail body runs only once
    static final void failAround(CheckPathCompletion completion, ErrorCode err) {
        CompletionSingleCallAspect aspect = CompletionSingleCallAspect.aspectOf();
        Object[] args = new Object[2];
        args[0] = completion;
        args[1] = err;
        aspect.ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$4$67db9e5c(completion,
                new CheckPathCompletionApplyFailClosure(args));
    }

    static final void applyFail(CheckPathCompletion completion, ErrorCode err) {
        // A failure leaves the context untouched and passes the error straight to the trigger.
        completion.trigger.fail(err);
    }
}
