/*
 * Completion given to the deletion.forceDelete cascade, the single step of a non-permissive
 * deletion chain. Success calls next on the FlowTrigger, and failure fails it with the cascade's
 * ErrorCode. Both outcome methods set the thread context and then enter AsyncBackupAspect's around
 * advice. Its closure calls the matching SingleCall method, which enters
 * CompletionSingleCallAspect's around advice. That innermost closure is what finally calls
 * nextTrigger or failTrigger.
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

class FlowMeterBase$4$1 extends Completion {
    final FlowMeterBase$4 flow;
    /**
     * Trigger of the deletion.forceDelete step, also handed to the superclass as its backup; the
     * outcome methods act only on it.
     */
    private final FlowTrigger trigger;

    FlowMeterBase$4$1(FlowMeterBase$4 flow, AsyncBackup backup, AsyncBackup[] backups, FlowTrigger trigger) {
        super(backup, backups);
        this.flow = flow;
        this.trigger = trigger;
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    @Override
    public void success() {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$2$dd2b97fc(this);
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$1$cecd1872(this, new FlowMeterBase$4$1$AjcClosure3(new Object[]{this}));
    }

    @Override
    public void fail(ErrorCode errorCode) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$3$2310c27(this);
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$2$22c2a4f1(this, new FlowMeterBase$4$1$AjcClosure7(new Object[]{this, errorCode}));
    }

    static final void nextTrigger(FlowMeterBase$4$1 completion) {
        completion.trigger.next();
    }

    static final void successSingleCall(FlowMeterBase$4$1 completion) {
        CompletionSingleCallAspect.aspectOf().ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$1$cecd1872(completion, new FlowMeterBase$4$1$AjcClosure1(new Object[]{completion}));
    }

    static final void failTrigger(FlowMeterBase$4$1 completion, ErrorCode errorCode) {
        completion.trigger.fail(errorCode);
    }

    static final void failSingleCall(FlowMeterBase$4$1 completion, ErrorCode errorCode) {
        CompletionSingleCallAspect.aspectOf().ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$2$4b6fbdf7(completion, new FlowMeterBase$4$1$AjcClosure5(new Object[]{completion, errorCode}));
    }
}
