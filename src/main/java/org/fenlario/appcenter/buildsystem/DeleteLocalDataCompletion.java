/*
 * Completion for the agent's delete-app HTTP call: it moves the workflow forward on success and
 * fails it on error. Each callback runs SetThreadContextAspect's before advice and then passes
 * through two layers of around advice. Success goes through Closure3 into successCallBody, whose
 * CompletionSingleCallAspect advice runs Closure1 and then successBody. Fail goes through Closure7
 * into failCallBody and Closure5 to failBody. Only the innermost bodies touch the FlowTrigger,
 * which is the only state held, so each closure number must stay matched to its body.
 */
package org.fenlario.appcenter.buildsystem;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.CompletionSingleCallAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.ReturnValueCompletion;
import org.fenlario.header.core.workflow.FlowTrigger;
import org.fenlario.header.errorcode.ErrorCode;

class DeleteLocalDataCompletion extends ReturnValueCompletion<LocalStorageBuildSystemCommands.AgentResponse> {
    private final FlowTrigger trigger;

    DeleteLocalDataCompletion(AsyncBackup backup, AsyncBackup[] backups, FlowTrigger trigger) {
        super(backup, backups);
        this.trigger = trigger;
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    @Override
    public void success(LocalStorageBuildSystemCommands.AgentResponse rsp) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$4$1c333b0d(this);
        Object[] os = new Object[2];
        os[0] = this;
        os[1] = rsp;
        // Outer layer: AsyncBackupAspect's advice runs Closure3, which enters successCallBody
        // rather than successBody directly.
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$3$993caa57(this,
                new DeleteLocalDataCompletionClosure3(os));
    }

    @Override
    public void fail(ErrorCode errorCode) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$5$7ca6ec36(this);
        Object[] os = new Object[2];
        os[0] = this;
        os[1] = errorCode;
        // Outer layer for failures: Closure7 enters failCallBody, which adds the single-call
        // advice before failBody.
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$4$93d2d12c(this,
                new DeleteLocalDataCompletionClosure7(os));
    }

    static final void successBody(DeleteLocalDataCompletion completion,
            LocalStorageBuildSystemCommands.AgentResponse rsp) {
        // The response content is ignored; any successful agent reply lets the flow continue.
        completion.trigger.next();
    }

    // guards success against being called twice
    static final void successCallBody(DeleteLocalDataCompletion completion,
            LocalStorageBuildSystemCommands.AgentResponse rsp) {
        Object[] os = new Object[2];
        os[0] = completion;
        os[1] = rsp;
        CompletionSingleCallAspect.aspectOf().ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$3$788c73d1(completion,
                new DeleteLocalDataCompletionClosure1(os));
    }

    static final void failBody(DeleteLocalDataCompletion completion, ErrorCode errorCode) {
        // The agent's error code is handed to the trigger unchanged.
        completion.trigger.fail(errorCode);
    }

    // guards fail against being called twice
    static final void failCallBody(DeleteLocalDataCompletion completion, ErrorCode errorCode) {
        Object[] os = new Object[2];
        os[0] = completion;
        os[1] = errorCode;
        CompletionSingleCallAspect.aspectOf().ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$4$67db9e5c(completion,
                new DeleteLocalDataCompletionClosure5(os));
    }
}
