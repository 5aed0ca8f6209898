/*
 * Turns the end of an asynchronous cascade into the next workflow step: success advances the
 * FlowTrigger and failure fails it with the same ErrorCode. Each public callback first runs
 * SetThreadContextAspect's before advice on this object, then gives a closure to
 * AsyncBackupAspect's around advice. The static helpers hold the bodies. success_aroundBody2 and
 * fail_aroundBody6 route the call through CompletionSingleCallAspect's around advice with a
 * further closure. success_aroundBody0 and fail_aroundBody4 are the only places the trigger is
 * touched.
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

class AppCenterManagerImpl$4$1 extends Completion {
    AppCenterManagerImpl$4$1(AppCenterManagerImpl$4 outer, AsyncBackup __ab, AsyncBackup[] bs, FlowTrigger trigger) {
        super(__ab, bs);
        this.outer = outer;
        this.trigger = trigger;
        // Runs last in the constructor, so the after advice sees this object with outer and
        // trigger already assigned.
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    // Advice chain: AsyncBackupAspect -> CompletionSingleCallAspect -> body
    @Override
    public void success() {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$2$dd2b97fc(this);
        AsyncBackupAspect aspect = AsyncBackupAspect.aspectOf();
        // The receiver goes at index 0 of the closure's captured state, followed by any arguments
        // in call order.
        Object[] os = new Object[] { this };
        aspect.ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$1$cecd1872(this,
                new AppCenterManagerImpl$4$1$AjcClosure3(os));
    }

    @Override
    public void fail(ErrorCode errorCode) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$3$2310c27(this);
        AsyncBackupAspect aspect = AsyncBackupAspect.aspectOf();
        // The ErrorCode sits at index 1, after the receiver.
        Object[] os = new Object[] { this, errorCode };
        aspect.ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$2$22c2a4f1(this,
                new AppCenterManagerImpl$4$1$AjcClosure7(os));
    }

    static final void success_aroundBody0(AppCenterManagerImpl$4$1 self) {
        // Resumes the workflow that started the cascade.
        self.trigger.next();
    }

    static final void success_aroundBody2(AppCenterManagerImpl$4$1 test) {
        CompletionSingleCallAspect aspect = CompletionSingleCallAspect.aspectOf();
        Object[] os = new Object[] { test };
        aspect.ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$1$cecd1872(test,
                new AppCenterManagerImpl$4$1$AjcClosure1(os));
    }

    static final void fail_aroundBody4(AppCenterManagerImpl$4$1 self, ErrorCode errorCode) {
        // Passes the cascade's ErrorCode to the workflow unchanged.
        self.trigger.fail(errorCode);
    }

    static final void fail_aroundBody6(AppCenterManagerImpl$4$1 test, ErrorCode errorCode) {
        CompletionSingleCallAspect aspect = CompletionSingleCallAspect.aspectOf();
        Object[] os = new Object[] { test, errorCode };
        aspect.ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$2$4b6fbdf7(test,
                new AppCenterManagerImpl$4$1$AjcClosure5(os));
    }

    final AppCenterManagerImpl$4 outer;
    /**
     * The workflow trigger that this completion resumes or fails, exactly one of the two per
     * callback path.
     */
    private final FlowTrigger trigger;
}
