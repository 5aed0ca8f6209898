/*
 * Maps the outcome of the Ansible deployment onto the flow trigger: success moves to the next
 * step, and failure fails the chain with the given error. Each callback passes through layered
 * aspect advice. Thread context is set first, then the async-backup around advice runs a closure
 * that enters the single-call guard. The guard's closure finally calls the proceed method, which
 * touches the trigger. The Boolean result is carried along but never inspected.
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

class DeployBuildSystemCompletion extends ReturnValueCompletion<Boolean> {
    final DeployBuildSystemFlow parent;
    private final FlowTrigger trigger;

    DeployBuildSystemCompletion(DeployBuildSystemFlow parent, AsyncBackup _hook, AsyncBackup[] _skips, FlowTrigger t) {
        super(_hook, _skips);
        this.parent = parent;
        this.trigger = t;
        // Runs the thread-context aspect's after-construction advice on this new instance.
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    // woven advice: set thread context, then async backup around the single-call guarded body
    @Override
    public void success(Boolean returnValue) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$4$1c333b0d(this);
        AsyncBackupAspect aspect = AsyncBackupAspect.aspectOf();
        // The closures read the callback value from index 1, so the order of this array (this,
        // then returnValue) must be kept.
        Object[] args = new Object[]{this, returnValue};
        aspect.ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$3$993caa57(this,
                new DeployBuildSystemCompletionClosure3(args));
    }

    @Override
    public void fail(ErrorCode errorCode) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$5$7ca6ec36(this);
        AsyncBackupAspect aspect = AsyncBackupAspect.aspectOf();
        Object[] args = new Object[]{this, errorCode};
        aspect.ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$4$93d2d12c(this,
                new DeployBuildSystemCompletionClosure7(args));
    }

    /**
     * Innermost success step: the Boolean is ignored and the trigger always moves on.
     */
    static final void proceedSuccess(DeployBuildSystemCompletion completion, Boolean returnValue) {
        completion.trigger.next();
    }

    /**
     * Hands proceedSuccess to the single-call aspect by way of Closure1 instead of calling it
     * directly.
     */
    static final void singleCallSuccess(DeployBuildSystemCompletion completion, Boolean returnValue) {
        CompletionSingleCallAspect aspect = CompletionSingleCallAspect.aspectOf();
        Object[] args = new Object[]{completion, returnValue};
        aspect.ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$3$788c73d1(completion,
                new DeployBuildSystemCompletionClosure1(args));
    }

    /**
     * Innermost failure step: passes the error code unchanged to the trigger, which starts
     * rollback of earlier steps.
     */
    static final void proceedFail(DeployBuildSystemCompletion completion, ErrorCode errorCode) {
        completion.trigger.fail(errorCode);
    }

    static final void singleCallFail(DeployBuildSystemCompletion completion, ErrorCode errorCode) {
        CompletionSingleCallAspect aspect = CompletionSingleCallAspect.aspectOf();
        Object[] args = new Object[]{completion, errorCode};
        aspect.ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$4$67db9e5c(completion,
                new DeployBuildSystemCompletionClosure5(args));
    }
}
