/*
 * Completion whose outcome moves a FlowTrigger, tied to an AppBuildSystemImpl$11$2 step. success()
 * and fail() first run SetThreadContextAspect's before advice. They then pass a closure to
 * AsyncBackupAspect's around advice, which leads to successSingleCall or failSingleCall. Those
 * methods wrap a second closure in CompletionSingleCallAspect's around advice, and that closure
 * finally runs successBody or failBody. The Body methods call next() or fail(errorCode) on the
 * stored trigger, so the trigger moves only if both around advices proceed.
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

class CascadeDeletionCompletion extends Completion {
    /**
     * Target of both outcomes; nothing else in this class changes it.
     */
    private final FlowTrigger trigger;
    /**
     * Reference kept on the completion; no method shown here reads it.
     */
    final AppBuildSystemImpl$11$2 step;

    CascadeDeletionCompletion(AppBuildSystemImpl$11$2 step, AsyncBackup backup, AsyncBackup[] backups, FlowTrigger trigger) {
        super(backup, backups);
        this.step = step;
        this.trigger = trigger;
        // HasThreadContextAspect's after advice runs last, once step and trigger are set.
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    @Override
    public void success() {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$2$dd2b97fc(this);
        AsyncBackupAspect aspect = AsyncBackupAspect.aspectOf();
        Object[] state = new Object[1];
        state[0] = this;
        // The closure continues to successSingleCall, which adds the single-call wrapping before
        // the trigger moves.
        aspect.ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$1$cecd1872(this,
                new CascadeDeletionCompletionSuccessClosure(state));
    }

    @Override
    public void fail(ErrorCode errorCode) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$3$2310c27(this);
        AsyncBackupAspect aspect = AsyncBackupAspect.aspectOf();
        // Two slots: the completion and the error code; the fail closures read the error code from
        // state[1].
        Object[] state = new Object[2];
        state[0] = this;
        state[1] = errorCode;
        aspect.ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$2$22c2a4f1(this,
                new CascadeDeletionCompletionFailClosure(state));
    }

    /**
     * Innermost success step, reached only through successSingleCall's closure.
     */
    static final void successBody(CascadeDeletionCompletion completion) {
        completion.trigger.next();
    }

    static final void successSingleCall(CascadeDeletionCompletion completion) {
        CompletionSingleCallAspect aspect = CompletionSingleCallAspect.aspectOf();
        Object[] state = new Object[1];
        state[0] = completion;
        aspect.ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$1$cecd1872(completion,
                new CascadeDeletionCompletionSuccessBodyClosure(state));
    }

    /**
     * Innermost failure step; the error code reaches the trigger as received.
     */
    static final void failBody(CascadeDeletionCompletion completion, ErrorCode errorCode) {
        completion.trigger.fail(errorCode);
    }

    static final void failSingleCall(CascadeDeletionCompletion completion, ErrorCode errorCode) {
        CompletionSingleCallAspect aspect = CompletionSingleCallAspect.aspectOf();
        Object[] state = new Object[2];
        state[0] = completion;
        state[1] = errorCode;
        aspect.ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$2$4b6fbdf7(completion,
                new CascadeDeletionCompletionFailBodyClosure(state));
    }
}
