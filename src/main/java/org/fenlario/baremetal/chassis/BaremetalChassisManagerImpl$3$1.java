package org.fenlario.baremetal.chassis;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.CompletionSingleCallAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.Completion;
import org.fenlario.header.core.workflow.FlowTrigger;
import org.fenlario.header.errorcode.ErrorCode;

/**
 * Completion of a cascade step of chassis deletion: success moves the flow on, failure fails it
 * with the cascade's error. The check, delete and force-delete flows ($3, $4, $5) all end in it.
 */
class BaremetalChassisManagerImpl$3$1 extends Completion {

    private final FlowTrigger trigger;

    BaremetalChassisManagerImpl$3$1(AsyncBackup backup, AsyncBackup[] backups, FlowTrigger trigger) {
        super(backup, backups);
        this.trigger = trigger;
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    @Override
    public void success() {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$2$dd2b97fc(this);
        // Call path: thread context, then async backup, then the single-call advice, then
        // success_aroundBody0.
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$1$cecd1872(this, new BaremetalChassisManagerImpl$3$1$AjcClosure3(new Object[] { this }));
    }

    @Override
    public void fail(final ErrorCode errorCode) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$3$2310c27(this);
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$2$22c2a4f1(this, new BaremetalChassisManagerImpl$3$1$AjcClosure7(new Object[] { this, errorCode }));
    }

    // Body of success(): the cascade step passed
    static final void success_aroundBody0(BaremetalChassisManagerImpl$3$1 completion) {
        completion.trigger.next();
    }

    // Wraps the body of success() in the single-call advice
    static final void success_aroundBody2(BaremetalChassisManagerImpl$3$1 completion) {
        CompletionSingleCallAspect.aspectOf().ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$1$cecd1872(completion, new BaremetalChassisManagerImpl$3$1$AjcClosure1(new Object[] {
            completion
        }));
    }

    // Body of fail(): the cascade step refused or failed, so the deletion stops
    static final void fail_aroundBody4(BaremetalChassisManagerImpl$3$1 completion, ErrorCode errorCode) {
        completion.trigger.fail(errorCode);
    }

    // Wraps the body of fail() in the single-call advice
    static final void fail_aroundBody6(BaremetalChassisManagerImpl$3$1 completion, ErrorCode errorCode) {
        CompletionSingleCallAspect.aspectOf().ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$2$4b6fbdf7(completion, new BaremetalChassisManagerImpl$3$1$AjcClosure5(new Object[] {
            completion, errorCode
        }));
    }

}
