/*
 * Completion for the clean-unzip agent call made while rolling back the unzip step. Whichever way
 * that call ends, it continues the rollback chain by calling rollback() on the held FlowRollback.
 * Both success and fail first run a SetThreadContextAspect before advice, then hand a closure to
 * an AsyncBackupAspect around advice. On the fail path that closure reaches fail_aroundBody6,
 * which wraps fail_aroundBody4 in a CompletionSingleCallAspect around advice before the rollback
 * call; success_aroundBody2 wraps success_aroundBody0 in the same way.
 */
package org.fenlario.appcenter.buildsystem;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.CompletionSingleCallAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.ReturnValueCompletion;
import org.fenlario.header.core.workflow.FlowRollback;
import org.fenlario.header.errorcode.ErrorCode;

/**
 * Typed on AgentResponse because the clean-unzip call in the owning step asks for that response
 * class.
 */
class LocalStorageBuildSystemBase$11$2$2 extends ReturnValueCompletion<LocalStorageBuildSystemCommands.AgentResponse> {
    final LocalStorageBuildSystemBase$11$2 step;
    /**
     * The enclosing step's rollback trigger; both outcomes forward to it, so a cleanup failure
     * still lets the rollback chain proceed.
     */
    private final FlowRollback trigger;

    LocalStorageBuildSystemBase$11$2$2(LocalStorageBuildSystemBase$11$2 step, AsyncBackup backup, AsyncBackup[] backups, FlowRollback flowRollback) {
        super(backup, backups);
        this.step = step;
        this.trigger = flowRollback;
        // Runs only after both fields are assigned, so the advice is applied to a fully
        // initialised completion.
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    /**
     * The response is packed with this into the closure's state as {this, r} before the around
     * advice runs.
     */
    public void success(LocalStorageBuildSystemCommands.AgentResponse r) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$4$1c333b0d(this);
        AroundClosure ajc$aroundClosure = new LocalStorageBuildSystemBase$11$2$2$AjcClosure3(new Object[]{this, r});
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$3$993caa57(this, ajc$aroundClosure);
    }

    /**
     * Same layering as success: the before advice runs first, then the packed {this, err} closure
     * goes to the around advice.
     */
    public void fail(ErrorCode err) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$5$7ca6ec36(this);
        AroundClosure ajc$aroundClosure = new LocalStorageBuildSystemBase$11$2$2$AjcClosure7(new Object[]{this, err});
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$4$93d2d12c(this, ajc$aroundClosure);
    }

    static final void success_aroundBody0(LocalStorageBuildSystemBase$11$2$2 temp, LocalStorageBuildSystemCommands.AgentResponse r) {
        // The agent response is ignored; a successful cleanup only means the rollback may go on.
        temp.trigger.rollback();
    }

    /**
     * Middle layer of the success path: it defers the rollback body to a further around advice
     * instead of calling it directly.
     */
    static final void success_aroundBody2(LocalStorageBuildSystemBase$11$2$2 temp, LocalStorageBuildSystemCommands.AgentResponse r) {
        AroundClosure ajc$aroundClosure = new LocalStorageBuildSystemBase$11$2$2$AjcClosure1(new Object[]{temp, r});
        CompletionSingleCallAspect.aspectOf().ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$3$788c73d1(temp, ajc$aroundClosure);
    }

    static final void fail_aroundBody4(LocalStorageBuildSystemBase$11$2$2 temp, ErrorCode err) {
        // The error is dropped rather than passed on, so a failed cleanup ends the same way as a
        // successful one.
        temp.trigger.rollback();
    }

    /**
     * Middle layer of the fail path, reached from AjcClosure7; AjcClosure5 then calls
     * fail_aroundBody4.
     */
    static final void fail_aroundBody6(LocalStorageBuildSystemBase$11$2$2 temp, ErrorCode err) {
        AroundClosure ajc$aroundClosure = new LocalStorageBuildSystemBase$11$2$2$AjcClosure5(new Object[]{temp, err});
        CompletionSingleCallAspect.aspectOf().ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$4$67db9e5c(temp, ajc$aroundClosure);
    }
}
