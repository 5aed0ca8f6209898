/*
 * Handles the agent's answer to the connect HTTP call and turns it into the reply for the pending
 * connect message. On success it logs the reported capacities, starts tracking the build system's
 * uuid and sends the reply. On failure it puts a wrapped error into the same reply and sends it.
 * Each public method passes through three layers: the thread-context before-advice, the
 * AsyncBackup around-advice through closure 3 or 7, and the single-call around-advice through
 * closure 1 or 5. Only after these does the body run. Both paths finish with one bus.reply on the
 * shared msg and reply pair.
 */
package org.fenlario.appcenter.buildsystem;

import org.fenlario.core.Platform;
import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.CompletionSingleCallAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.buildsystem.ConnectAppBuildSystemMsg;
import org.fenlario.header.buildsystem.ConnectAppBuildSystemReply;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.ReturnValueCompletion;
import org.fenlario.header.errorcode.ErrorCode;

class LocalStorageBuildSystemBase$10$1 extends ReturnValueCompletion<LocalStorageBuildSystemCommands.AgentResponse> {
    /**
     * Enclosing connect completion. The build system's self, tracker, bus and buildUrl are all
     * reached through it.
     */
    final LocalStorageBuildSystemBase$10 outer;
    private final ConnectAppBuildSystemMsg msg;
    /**
     * The reply object is filled on failure only. On success it is sent as it was received.
     */
    private final ConnectAppBuildSystemReply reply;

    static final void success_aroundBody0(LocalStorageBuildSystemBase$10$1 completion, LocalStorageBuildSystemCommands.AgentResponse rsp) {
        // With totalCapacity 100 and availableCapacity 40, the log reads "total capacity:100G,
        // available capacity: 40G".
        LocalStorageBuildSystemBase.logger.debug(String.format("connected to build system[uuid:%s, name:%s, total capacity:%sG, available capacity: %sG", completion.outer.base.self.getUuid(), completion.outer.base.self.getName(), rsp.totalCapacity, rsp.availableCapacity));
        // Tracking starts before the reply is sent, so a caller reacting to the reply finds the
        // uuid already tracked.
        completion.outer.base.tracker.track(completion.outer.base.self.getUuid());
        completion.outer.base.bus.reply(completion.msg, completion.reply);
    }

    static final void success_aroundBody2(LocalStorageBuildSystemBase$10$1 completion, LocalStorageBuildSystemCommands.AgentResponse rsp) {
        // Middle success layer. The single-call advice receives closure 1, which leads to
        // success_aroundBody0.
        CompletionSingleCallAspect.aspectOf().ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$3$788c73d1(completion, new LocalStorageBuildSystemBase$10$1$AjcClosure1(new Object[]{completion, rsp}));
    }

    LocalStorageBuildSystemBase$10$1(LocalStorageBuildSystemBase$10 outer, AsyncBackup backup, AsyncBackup[] asyncBackupArr, ConnectAppBuildSystemMsg connectAppBuildSystemMsg, ConnectAppBuildSystemReply connectAppBuildSystemReply) {
        super(backup, asyncBackupArr);
        this.outer = outer;
        this.msg = connectAppBuildSystemMsg;
        this.reply = connectAppBuildSystemReply;
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    static final void fail_aroundBody4(LocalStorageBuildSystemBase$10$1 completion, ErrorCode errorCode) {
        // The agent error is kept inside a new error that also names the connect URL. For example,
        // the URL from buildUrl("/appcenter/buildsystem/connect") is followed by the text of
        // errorCode.
        completion.reply.setError(Platform.operr("unable to connect to localstorage build system[url:%s], because %s", completion.outer.base.buildUrl("/appcenter/buildsystem/connect"), errorCode));
        completion.outer.base.bus.reply(completion.msg, completion.reply);
    }

    static final void fail_aroundBody6(LocalStorageBuildSystemBase$10$1 completion, ErrorCode errorCode) {
        // Middle fail layer. The single-call advice receives closure 5, which leads to
        // fail_aroundBody4.
        CompletionSingleCallAspect.aspectOf().ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$4$67db9e5c(completion, new LocalStorageBuildSystemBase$10$1$AjcClosure5(new Object[]{completion, errorCode}));
    }

    @Override // org.fenlario.header.core.ReturnValueCompletion
    public void success(final LocalStorageBuildSystemCommands.AgentResponse rsp) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$4$1c333b0d(this);
        // Outer success layer. Closure 3 carries this object and the response.
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$3$993caa57(this, new LocalStorageBuildSystemBase$10$1$AjcClosure3(new Object[]{this, rsp}));
    }

    @Override
    public void fail(ErrorCode errorCode) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$5$7ca6ec36(this);
        // Outer fail layer. Closure 7 carries this object and the error.
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$4$93d2d12c(this, new LocalStorageBuildSystemBase$10$1$AjcClosure7(new Object[]{this, errorCode}));
    }
}
