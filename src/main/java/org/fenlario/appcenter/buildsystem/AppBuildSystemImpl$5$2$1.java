/*
 * Reports the result of the deletion-delete cascade back to the flow. On success it calls next()
 * on the flow trigger, and on failure it passes the error code to trigger.fail. Each of the two
 * public callbacks first sets the thread context, then enters AsyncBackupAspect around a closure.
 * That closure's body enters CompletionSingleCallAspect around the innermost body. So the nesting
 * is: thread context, async backup, single-call guard, trigger call. The trigger is the only state
 * here; it is set in the constructor and shared by both paths.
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

class AppBuildSystemImpl$5$2$1 extends Completion {

    /**
     * The flow step that created this completion; nothing in this class reads it.
     */
    final AppBuildSystemImpl$5$2 parent;

    AppBuildSystemImpl$5$2$1(final AppBuildSystemImpl$5$2 parent, final AsyncBackup __ab, final AsyncBackup[] __abs, final FlowTrigger trigger) {
        super(__ab, __abs);
        this.parent = parent;
        this.trigger = trigger;
        // This runs after the fields are assigned, so the thread-context advice sees a fully built
        // completion.
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    /**
     * The flow trigger that this completion advances or fails; both innermost bodies use it.
     */
    private final FlowTrigger trigger;

    @Override
    public void success() {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$2$dd2b97fc(this);
        // the body runs inside the AsyncBackup aspect, then the single-call aspect
        AsyncBackupAspect aspect = AsyncBackupAspect.aspectOf();
        // The single element is the completion itself, which the closures read from index 0.
        Object[] args = new Object[1];
        args[0] = this;
        aspect.ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$1$cecd1872(this, new AppBuildSystemImpl$5$2$1$AjcClosure3(args));
    }

    @Override
    public void fail(ErrorCode errorCode) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$3$2310c27(this);
        AsyncBackupAspect aspect = AsyncBackupAspect.aspectOf();
        // The error code must sit at index 1, because the fail closures read it from state[1].
        Object[] args = new Object[2];
        args[0] = this;
        args[1] = errorCode;
        aspect.ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$2$22c2a4f1(this, new AppBuildSystemImpl$5$2$1$AjcClosure7(args));
    }

    static final void success_aroundBody0(AppBuildSystemImpl$5$2$1 self) {
        // The flow moves past the delete step only from here, after the single-call guard has let
        // the call through.
        self.trigger.next();
    }

    static final void success_aroundBody2(AppBuildSystemImpl$5$2$1 self) {
        CompletionSingleCallAspect aspect = CompletionSingleCallAspect.aspectOf();
        Object[] args = new Object[1];
        args[0] = self;
        // The single-call aspect runs inside the async-backup layer and wraps the call to the
        // trigger.
        aspect.ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$1$cecd1872(self, new AppBuildSystemImpl$5$2$1$AjcClosure1(args));
    }

    static final void fail_aroundBody4(AppBuildSystemImpl$5$2$1 self, ErrorCode errorCode) {
    	// The cascade's error code goes to the flow unchanged, which sends the flow to its error
    	// handling.
    	self.trigger.fail(errorCode);
    }

    static final void fail_aroundBody6(AppBuildSystemImpl$5$2$1 self, ErrorCode errorCode) {
        CompletionSingleCallAspect aspect = CompletionSingleCallAspect.aspectOf();
        Object[] args = new Object[2];
        args[0] = self;
        args[1] = errorCode;
        // Uses the same nesting as the success path, but with the fail advice and the closure that
        // carries the error code.
        aspect.ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$2$4b6fbdf7(self, new AppBuildSystemImpl$5$2$1$AjcClosure5(args));
    }
}
