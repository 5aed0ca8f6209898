/*
 * Completion given to the OSPF backend by the apply-to-backend step. It turns the backend's
 * outcome into the flow trigger's next or fail, so the workflow resumes only once the backend
 * answers. Each callback first sets the thread context. It then gives the async-backup around
 * advice a closure for an outer body, and that body hands a second closure to the single-call
 * around advice. The inner closure's body is the one that calls the trigger.
 */
package org.fenlario.routeProtocol;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.CompletionSingleCallAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.Completion;
import org.fenlario.header.core.workflow.FlowTrigger;
import org.fenlario.header.errorcode.ErrorCode;

class RouteProtocolManagerImpl$6$2$1 extends Completion {
    private final FlowTrigger trigger;
    final RouteProtocolManagerImpl$6$2 parent;

    RouteProtocolManagerImpl$6$2$1(RouteProtocolManagerImpl$6$2 parent, AsyncBackup backup, AsyncBackup[] backups, FlowTrigger trigger) {
        super(backup, backups);
        this.parent = parent;
        // This is the trigger received by the step's run; the step also passes it as the
        // AsyncBackup argument.
        this.trigger = trigger;
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    @Override
    public void success() {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$2$dd2b97fc(this);
        // AjcClosure3 runs success_aroundBody2, which in turn wraps success_aroundBody0 through
        // AjcClosure1.
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$1$cecd1872(this, new RouteProtocolManagerImpl$6$2$1$AjcClosure3(new Object[]{this}));
    }

    @Override
    public void fail(ErrorCode errorCode) {
        ErrorCode code = errorCode;
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$3$2310c27(this);
        // AjcClosure7 runs fail_aroundBody6, which wraps fail_aroundBody4 through AjcClosure5; the
        // code sits at index 1, as both closures read it.
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$2$22c2a4f1(this, new RouteProtocolManagerImpl$6$2$1$AjcClosure7(new Object[]{this, code}));
    }

    static final void success_aroundBody0(RouteProtocolManagerImpl$6$2$1 self) {
        // Moving the trigger forward is the only effect of success; no result is read from the
        // backend.
        self.trigger.next();
    }

    static final void success_aroundBody2(RouteProtocolManagerImpl$6$2$1 self) {
        CompletionSingleCallAspect.aspectOf().ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$1$cecd1872(self, new RouteProtocolManagerImpl$6$2$1$AjcClosure1(new Object[]{self}));
    }

    static final void fail_aroundBody4(RouteProtocolManagerImpl$6$2$1 self, ErrorCode errorCode) {
        // The error code is forwarded unchanged, so the workflow, not this completion, decides
        // what happens after a backend failure.
        self.trigger.fail(errorCode);
    }

    static final void fail_aroundBody6(RouteProtocolManagerImpl$6$2$1 self, ErrorCode errorCode) {
        CompletionSingleCallAspect.aspectOf().ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$2$4b6fbdf7(self, new RouteProtocolManagerImpl$6$2$1$AjcClosure5(new Object[]{self, errorCode}));
    }
}
