/*
 * Completion handed to the chassis power call by the PXE power-on step; it reports the result to
 * that step's flow trigger. success and fail first call the thread-context aspect's before advice.
 * They then pass themselves and a closure to the async-backup aspect's around advice, and that
 * closure calls successOnce or failOnce. successOnce and failOnce hand the completion to the
 * single-call aspect's around advice in the same way. Along the fail chain, failTrigger, and with
 * it trigger.fail(code), runs only if both around advices proceed into their closures.
 */
package org.fenlario.baremetal.instance;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.CompletionSingleCallAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.Completion;
import org.fenlario.header.core.workflow.FlowTrigger;
import org.fenlario.header.errorcode.ErrorCode;

class BaremetalInstanceBase$4$4$1 extends Completion {
    BaremetalInstanceBase$4$4$1(BaremetalInstanceBase$4$4 outer, AsyncBackup backup, AsyncBackup[] backups, FlowTrigger trigger) {
        super(backup, backups);
        this.outer = outer;
        this.trigger = trigger;
        // This call is the constructor's last step, so the after advice gets an object whose outer
        // and trigger are already set.
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    final BaremetalInstanceBase$4$4 outer;
    /**
     * Flow trigger of the PXE power-on step; the same object is also passed to the superclass as
     * the backup.
     */
    private final FlowTrigger trigger;

    /**
     * Last step of the success chain: advances the flow past the power-on step.
     */
    static final void nextTrigger(BaremetalInstanceBase$4$4$1 completion) {
        completion.trigger.next();
    }

    // runs nextTrigger guarded so the completion is only called once
    static final void successOnce(BaremetalInstanceBase$4$4$1 completion) {
        CompletionSingleCallAspect aspect = CompletionSingleCallAspect.aspectOf();
        Object[] args = new Object[1];
        args[0] = completion;
        aspect.ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$1$cecd1872(completion,
                new BaremetalInstanceBase$4$4$1$AjcClosure1(args));
    }

    // restores the thread context, then runs successOnce under the async backup aspect
    @Override
    public void success() {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$2$dd2b97fc(this);
        AsyncBackupAspect aspect = AsyncBackupAspect.aspectOf();
        Object[] args = new Object[1];
        args[0] = this;
        aspect.ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$1$cecd1872(this,
                new BaremetalInstanceBase$4$4$1$AjcClosure3(args));
    }

    /**
     * Last step of the failure chain: fails the flow step with the error code as received.
     */
    static final void failTrigger(BaremetalInstanceBase$4$4$1 completion, ErrorCode errorCode) {
        completion.trigger.fail(errorCode);
    }

    // runs failTrigger guarded so the completion is only called once
    static final void failOnce(BaremetalInstanceBase$4$4$1 completion, ErrorCode errorCode) {
        CompletionSingleCallAspect aspect = CompletionSingleCallAspect.aspectOf();
        // AjcClosure5.run reads the error code back as state[1], so the code must stay in slot 1.
        Object[] args = new Object[2];
        args[0] = completion;
        args[1] = errorCode;
        aspect.ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$2$4b6fbdf7(completion,
                new BaremetalInstanceBase$4$4$1$AjcClosure5(args));
    }

    // restores the thread context, then runs failOnce under the async backup aspect
    @Override
    public void fail(ErrorCode err) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$3$2310c27(this);
        AsyncBackupAspect aspect = AsyncBackupAspect.aspectOf();
        // AjcClosure7.run casts state[1] to ErrorCode, so err must stay in slot 1 and the
        // completion in slot 0.
        Object[] args = new Object[2];
        args[0] = this;
        args[1] = err;
        aspect.ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$2$22c2a4f1(this,
                new BaremetalInstanceBase$4$4$1$AjcClosure7(args));
    }
}
