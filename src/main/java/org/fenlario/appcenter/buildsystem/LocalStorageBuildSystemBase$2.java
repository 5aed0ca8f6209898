/*
 * Completion for a ping of a local-storage build system. On success it posts a ping command
 * carrying the system's own url and uuid to the agent over HTTP. On failure it sets the error on
 * the pending reply and answers the ping message on the bus. Both paths first set the thread
 * context and then pass through two nested around advices. Each static helper receives the
 * completion as its first closure argument, so it can reach the owning base, the message and the
 * reply.
 */
package org.fenlario.appcenter.buildsystem;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.CompletionSingleCallAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.buildsystem.PingAppBuildSystemMsg;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.Completion;
import org.fenlario.header.errorcode.ErrorCode;
import org.fenlario.header.message.MessageReply;

class LocalStorageBuildSystemBase$2 extends Completion {
    /**
     * The owning build system, which supplies self, httpCall and the bus used by both paths.
     */
    final LocalStorageBuildSystemBase base;
    /**
     * The ping request and its reply are kept so that either path can answer the same message.
     */
    private final PingAppBuildSystemMsg msg;
    private final MessageReply reply;


    LocalStorageBuildSystemBase$2(LocalStorageBuildSystemBase base, AsyncBackup backup, AsyncBackup[] backups, PingAppBuildSystemMsg msg, MessageReply reply) {
        super(backup, backups);
        this.base = base;
        this.msg = msg;
        this.reply = reply;
        // Hands the new completion to the thread-context aspect. Success and fail later call the
        // matching set-context advice before doing anything else.
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    @Override
    public void success() {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$2$dd2b97fc(this);
        // the async-backup aspect wraps the single-call aspect, which wraps the actual ping
        AsyncBackupAspect aspect = AsyncBackupAspect.aspectOf();
        Object[] args = new Object[1];
        args[0] = this;
        aspect.ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$1$cecd1872(this, new LocalStorageBuildSystemBase$2$AjcClosure3(args));
    }

    @Override
    public void fail(ErrorCode errorCode) {
        ErrorCode code = errorCode;
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$3$2310c27(this);
        AsyncBackupAspect aspect = AsyncBackupAspect.aspectOf();
        Object[] args = new Object[2];
        args[0] = this;
        args[1] = code;
        aspect.ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$2$22c2a4f1(this, new LocalStorageBuildSystemBase$2$AjcClosure7(args));
    }

    /**
     * Builds the ping command from the build system's url and uuid and posts it to the ping path.
     * The HTTP result goes to a further completion that uses the ping message as its async backup
     * and holds the same message and reply.
     */
    static final void sendPingRequest(LocalStorageBuildSystemBase$2 completion) {
        LocalStorageBuildSystemCommands.PingCommand cmd = new LocalStorageBuildSystemCommands.PingCommand();
        cmd.url = completion.base.self.getUrl();
        cmd.uuid = completion.base.self.getUuid();
        completion.base.httpCall("/appcenter/buildsystem/ping", cmd, LocalStorageBuildSystemCommands.AgentResponse.class, new LocalStorageBuildSystemBase$2$1(completion, completion.msg, new AsyncBackup[0], completion.msg, completion.reply));
    }

    /**
     * Called from inside the async-backup advice. It wraps sendPingRequest in a closure so the
     * ping runs within the single-call aspect's advice.
     */
    static final void completeSuccess(LocalStorageBuildSystemBase$2 completion) {
        CompletionSingleCallAspect aspect = CompletionSingleCallAspect.aspectOf();
        Object[] args = new Object[1];
        args[0] = completion;
        aspect.ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$1$cecd1872(completion, new LocalStorageBuildSystemBase$2$AjcClosure1(args));
    }

    /**
     * Failure path: sets the error on the saved reply and sends it on the bus as the answer to the
     * original ping message.
     */
    static final void replyFailure(LocalStorageBuildSystemBase$2 completion, ErrorCode errorCode) {
        completion.reply.setError(errorCode);
        completion.base.bus.reply(completion.msg, completion.reply);
    }

    /**
     * Called from inside the async-backup failure advice. It packs the completion and the error
     * into a closure, so replyFailure runs within the single-call aspect's advice.
     */
    static final void completeFailure(LocalStorageBuildSystemBase$2 completion, ErrorCode errorCode) {
        CompletionSingleCallAspect aspect = CompletionSingleCallAspect.aspectOf();
        Object[] args = new Object[2];
        args[0] = completion;
        args[1] = errorCode;
        aspect.ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$2$4b6fbdf7(completion, new LocalStorageBuildSystemBase$2$AjcClosure5(args));
    }
}
