/*
 * Completion for the agent's reply to the cleanup call, which moves the flow on through its
 * trigger whether the call succeeded or failed. Each public callback first runs
 * SetThreadContextAspect's before advice. It then hands AsyncBackupAspect's around advice a
 * closure that calls aroundBody2 or aroundBody6. That method wraps aroundBody0 or aroundBody4 in
 * CompletionSingleCallAspect's around advice, and only there does trigger.next() run. Each closure
 * array stores the completion at index 0 and the argument at index 1, the layout the closures read
 * back.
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

class LocalStorageBuildSystemBase$11$4$1 extends ReturnValueCompletion<LocalStorageBuildSystemCommands.AgentResponse> {
    final
    LocalStorageBuildSystemBase$11$4 step;
    /**
     * Trigger of the enclosing flow step; both outcomes call next() on it, so neither outcome
     * passes an error to the trigger.
     */
    private final FlowTrigger trigger;

    LocalStorageBuildSystemBase$11$4$1(LocalStorageBuildSystemBase$11$4 step, AsyncBackup backup, AsyncBackup[] backups,
                                       FlowTrigger trigger) {
        super(backup, backups);
        this.step = step;
        this.trigger = trigger;


        // HasThreadContextAspect's after advice runs on the new completion only after all fields
        // are assigned.
        HasThreadContextAspect.aspectOf().
                ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    @Override
    public void success(LocalStorageBuildSystemCommands.AgentResponse returnValue) {
        LocalStorageBuildSystemCommands.AgentResponse response = returnValue;

        SetThreadContextAspect.aspectOf().
                ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$4$1c333b0d(this);
        AsyncBackupAspect aspect = AsyncBackupAspect.aspectOf();

        // AjcClosure3 casts state[1] back to AgentResponse, so the response must sit at index 1
        // and the completion at index 0.
        Object[] os = new Object[2];
        os[0] = this;
        os[1] = response;
        aspect.ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$3$993caa57(this, new
                LocalStorageBuildSystemBase$11$4$1$AjcClosure3(os));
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
                LocalStorageBuildSystemBase$11$4$1$AjcClosure7(os));
    }

    /**
     * Innermost success body, reached through AjcClosure1; the response itself is not read.
     */
    static final void success_aroundBody0(
            LocalStorageBuildSystemBase$11$4$1 completion,
            LocalStorageBuildSystemCommands.AgentResponse returnValue) {
        completion.trigger.next();
    }

    static final void success_aroundBody2(
            LocalStorageBuildSystemBase$11$4$1 completion,
            LocalStorageBuildSystemCommands.AgentResponse response) {
        CompletionSingleCallAspect aspect = CompletionSingleCallAspect.aspectOf();

        Object[] os = new Object[2];
        os[0] = completion;
        os[1] = response;
        aspect.ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$3$788c73d1(
                completion, new LocalStorageBuildSystemBase$11$4$1$AjcClosure1(
                        os));
    }

    static final void fail_aroundBody4(LocalStorageBuildSystemBase$11$4$1 completion, ErrorCode errorCode) {
        // a failed cleanup does not stop the flow
        completion.trigger.next();
    }

    /**
     * Failure counterpart of success_aroundBody2: wraps fail_aroundBody4 in
     * CompletionSingleCallAspect's around advice through AjcClosure5, with the same two-slot
     * layout.
     */
    static final void fail_aroundBody6(
            LocalStorageBuildSystemBase$11$4$1 completion,
            ErrorCode code) {
        CompletionSingleCallAspect aspect = CompletionSingleCallAspect.aspectOf();

        Object[] os = new Object[2];
        os[0] = completion;
        os[1] = code;
        aspect.ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$4$67db9e5c(
                completion, new LocalStorageBuildSystemBase$11$4$1$AjcClosure5(
                        os));
    }
}
