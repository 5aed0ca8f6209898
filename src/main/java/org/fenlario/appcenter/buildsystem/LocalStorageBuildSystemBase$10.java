/*
 * First stage of answering a connect message. On success it sends a ConnectCommand with the build
 * system's url and uuid to the agent. The answer goes to a LocalStorageBuildSystemBase$10$1
 * callback, which sends the reply later. On failure it copies the error into the reply and answers
 * at once. Each public method runs the thread-context before-advice, then the AsyncBackup
 * around-advice through closure 3 or 7, then the single-call around-advice through closure 1 or 5,
 * and only then the body.
 */
package org.fenlario.appcenter.buildsystem;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.CompletionSingleCallAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.buildsystem.ConnectAppBuildSystemMsg;
import org.fenlario.header.buildsystem.ConnectAppBuildSystemReply;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.Completion;
import org.fenlario.header.errorcode.ErrorCode;

class LocalStorageBuildSystemBase$10 extends Completion {
    final LocalStorageBuildSystemBase base;
    /**
     * This message and reply are handed on to the $10$1 callback. The reply is then sent by
     * whichever stage finishes the flow.
     */
    private final ConnectAppBuildSystemMsg msg;
    private final ConnectAppBuildSystemReply reply;

    static final void success_aroundBody0(LocalStorageBuildSystemBase$10 completion) {
        LocalStorageBuildSystemCommands.ConnectCommand cmd = new LocalStorageBuildSystemCommands.ConnectCommand();
        cmd.url = completion.base.self.getUrl();
        cmd.uuid = completion.base.self.getUuid();
        // No reply is sent here. The message also serves as the AsyncBackup of the new callback,
        // with no extra backups. The callback replies once the agent answers.
        completion.base.httpCall("/appcenter/buildsystem/connect", cmd, LocalStorageBuildSystemCommands.AgentResponse.class, new LocalStorageBuildSystemBase$10$1(completion, completion.msg, new AsyncBackup[0], completion.msg, completion.reply));
    }

    static final void success_aroundBody2(LocalStorageBuildSystemBase$10 completion) {
        // Middle success layer. The single-call advice receives closure 1, which leads to
        // success_aroundBody0.
        CompletionSingleCallAspect.aspectOf().ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$1$cecd1872(completion, new LocalStorageBuildSystemBase$10$AjcClosure1(new Object[]{completion}));
    }

    LocalStorageBuildSystemBase$10(LocalStorageBuildSystemBase base, AsyncBackup backup, AsyncBackup[] asyncBackupArr, ConnectAppBuildSystemMsg connectAppBuildSystemMsg, ConnectAppBuildSystemReply connectAppBuildSystemReply) {
        super(backup, asyncBackupArr);
        this.base = base;
        this.msg = connectAppBuildSystemMsg;
        this.reply = connectAppBuildSystemReply;
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    static final void fail_aroundBody4(LocalStorageBuildSystemBase$10 completion, ErrorCode errorCode) {
        // The error is passed on unwrapped, unlike the agent-failure path in $10$1, which adds the
        // connect URL.
        completion.reply.setError(errorCode);
        completion.base.bus.reply(completion.msg, completion.reply);
    }

    static final void fail_aroundBody6(LocalStorageBuildSystemBase$10 completion, ErrorCode code) {
        // Middle fail layer. The single-call advice receives closure 5, which leads to
        // fail_aroundBody4.
        CompletionSingleCallAspect.aspectOf().ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$2$4b6fbdf7(completion, new LocalStorageBuildSystemBase$10$AjcClosure5(new Object[]{completion, code}));
    }

    @Override // org.fenlario.header.core.Completion
    public void success() {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$2$dd2b97fc(this);
        // Outer success layer. Closure 3 carries only this object, because success has no
        // argument.
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$1$cecd1872(this, new LocalStorageBuildSystemBase$10$AjcClosure3(new Object[]{this}));
    }

    @Override // org.fenlario.header.core.Completion
    public void fail(ErrorCode errorCode) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$3$2310c27(this);
        // Outer fail layer. Closure 7 carries this object and the error.
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$2$22c2a4f1(this, new LocalStorageBuildSystemBase$10$AjcClosure7(new Object[]{this, errorCode}));
    }
}
