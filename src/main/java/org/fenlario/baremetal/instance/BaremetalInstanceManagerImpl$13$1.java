package org.fenlario.baremetal.instance;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.CompletionSingleCallAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.Completion;
import org.fenlario.header.core.workflow.FlowTrigger;
import org.fenlario.header.errorcode.ErrorCode;

/**
 * Completion of the force-delete cascade: it moves the flow chain on, or fails it with the
 * cascade's error.
 */
class BaremetalInstanceManagerImpl$13$1 extends Completion {
    final BaremetalInstanceManagerImpl$13 outer;
    private final FlowTrigger trigger;

    BaremetalInstanceManagerImpl$13$1(BaremetalInstanceManagerImpl$13 outer, AsyncBackup backup, AsyncBackup[] backups,
            FlowTrigger flowTrigger) {
        super(backup, backups);
        this.outer = outer;
        this.trigger = flowTrigger;
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    // restores the thread context, then runs success_aroundBody2 under the async backup aspect
    @Override
    public void success() {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$2$dd2b97fc(this);
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$1$cecd1872(this,
                new BaremetalInstanceManagerImpl$13$1$AjcClosure3(new Object[]{this}));
    }

    // restores the thread context, then runs fail_aroundBody6 under the async backup aspect
    @Override
    public void fail(ErrorCode errorCode) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$3$2310c27(this);
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$2$22c2a4f1(this,
                new BaremetalInstanceManagerImpl$13$1$AjcClosure7(new Object[]{this, errorCode}));
    }

    static final void success_aroundBody0(BaremetalInstanceManagerImpl$13$1 self) {
        self.trigger.next();
    }

    // guards the success body so the completion is called only once
    static final void success_aroundBody2(BaremetalInstanceManagerImpl$13$1 self) {
        CompletionSingleCallAspect.aspectOf().ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$1$cecd1872(self,
                new BaremetalInstanceManagerImpl$13$1$AjcClosure1(new Object[]{self}));
    }

    static final void fail_aroundBody4(BaremetalInstanceManagerImpl$13$1 self, ErrorCode errorCode) {
        self.trigger.fail(errorCode);
    }

    // guards the fail body so the completion is called only once
    static final void fail_aroundBody6(BaremetalInstanceManagerImpl$13$1 self, ErrorCode errorCode) {
        CompletionSingleCallAspect.aspectOf().ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$2$4b6fbdf7(self,
                new BaremetalInstanceManagerImpl$13$1$AjcClosure5(new Object[]{self, errorCode}));
    }
}
