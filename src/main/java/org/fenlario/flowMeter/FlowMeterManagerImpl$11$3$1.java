/*
 * Completion that turns the backend result of the apply-to-backend step into workflow control:
 * success advances the FlowTrigger with next(), and failure hands the ErrorCode to trigger.fail.
 * Both entries go through SetThreadContextAspect before-advice, then AsyncBackupAspect
 * around-advice holding a closure for successAspect or failAspect. Those in turn run successBody
 * or failBody inside CompletionSingleCallAspect around-advice.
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

class FlowMeterManagerImpl$11$3$1 extends Completion {
    final FlowMeterManagerImpl$11$3 parent;
    /**
     * The trigger of the running flow; successBody and failBody touch nothing else.
     */
    private final FlowTrigger trigger;

    FlowMeterManagerImpl$11$3$1(FlowMeterManagerImpl$11$3 parent, AsyncBackup backup, AsyncBackup[] backups, FlowTrigger trigger) {
        super(backup, backups);
        this.parent = parent;
        this.trigger = trigger;
        // HasThreadContextAspect after-advice runs once the trigger field is set.
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    @Override
    public void success() {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$2$dd2b97fc(this);
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$1$cecd1872(this, new FlowMeterManagerImpl$11$3$1$AjcClosure3(new Object[]{this}));
    }

    @Override
    public void fail(ErrorCode errorCode) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$3$2310c27(this);
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$2$22c2a4f1(this, new FlowMeterManagerImpl$11$3$1$AjcClosure7(new Object[]{this, errorCode}));
    }

    static final void successBody(FlowMeterManagerImpl$11$3$1 completion) {
        // No value travels forward: success only lets the workflow move on to its next step.
        completion.trigger.next();
    }

    // runs successBody through the single-call guard
    static final void successAspect(FlowMeterManagerImpl$11$3$1 completion) {
        CompletionSingleCallAspect.aspectOf().ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$1$cecd1872(completion, new FlowMeterManagerImpl$11$3$1$AjcClosure1(new Object[]{completion}));
    }

    static final void failBody(FlowMeterManagerImpl$11$3$1 completion, ErrorCode errorCode) {
        // The backend error is passed to the trigger unchanged, so the failure carries the same
        // ErrorCode the backend reported.
        completion.trigger.fail(errorCode);
    }

    // runs failBody through the single-call guard
    static final void failAspect(FlowMeterManagerImpl$11$3$1 completion, ErrorCode errorCode) {
        CompletionSingleCallAspect.aspectOf().ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$2$4b6fbdf7(completion, new FlowMeterManagerImpl$11$3$1$AjcClosure5(new Object[]{completion, errorCode}));
    }
}
