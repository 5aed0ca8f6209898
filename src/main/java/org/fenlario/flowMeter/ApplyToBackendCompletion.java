/*
 * Completion given to the flow route apply call: on success it moves the workflow trigger on, and
 * on failure it fails the trigger with the given error. Each public method passes through three
 * layers. First comes the thread-context advice. Next, the async-backup around advice runs closure
 * 3 or 7, which calls body 2 or 6. That body then gives closure 1 or 5 to the single-call aspect's
 * around advice, which finally runs body 0 or 4, the only code that touches the trigger.
 */
package org.fenlario.flowMeter;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.CompletionSingleCallAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.Completion;
import org.fenlario.header.core.workflow.FlowTrigger;
import org.fenlario.header.errorcode.ErrorCode;

class ApplyToBackendCompletion extends Completion {

    final ApplyToBackendFlow owner;
    private final FlowTrigger trigger;

    ApplyToBackendCompletion(ApplyToBackendFlow owner, AsyncBackup asyncBackup, AsyncBackup[] asyncBackups, FlowTrigger trigger) {
        super(asyncBackup, asyncBackups);
        this.owner = owner;
        this.trigger = trigger;
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    @Override
    public void success() {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$2$dd2b97fc(this);
        // Success goes to closure 3, which runs success_aroundBody2 rather than calling the
        // trigger directly.
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$1$cecd1872(
                this,
                new ApplyToBackendCompletionClosure3(new Object[]{this}));
    }

    @Override
    public void fail(ErrorCode errorCode) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$3$2310c27(this);
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$2$22c2a4f1(
                this,
                new ApplyToBackendCompletionClosure7(new Object[]{this, errorCode}));
    }


    /**
     * Innermost success step, reached only through the single-call aspect's closure.
     */
    static final void success_aroundBody0(ApplyToBackendCompletion completion) {
        completion.trigger.next();
    }

    /**
     * Middle success layer: it places the single-call aspect between the backup layer and the
     * trigger call.
     */
    static final void success_aroundBody2(ApplyToBackendCompletion completion) {
        CompletionSingleCallAspect.aspectOf().ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$1$cecd1872(
                completion,
                new ApplyToBackendCompletionClosure1(new Object[]{completion}));
    }

    static final void fail_aroundBody4(ApplyToBackendCompletion completion, ErrorCode errorCode) {
        completion.trigger.fail(errorCode);
    }

    /**
     * Middle fail layer: it mirrors success_aroundBody2 and carries the error code into closure 5
     * at state index 1.
     */
    static final void fail_aroundBody6(ApplyToBackendCompletion completion, ErrorCode errorCode) {
        CompletionSingleCallAspect.aspectOf().ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$2$4b6fbdf7(
                completion,
                new ApplyToBackendCompletionClosure5(new Object[]{completion, errorCode}));
    }
}
