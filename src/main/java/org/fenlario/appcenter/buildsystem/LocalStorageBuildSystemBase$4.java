/*
 * Completion for a build-app history deletion request to the agent. On success it stops tracking
 * the base's own UUID in the tracker, then replies to the DeleteBuildAppHistoryMsg with the reply
 * unchanged. On failure it sets the error code on the reply and sends it, leaving the tracker as
 * it was. success and fail each pass through SetThreadContextAspect, then AsyncBackupAspect around
 * AjcClosure3 or AjcClosure7, then CompletionSingleCallAspect around AjcClosure1 or AjcClosure5,
 * before the body methods run.
 */
package org.fenlario.appcenter.buildsystem;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.CompletionSingleCallAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.buildapp.DeleteBuildAppHistoryMsg;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.ReturnValueCompletion;
import org.fenlario.header.errorcode.ErrorCode;
import org.fenlario.header.message.MessageReply;

class LocalStorageBuildSystemBase$4 extends ReturnValueCompletion<LocalStorageBuildSystemCommands.AgentResponse> {
    final LocalStorageBuildSystemBase base;
    private final DeleteBuildAppHistoryMsg msg;
    private final MessageReply reply;

    LocalStorageBuildSystemBase$4(LocalStorageBuildSystemBase base, AsyncBackup backup, AsyncBackup[] backups, DeleteBuildAppHistoryMsg deleteBuildAppHistoryMsg, MessageReply messageReply) {
        super(backup, backups);
        this.base = base;
        this.msg = deleteBuildAppHistoryMsg;
        this.reply = messageReply;
        // HasThreadContextAspect's after advice runs on the new instance once all three fields are
        // assigned.
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    // woven entry point: sets the thread context, then runs the async-backup advice around the actual handler
    public void success(LocalStorageBuildSystemCommands.AgentResponse rsp) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$4$1c333b0d(this);
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$3$993caa57(this, new LocalStorageBuildSystemBase$4$AjcClosure3(new Object[]{this, rsp}));
    }

    public void fail(ErrorCode errorCode) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$5$7ca6ec36(this);
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$4$93d2d12c(this, new LocalStorageBuildSystemBase$4$AjcClosure7(new Object[]{this, errorCode}));
    }

    static final void success_aroundBody0(LocalStorageBuildSystemBase$4 completion, LocalStorageBuildSystemCommands.AgentResponse rsp) {
        // The UUID untracked is base.self's, not one from the message or the response. The
        // response value is never read in this body.
        completion.base.tracker.untrack(completion.base.self.getUuid());
        completion.base.bus.reply(completion.msg, completion.reply);
    }

    /**
     * This is the middle success layer, reached from AjcClosure3. It hands AjcClosure1, which
     * reaches success_aroundBody0, to CompletionSingleCallAspect.
     */
    static final void success_aroundBody2(LocalStorageBuildSystemBase$4 completion, LocalStorageBuildSystemCommands.AgentResponse rsp) {
        CompletionSingleCallAspect.aspectOf().ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$3$788c73d1(completion, new LocalStorageBuildSystemBase$4$AjcClosure1(new Object[]{completion, rsp}));
    }

    /**
     * On failure the tracker is not touched, so the base's UUID stays tracked after this reply is
     * sent.
     */
    static final void fail_aroundBody4(LocalStorageBuildSystemBase$4 completion, ErrorCode errorCode) {
        completion.reply.setError(errorCode);
        completion.base.bus.reply(completion.msg, completion.reply);
    }

    /**
     * This is the middle failure layer, reached from AjcClosure7. It hands AjcClosure5, which
     * reaches fail_aroundBody4, to CompletionSingleCallAspect.
     */
    static final void fail_aroundBody6(LocalStorageBuildSystemBase$4 completion, ErrorCode errorCode) {
        CompletionSingleCallAspect.aspectOf().ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$4$67db9e5c(completion, new LocalStorageBuildSystemBase$4$AjcClosure5(new Object[]{completion, errorCode}));
    }
}
