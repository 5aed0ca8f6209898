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

/**
 * First stage of connect. Success sends ConnectCommand to the agent, and failure replies to the
 * message with the error.
 */
class LocalStorageBuildSystemBase$10 extends Completion {
    final LocalStorageBuildSystemBase this$0;
    private final ConnectAppBuildSystemMsg val$msg;
    private final ConnectAppBuildSystemReply val$reply;

    static final void success_aroundBody0(LocalStorageBuildSystemBase$10 ajc$this) {
        // The command carries this system's url and uuid, read from self at the moment the call is
        // made.
        LocalStorageBuildSystemCommands.ConnectCommand cmd = new LocalStorageBuildSystemCommands.ConnectCommand();
        cmd.url = ajc$this.this$0.self.getUrl();
        cmd.uuid = ajc$this.this$0.self.getUuid();
        // The message is passed both as the AsyncBackup and as the message to answer, with no
        // extra backups. The response is parsed as AgentResponse.
        ajc$this.this$0.httpCall("/appcenter/buildsystem/connect", cmd, LocalStorageBuildSystemCommands.AgentResponse.class, new LocalStorageBuildSystemBase$10$1(ajc$this, ajc$this.val$msg, new AsyncBackup[0], ajc$this.val$msg, ajc$this.val$reply));
    }

    static final void success_aroundBody2(LocalStorageBuildSystemBase$10 ajc$this) {
        // success_aroundBody0 runs only inside this single-call wrapper, which itself runs inside
        // the backup aspect from success().
        CompletionSingleCallAspect.aspectOf().ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$1$cecd1872(ajc$this, new LocalStorageBuildSystemBase$10$AjcClosure1(new Object[]{ajc$this}));
    }

    LocalStorageBuildSystemBase$10(LocalStorageBuildSystemBase base, AsyncBackup backup, AsyncBackup[] asyncBackupArr, ConnectAppBuildSystemMsg connectAppBuildSystemMsg, ConnectAppBuildSystemReply connectAppBuildSystemReply) {
        super(backup, asyncBackupArr);
        this.this$0 = base;
        this.val$msg = connectAppBuildSystemMsg;
        this.val$reply = connectAppBuildSystemReply;
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    static final void fail_aroundBody4(LocalStorageBuildSystemBase$10 ajc$this, ErrorCode errorCode) {
        // The error is passed on unwrapped, unlike the agent-call failure, which gets the URL
        // added.
        ajc$this.val$reply.setError(errorCode);
        ajc$this.this$0.bus.reply(ajc$this.val$msg, ajc$this.val$reply);
    }

    static final void fail_aroundBody6(LocalStorageBuildSystemBase$10 ajc$this, ErrorCode code) {
        CompletionSingleCallAspect.aspectOf().ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$2$4b6fbdf7(ajc$this, new LocalStorageBuildSystemBase$10$AjcClosure5(new Object[]{ajc$this, code}));
    }

    @Override // org.fenlario.header.core.Completion
    public void success() {
        // Thread context is set before the backup aspect runs the body.
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$2$dd2b97fc(this);
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$1$cecd1872(this, new LocalStorageBuildSystemBase$10$AjcClosure3(new Object[]{this}));
    }

    @Override // org.fenlario.header.core.Completion
    public void fail(ErrorCode errorCode) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$3$2310c27(this);
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$2$22c2a4f1(this, new LocalStorageBuildSystemBase$10$AjcClosure7(new Object[]{this, errorCode}));
    }
}
