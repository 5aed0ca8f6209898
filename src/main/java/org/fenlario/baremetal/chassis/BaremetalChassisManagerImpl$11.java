/*
 * Completion callback for a chassis power-reset request that publishes its API event, with the
 * error code set when the operation fails. success and fail each run SetThreadContextAspect
 * before-advice, then pass AjcClosure3 or AjcClosure7 to AsyncBackupAspect around-advice. Those
 * closures call success_aroundBody2 or fail_aroundBody6, which add CompletionSingleCallAspect
 * around-advice. Its closures, AjcClosure1 or AjcClosure5, finally call success_aroundBody0 or
 * fail_aroundBody4 to publish. Unlike the power-off completion, success changes no instance state.
 */
package org.fenlario.baremetal.chassis;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.CompletionSingleCallAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.baremetal.chassis.APIPowerResetBaremetalChassisEvent;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.Completion;
import org.fenlario.header.errorcode.ErrorCode;

class BaremetalChassisManagerImpl$11 extends Completion {
    final /* synthetic */ BaremetalChassisManagerImpl manager;
    private final /* synthetic */ APIPowerResetBaremetalChassisEvent evt;

    @Override
    public void success() {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$2$dd2b97fc(this);
        AsyncBackupAspect aspect = AsyncBackupAspect.aspectOf();
        Object[] args = new Object[1];
        args[0] = this;
        // AjcClosure3 leads to success_aroundBody2, so the single-call advice layer sits inside
        // the backup advice.
        aspect.ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$1$cecd1872(this,
                new BaremetalChassisManagerImpl$11$AjcClosure3(args));
    }

    @Override
    public void fail(ErrorCode errorCode) {
        ErrorCode code = errorCode;
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$3$2310c27(this);
        AsyncBackupAspect aspect = AsyncBackupAspect.aspectOf();
        Object[] args = new Object[2];
        args[0] = this;
        // Slot 1 must hold the error code, because AjcClosure5 and AjcClosure7 read it from index
        // 1 of this array.
        args[1] = code;
        aspect.ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$2$22c2a4f1(this,
                new BaremetalChassisManagerImpl$11$AjcClosure7(args));
    }

    static final void success_aroundBody0(BaremetalChassisManagerImpl$11 completion) {
        // On success the event is published as it stands, with no state change.
        completion.manager.bus.publish(completion.evt);
    }

    static final void success_aroundBody2(BaremetalChassisManagerImpl$11 completion) {
        CompletionSingleCallAspect aspect = CompletionSingleCallAspect.aspectOf();
        Object[] args = new Object[1];
        args[0] = completion;
        aspect.ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$1$cecd1872(completion,
                new BaremetalChassisManagerImpl$11$AjcClosure1(args));
    }

    static final void fail_aroundBody4(BaremetalChassisManagerImpl$11 completion, ErrorCode errorCode) {
        // The error is set before publishing so receivers of the event see the failure.
        completion.evt.setError(errorCode);
        completion.manager.bus.publish(completion.evt);
    }

    static final void fail_aroundBody6(BaremetalChassisManagerImpl$11 completion, ErrorCode code) {
        CompletionSingleCallAspect aspect = CompletionSingleCallAspect.aspectOf();
        Object[] args = new Object[2];
        args[0] = completion;
        args[1] = code;
        aspect.ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$2$4b6fbdf7(completion,
                new BaremetalChassisManagerImpl$11$AjcClosure5(args));
    }

    /**
     * backup and backups go to Completion; outer and evt are kept for the static bodies.
     */
    BaremetalChassisManagerImpl$11(BaremetalChassisManagerImpl outer, AsyncBackup backup, AsyncBackup[] backups, APIPowerResetBaremetalChassisEvent evt) {
        super(backup, backups);
        this.manager = outer;
        this.evt = evt;
        // This after-advice runs once the fields are assigned.
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }
}
