/*
 * Finishes one publish-app API request. It takes the result of publishApp, puts either the
 * inventory or the error on the API event, and publishes that event on the bus. It then advances
 * the SyncTaskChain so the next queued task can run. Each callback goes through AsyncBackupAspect
 * and then CompletionSingleCallAspect before its body runs, using AjcClosure3 then AjcClosure1 on
 * success and AjcClosure7 then AjcClosure5 on failure. The event and the chain are shared with the
 * task that built this completion.
 */
package org.fenlario.appcenter;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.CompletionSingleCallAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.core.thread.SyncTaskChain;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.appcenter.APIPublishAppEvent;
import org.fenlario.header.appcenter.PublishAppInventory;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.ReturnValueCompletion;
import org.fenlario.header.errorcode.ErrorCode;

class AppCenterManagerImpl$2$1 extends ReturnValueCompletion<PublishAppInventory> {
    /**
     * The enclosing task; its manager supplies the bus that the reply is published on.
     */
    final AppCenterManagerImpl$2 task;

    /**
     * The event shared with the enclosing task; this class sets either its inventory or its error.
     */
    private final APIPublishAppEvent evt;

    private final SyncTaskChain taskChain;

    AppCenterManagerImpl$2$1(AppCenterManagerImpl$2 task, AsyncBackup backup, AsyncBackup[] backups,
            APIPublishAppEvent evt, SyncTaskChain taskChain) {
        super(backup, backups);
        this.task = task;
        this.evt = evt;
        this.taskChain = taskChain;
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    @Override
    public void success(PublishAppInventory inv) {
        // The thread context is set before either aspect layer runs.
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$4$1c333b0d(this);
        AsyncBackupAspect aspect = AsyncBackupAspect.aspectOf();
        Object[] args = new Object[2];
        args[0] = this;
        args[1] = inv;
        aspect.ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$3$993caa57(this,
                new AppCenterManagerImpl$2$1$AjcClosure3(args));
    }

    @Override
    public void fail(ErrorCode errorCode) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$5$7ca6ec36(this);
        AsyncBackupAspect aspect = AsyncBackupAspect.aspectOf();
        Object[] args = new Object[2];
        args[0] = this;
        args[1] = errorCode;
        aspect.ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$4$93d2d12c(this,
                new AppCenterManagerImpl$2$1$AjcClosure7(args));
    }

    static final void success_aroundBody0(AppCenterManagerImpl$2$1 self, PublishAppInventory inv) {
        // the app metadata is not returned in the API event
        inv.setAppMetaData(null);
        // The metadata is cleared before setInventory, so the published event carries the trimmed
        // inventory; inv itself is mutated, not a copy.
        self.evt.setInventory(inv);
        self.task.manager.bus.publish(self.evt);
        // next() is the last step on both paths, so the reply is published before the following
        // task with the same signature starts.
        self.taskChain.next();
    }

    static final void success_aroundBody2(AppCenterManagerImpl$2$1 self, PublishAppInventory inv) {
        CompletionSingleCallAspect aspect = CompletionSingleCallAspect.aspectOf();
        Object[] args = new Object[2];
        args[0] = self;
        args[1] = inv;
        aspect.ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$3$788c73d1(self,
                new AppCenterManagerImpl$2$1$AjcClosure1(args));
    }

    static final void fail_aroundBody4(AppCenterManagerImpl$2$1 self, ErrorCode errorCode) {
        // The error goes on the same event that success would fill, so the caller reads the
        // outcome from one object either way.
        self.evt.setError(errorCode);
        self.task.manager.bus.publish(self.evt);
        self.taskChain.next();
    }

    static final void fail_aroundBody6(AppCenterManagerImpl$2$1 self, ErrorCode errorCode) {
        CompletionSingleCallAspect aspect = CompletionSingleCallAspect.aspectOf();
        Object[] args = new Object[2];
        args[0] = self;
        args[1] = errorCode;
        aspect.ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$4$67db9e5c(self,
                new AppCenterManagerImpl$2$1$AjcClosure5(args));
    }
}
