/*
 * Completion that CascadeDeletionCheckFlow passes to the "deletion.check" cascade call, so the
 * cascade's answer moves the flow's trigger. success() and fail() each run
 * SetThreadContextAspect's before advice, then give AsyncBackupAspect's around advice a closure
 * that calls the matching SingleCall method. That method wraps a second closure in
 * CompletionSingleCallAspect's around advice, and only that inner closure reaches successBody or
 * failBody. The Body methods just call next() or fail(errorCode) on the stored trigger, so the
 * trigger moves only if both around advices proceed.
 */
package org.fenlario.appcenter.buildsystem;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.CompletionSingleCallAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.Completion;
import org.fenlario.header.core.workflow.FlowTrigger;
import org.fenlario.header.errorcode.ErrorCode;

class CascadeDeletionCheckCompletion extends Completion {
    /**
     * The flow trigger that successBody and failBody act on.
     */
    private final FlowTrigger trigger;
    final CascadeDeletionCheckFlow flow;

    /**
     * The flow passes its own trigger both as backup and as trigger, with an empty backups array.
     */
    CascadeDeletionCheckCompletion(CascadeDeletionCheckFlow flow, AsyncBackup backup, AsyncBackup[] backups, FlowTrigger trigger) {
        super(backup, backups);
        this.flow = flow;
        this.trigger = trigger;
        // HasThreadContextAspect's after advice runs once the fields are set, so it sees a fully
        // built completion.
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    @Override
    public void success() {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$2$dd2b97fc(this);
        AsyncBackupAspect aspect = AsyncBackupAspect.aspectOf();
        Object[] state = new Object[1];
        state[0] = this;
        // The closure calls successSingleCall, which adds the single-call wrapping before the
        // trigger is touched.
        aspect.ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$1$cecd1872(this,
                new CascadeDeletionCheckCompletionSuccessClosure(state));
    }

    @Override
    public void fail(ErrorCode errorCode) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$3$2310c27(this);
        AsyncBackupAspect aspect = AsyncBackupAspect.aspectOf();
        // Slot 1 carries the error code; the fail closures read it back from state[1], so this
        // index must match theirs.
        Object[] state = new Object[2];
        state[0] = this;
        state[1] = errorCode;
        aspect.ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$2$22c2a4f1(this,
                new CascadeDeletionCheckCompletionFailClosure(state));
    }

    /**
     * Innermost success step, reached only through the closure built in successSingleCall.
     */
    static final void successBody(CascadeDeletionCheckCompletion completion) {
        completion.trigger.next();
    }

    static final void successSingleCall(CascadeDeletionCheckCompletion completion) {
        CompletionSingleCallAspect aspect = CompletionSingleCallAspect.aspectOf();
        Object[] state = new Object[1];
        state[0] = completion;
        aspect.ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$1$cecd1872(completion,
                new CascadeDeletionCheckCompletionSuccessBodyClosure(state));
    }

    /**
     * Innermost failure step; hands the cascade's error code to the flow trigger unchanged.
     */
    static final void failBody(CascadeDeletionCheckCompletion completion, ErrorCode errorCode) {
        completion.trigger.fail(errorCode);
    }

    static final void failSingleCall(CascadeDeletionCheckCompletion completion, ErrorCode errorCode) {
        CompletionSingleCallAspect aspect = CompletionSingleCallAspect.aspectOf();
        Object[] state = new Object[2];
        state[0] = completion;
        state[1] = errorCode;
        aspect.ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$2$4b6fbdf7(completion,
                new CascadeDeletionCheckCompletionFailBodyClosure(state));
    }
}
