/*
 * Receives the outcome of the add-build-app workflow, publishes it as an APIAddBuildAppEvent, and
 * then moves the sync task chain on. Both success and fail set the thread context and then pass
 * through two nested aspect layers by way of closures. The AsyncBackup around advice wraps a
 * closure whose body calls the CompletionSingleCallAspect around advice. That advice in turn wraps
 * the closure holding the real body. Both real bodies publish the event before calling
 * taskChain.next(), so the chain moves on only after the event has been sent.
 */
package org.fenlario.appcenter.buildsystem;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.CompletionSingleCallAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.core.thread.SyncTaskChain;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.buildapp.APIAddBuildAppEvent;
import org.fenlario.header.buildapp.BuildApplicationInventory;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.ReturnValueCompletion;
import org.fenlario.header.errorcode.ErrorCode;

class AppBuildSystemImpl$14$1 extends ReturnValueCompletion<BuildApplicationInventory> {
    final AppBuildSystemImpl$14 outer;
    private final APIAddBuildAppEvent evt;
    /**
     * Both outcomes call next() on this chain once the event has been published.
     */
    private final SyncTaskChain taskChain;

    AppBuildSystemImpl$14$1(AppBuildSystemImpl$14 outer, AsyncBackup backup, AsyncBackup[] backups,
            APIAddBuildAppEvent evt, SyncTaskChain taskChain) {
        super(backup, backups);
        this.outer = outer;
        this.evt = evt;
        this.taskChain = taskChain;
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    @Override
    public void success(BuildApplicationInventory inventory) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$4$1c333b0d(this);
        // the body runs inside the AsyncBackup and single-call aspects through the closures
        AsyncBackupAspect aspect = AsyncBackupAspect.aspectOf();
        // Slot 0 holds this completion and slot 1 the inventory, in the order each closure reads
        // them.
        Object[] os = new Object[2];
        os[0] = this;
        os[1] = inventory;
        aspect.ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$3$993caa57(this,
                new AppBuildSystemImpl$14$1$AjcClosure3(os));
    }

    @Override
    public void fail(ErrorCode errorCode) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$5$7ca6ec36(this);
        // the body runs inside the AsyncBackup and single-call aspects through the closures
        AsyncBackupAspect aspect = AsyncBackupAspect.aspectOf();
        Object[] os = new Object[2];
        os[0] = this;
        os[1] = errorCode;
        aspect.ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$4$93d2d12c(this,
                new AppBuildSystemImpl$14$1$AjcClosure7(os));
    }

    /**
     * The metadata is cleared before the inventory goes into the event, so the published event
     * does not carry it.
     */
    static final void success_aroundBody0(AppBuildSystemImpl$14$1 self, BuildApplicationInventory inventory) {
        inventory.setAppMetaData(null);
        self.evt.setInventory(inventory);
        self.outer.impl.bus.publish(self.evt);
        self.taskChain.next();
    }

    /**
     * Middle layer: wraps the publishing body in the single-call aspect's around advice.
     */
    static final void success_aroundBody2(AppBuildSystemImpl$14$1 self, BuildApplicationInventory inventory) {
        CompletionSingleCallAspect aspect = CompletionSingleCallAspect.aspectOf();
        Object[] os = new Object[2];
        os[0] = self;
        os[1] = inventory;
        aspect.ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$3$788c73d1(self,
                new AppBuildSystemImpl$14$1$AjcClosure1(os));
    }

    /**
     * On failure the event carries only the error, and the chain is still moved on.
     */
    static final void fail_aroundBody4(AppBuildSystemImpl$14$1 self, ErrorCode errorCode) {
        self.evt.setError(errorCode);
        self.outer.impl.bus.publish(self.evt);
        self.taskChain.next();
    }

    /**
     * Middle layer for failure: wraps the error-publishing body in the single-call aspect's around
     * advice.
     */
    static final void fail_aroundBody6(AppBuildSystemImpl$14$1 self, ErrorCode errorCode) {
        CompletionSingleCallAspect aspect = CompletionSingleCallAspect.aspectOf();
        Object[] os = new Object[2];
        os[0] = self;
        os[1] = errorCode;
        aspect.ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$4$67db9e5c(self,
                new AppBuildSystemImpl$14$1$AjcClosure5(os));
    }
}
