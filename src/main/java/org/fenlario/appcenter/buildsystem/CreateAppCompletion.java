/*
 * Receives the result of the createapp HTTP call made by CreateAppFlow. On success it fills the
 * shared context and moves the trigger on; on failure it fails the trigger. success and fail each
 * set the thread context and pass a closure holding this completion and the argument to
 * AsyncBackupAspect. That closure calls successAround or failAround, which wrap applySuccess or
 * applyFail in a closure for CompletionSingleCallAspect. applySuccess copies the build path, size,
 * images, destination data, template, thumbnails and logo into the context before calling next.
 */
package org.fenlario.appcenter.buildsystem;

import org.fenlario.appcenter.buildsystem.LocalStorageBuildSystemCommands.CreateAppRsp;
import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.CompletionSingleCallAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.ReturnValueCompletion;
import org.fenlario.header.core.workflow.FlowTrigger;
import org.fenlario.header.errorcode.ErrorCode;

class CreateAppCompletion extends ReturnValueCompletion<CreateAppRsp> {
    /**
     * The flow whose context, and the base within it, is read and filled on success.
     */
    final CreateAppFlow flow;
    private final FlowTrigger trigger;

    CreateAppCompletion(CreateAppFlow flow, AsyncBackup back, AsyncBackup[] forward, FlowTrigger trigger) {
        super(back, forward);
        this.flow = flow;
        this.trigger = trigger;
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    @Override
    public void success(CreateAppRsp rsp) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$4$1c333b0d(this);
        AsyncBackupAspect aspect = AsyncBackupAspect.aspectOf();
        Object[] args = new Object[2];
        args[0] = this;
        args[1] = rsp;
        aspect.ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$3$993caa57(this,
                new CreateAppCompletionSuccessClosure(args));
    }

    // makes sure the success body runs only once
    static final void successAround(CreateAppCompletion completion, CreateAppRsp rsp) {
        CompletionSingleCallAspect aspect = CompletionSingleCallAspect.aspectOf();
        Object[] args = new Object[2];
        args[0] = completion;
        args[1] = rsp;
        aspect.ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$3$788c73d1(completion,
                new CreateAppCompletionApplySuccessClosure(args));
    }

    static final void applySuccess(CreateAppCompletion completion, CreateAppRsp rsp) {
        // The build path is worked out again with pathMaker from the app UUID, the same call
        // CreateAppFlow used for dstPath. It is not read from the response.
        completion.flow.context.imageInfo.setBuildPath(completion.flow.context.base.pathMaker.makeBuildPath(completion.flow.context.app.getUuid()));
        completion.flow.context.imageInfo.setBuildSize(rsp.dstSize);
        // base.buildImage turns the response's image infos, together with its dstPath, into the
        // build image list.
        completion.flow.context.imageInfo.setBuildImages(completion.flow.context.base.buildImage(rsp.imageInfos, rsp.dstPath));
        completion.flow.context.copyDstPath = rsp.dstPath;
        completion.flow.context.destInfo = rsp.dstInfo;
        completion.flow.context.template = rsp.template;
        // Thumbnails are added to whatever the context's list already holds, while logo, template,
        // destInfo and copyDstPath replace any earlier values.
        completion.flow.context.thumbs.addAll(rsp.thumbs);
        completion.flow.context.logo = rsp.logo;
        // next runs only after every context field above is set.
        completion.trigger.next();
    }

    @Override
    public void fail(ErrorCode err) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$5$7ca6ec36(this);
        AsyncBackupAspect aspect = AsyncBackupAspect.aspectOf();
        Object[] args = new Object[2];
        args[0] = this;
        args[1] = err;
        aspect.ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$4$93d2d12c(this,
                new CreateAppCompletionFailClosure(args));
    }

    // makes sure the fail body runs only once
    static final void failAround(CreateAppCompletion completion, ErrorCode err) {
        CompletionSingleCallAspect aspect = CompletionSingleCallAspect.aspectOf();
        Object[] args = new Object[2];
        args[0] = completion;
        args[1] = err;
        aspect.ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$4$67db9e5c(completion,
                new CreateAppCompletionApplyFailClosure(args));
    }

    static final void applyFail(CreateAppCompletion completion, ErrorCode err) {
        // A failure leaves the context untouched and passes the error straight to the trigger.
        completion.trigger.fail(err);
    }
}
