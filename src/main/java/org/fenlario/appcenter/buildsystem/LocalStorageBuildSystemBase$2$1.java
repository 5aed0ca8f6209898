/*
 * Completion for the agent call made while handling a PingAppBuildSystemMsg. On a response it
 * marks the build system Connected and on an error DisConnected, and in both cases it replies to
 * the message. success and fail each run SetThreadContextAspect's before advice, then
 * AsyncBackupAspect's around advice, then CompletionSingleCallAspect's. The closures used are 3
 * and 1 for success and 7 and 5 for failure. The status lives in owner.base.self, which both
 * outcomes reload from the database before comparing.
 */
package org.fenlario.appcenter.buildsystem;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.CompletionSingleCallAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.buildsystem.AppBuildSystemStatus;
import org.fenlario.header.buildsystem.PingAppBuildSystemMsg;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.ReturnValueCompletion;
import org.fenlario.header.errorcode.ErrorCode;
import org.fenlario.header.message.MessageReply;

class LocalStorageBuildSystemBase$2$1 extends ReturnValueCompletion<LocalStorageBuildSystemCommands.AgentResponse> {
    final
    LocalStorageBuildSystemBase$2 owner;
    private final PingAppBuildSystemMsg msg;
    private final MessageReply reply;

    LocalStorageBuildSystemBase$2$1(LocalStorageBuildSystemBase$2 owner, AsyncBackup backup, AsyncBackup[] backups,
                                    PingAppBuildSystemMsg msg, MessageReply reply) {
        super(backup, backups);
        this.owner = owner;
        this.msg = msg;
        this.reply = reply;


        HasThreadContextAspect.aspectOf().
                ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    @Override
    public void success(LocalStorageBuildSystemCommands.AgentResponse rsp) {
        LocalStorageBuildSystemCommands.AgentResponse response = rsp;

        SetThreadContextAspect.aspectOf().
                ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$4$1c333b0d(this);
        AsyncBackupAspect aspect =
                AsyncBackupAspect.aspectOf();

        // The completion sits at index 0 and the response at index 1, the slots AjcClosure3 reads.
        Object[] os = new Object[2];
        os[0] = this;
        os[1] = response;
        aspect.ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$3$993caa57(this, new
                LocalStorageBuildSystemBase$2$1$AjcClosure3(os));
    }

    @Override
    public void fail(ErrorCode errorCode) {
        ErrorCode code = errorCode;

        SetThreadContextAspect.aspectOf().
                ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$5$7ca6ec36(this);
        AsyncBackupAspect aspect = AsyncBackupAspect.aspectOf();

        Object[] os = new Object[2];
        os[0] = this;
        os[1] = code;
        aspect.ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$4$93d2d12c(this, new
                LocalStorageBuildSystemBase$2$1$AjcClosure7(os));
    }

    static final void success_aroundBody0(
            LocalStorageBuildSystemBase$2$1 completion,
            LocalStorageBuildSystemCommands.AgentResponse rsp) {
        // Reloading first makes the check below compare against the stored status rather than a
        // possibly stale copy in memory.
        completion.owner.base.self = completion.owner.base.dbf.reload(completion.owner.base.self);

        // The row is written only when the status changes; for example, a build system already
        // stored as Connected that answers is replied to with no database update.
        if (completion.owner.base.self.getStatus() != AppBuildSystemStatus.Connected) {
            completion.owner.base.self.setStatus(AppBuildSystemStatus.Connected);
            completion.owner.base.dbf.updateAndRefresh(completion.owner.base.self);
        }

        // The reply is sent as built; only the stored status records the outcome.
        completion.owner.base.bus.reply(completion.msg, completion.reply);
    }

    static final void success_aroundBody2(
            LocalStorageBuildSystemBase$2$1 o, LocalStorageBuildSystemCommands.AgentResponse response) {
        CompletionSingleCallAspect aspect = CompletionSingleCallAspect.aspectOf();

        Object[] os = new Object[2];
        os[0] = o;
        os[1] = response;
        aspect.ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$3$788c73d1(
                o, new LocalStorageBuildSystemBase$2$1$AjcClosure1(os));
    }

    /**
     * Failure mirror of success_aroundBody0: it reloads self, writes DisConnected only if the
     * stored status differs, then replies the same way.
     */
    static final void fail_aroundBody4(LocalStorageBuildSystemBase$2$1 completion, ErrorCode errorCode) {
        completion.owner.base.self = completion.owner.base.dbf.reload(completion.owner.base.self);

        if (completion.owner.base.self.getStatus() != AppBuildSystemStatus.DisConnected) {
            completion.owner.base.self.setStatus(AppBuildSystemStatus.DisConnected);
            completion.owner.base.dbf.updateAndRefresh(completion.owner.base.self);
        }

        completion.owner.base.bus.reply(completion.msg, completion.reply);
    }


    /**
     * Wraps fail_aroundBody4 in CompletionSingleCallAspect's around advice through AjcClosure5,
     * with the completion at index 0 and the error code at index 1.
     */
    static final void fail_aroundBody6(
            LocalStorageBuildSystemBase$2$1 o, ErrorCode code) {
        CompletionSingleCallAspect aspect = CompletionSingleCallAspect.aspectOf();

        Object[] os = new Object[2];
        os[0] = o;
        os[1] = code;
        aspect.ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$4$67db9e5c(
                o, new LocalStorageBuildSystemBase$2$1$AjcClosure5(os));
    }
}
