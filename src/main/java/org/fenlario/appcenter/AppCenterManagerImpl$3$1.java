/*
 * Turns the result of an asynchronous cascade call into a workflow step. Success moves the flow on
 * with trigger.next(), and failure stops it with trigger.fail(errorCode). Each callback first
 * applies the thread context. It then goes through AsyncBackupAspect (AjcClosure3 or AjcClosure7)
 * and CompletionSingleCallAspect (AjcClosure1 or AjcClosure5) before the plain body runs. The
 * trigger is the only state held, and it is also given to the constructor as the backup.
 */
package org.fenlario.appcenter;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.CompletionSingleCallAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.Completion;
import org.fenlario.header.core.workflow.FlowTrigger;
import org.fenlario.header.errorcode.ErrorCode;

class AppCenterManagerImpl$3$1 extends Completion {
    final AppCenterManagerImpl$3 flow;

    /**
     * The flow's trigger; each outcome calls exactly one of next or fail on it.
     */
    private final FlowTrigger trigger;

    AppCenterManagerImpl$3$1(AppCenterManagerImpl$3 flow, AsyncBackup backup, AsyncBackup[] backups,
            FlowTrigger trigger) {
        super(backup, backups);
        this.flow = flow;
        this.trigger = trigger;
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    @Override
    public void success() {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$2$dd2b97fc(this);
        AsyncBackupAspect aspect = AsyncBackupAspect.aspectOf();
        Object[] args = new Object[1];
        args[0] = this;
        aspect.ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$1$cecd1872(this,
                new AppCenterManagerImpl$3$1$AjcClosure3(args));
    }

    @Override
    public void fail(ErrorCode errorCode) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$3$2310c27(this);
        AsyncBackupAspect aspect = AsyncBackupAspect.aspectOf();
        Object[] args = new Object[2];
        args[0] = this;
        args[1] = errorCode;
        aspect.ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$2$22c2a4f1(this,
                new AppCenterManagerImpl$3$1$AjcClosure7(args));
    }

    static final void success_aroundBody0(AppCenterManagerImpl$3$1 self) {
        // Moves the flow to its next step without adding anything to the flow data.
        self.trigger.next();
    }

    static final void success_aroundBody2(AppCenterManagerImpl$3$1 self) {
        CompletionSingleCallAspect aspect = CompletionSingleCallAspect.aspectOf();
        Object[] args = new Object[1];
        args[0] = self;
        aspect.ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$1$cecd1872(self,
                new AppCenterManagerImpl$3$1$AjcClosure1(args));
    }

    static final void fail_aroundBody4(AppCenterManagerImpl$3$1 self, ErrorCode errorCode) {
        // The cascade's ErrorCode is handed to the flow unchanged, so the flow fails with the same
        // error.
        self.trigger.fail(errorCode);
    }

    static final void fail_aroundBody6(AppCenterManagerImpl$3$1 self, ErrorCode errorCode) {
        CompletionSingleCallAspect aspect = CompletionSingleCallAspect.aspectOf();
        Object[] args = new Object[2];
        args[0] = self;
        args[1] = errorCode;
        aspect.ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$2$4b6fbdf7(self,
                new AppCenterManagerImpl$3$1$AjcClosure5(args));
    }
}
