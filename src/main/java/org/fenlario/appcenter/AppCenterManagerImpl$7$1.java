/*
 * The completion for one app deletion running in a SyncTaskChain. However the deletion ends, it
 * publishes the APIDeletePublishAppEvent on the manager's bus and calls taskChain.next(). On
 * failure the event first gets an error built from SysErrors.DELETE_RESOURCE_ERROR with the cause
 * and its details. success travels through AjcClosure3 and then AjcClosure1. fail travels through
 * AjcClosure7 and then AjcClosure5. Only the inner closure of each pair reaches the body.
 */
package org.fenlario.appcenter;

import org.fenlario.core.Platform;
import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.CompletionSingleCallAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.core.thread.SyncTaskChain;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.appcenter.APIDeletePublishAppEvent;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.Completion;
import org.fenlario.header.errorcode.ErrorCode;
import org.fenlario.header.errorcode.SysErrors;

class AppCenterManagerImpl$7$1 extends Completion {
    AppCenterManagerImpl$7$1(AppCenterManagerImpl$7 outer, AsyncBackup __ab, AsyncBackup[] bs,
            APIDeletePublishAppEvent evt, SyncTaskChain taskChain) {
        super(__ab, bs);
        this.outer = outer;
        this.evt = evt;
        this.taskChain = taskChain;
        // Runs after outer, evt and taskChain are assigned, so the advice sees a fully built
        // completion.
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    // Advice chain: AsyncBackupAspect -> CompletionSingleCallAspect -> body
    @Override
    public void success() {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$2$dd2b97fc(this);
        AsyncBackupAspect aspect = AsyncBackupAspect.aspectOf();
        Object[] os = new Object[] { this };
        aspect.ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$1$cecd1872(this,
                new AppCenterManagerImpl$7$1$AjcClosure3(os));
    }

    @Override
    public void fail(ErrorCode errorCode) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$3$2310c27(this);
        AsyncBackupAspect aspect = AsyncBackupAspect.aspectOf();
        // The ErrorCode must stay at index 1, because AjcClosure7 reads it from state[1].
        Object[] os = new Object[] { this, errorCode };
        aspect.ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$2$22c2a4f1(this,
                new AppCenterManagerImpl$7$1$AjcClosure7(os));
    }

    static final void success_aroundBody0(AppCenterManagerImpl$7$1 self) {
        // The event is published before next(), so it goes out before control goes back to the
        // chain.
        self.outer.manager.bus.publish(self.evt);
        self.taskChain.next();
    }

    static final void success_aroundBody2(AppCenterManagerImpl$7$1 test) {
        CompletionSingleCallAspect aspect = CompletionSingleCallAspect.aspectOf();
        Object[] os = new Object[] { test };
        aspect.ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$1$cecd1872(test,
                new AppCenterManagerImpl$7$1$AjcClosure1(os));
    }

    static final void fail_aroundBody4(AppCenterManagerImpl$7$1 self, ErrorCode errorCode) {
        // Platform.err wraps the incoming errorCode as the cause of a DELETE_RESOURCE_ERROR and
        // reuses its details, so the published event carries both the general error and the
        // specific cause.
        self.evt.setError(Platform.err(SysErrors.DELETE_RESOURCE_ERROR, errorCode, errorCode.getDetails()));
                self.outer.manager.bus.publish(self.evt);
        // Failure ends the same way as success, with publish followed by next(). Success and
        // failure differ only in the error set on evt.
        self.taskChain.next();
    }

    static final void fail_aroundBody6(AppCenterManagerImpl$7$1 test, ErrorCode errorCode) {
        CompletionSingleCallAspect aspect = CompletionSingleCallAspect.aspectOf();
        Object[] os = new Object[] { test, errorCode };
        aspect.ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$2$4b6fbdf7(test,
                new AppCenterManagerImpl$7$1$AjcClosure5(os));
    }

    final AppCenterManagerImpl$7 outer;
    /**
     * The single event object published on either path. On failure it is changed through setError
     * before publishing.
     */
    private final APIDeletePublishAppEvent evt;
    /**
     * The chain passed in by AppCenterManagerImpl$7.run. The completion, not the task, is what
     * calls next() on it.
     */
    private final SyncTaskChain taskChain;
}
