/*
 * A completion that ends an add-build-system step. On success it puts the returned
 * AppBuildSystemInventory on the APIAddAppBuildSystemEvent, and on failure it sets the ErrorCode
 * on that event. Either way it publishes the event on the impl's bus and advances the
 * SyncTaskChain. success and fail each set the thread context and pass through AsyncBackupAspect's
 * around advice to success_aroundBody2 or fail_aroundBody6. Those add CompletionSingleCallAspect's
 * around advice before reaching the body. The event and chain come in through the constructor.
 */
package org.fenlario.appcenter.buildsystem;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.CompletionSingleCallAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.core.thread.SyncTaskChain;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.buildsystem.APIAddAppBuildSystemEvent;
import org.fenlario.header.buildsystem.AppBuildSystemInventory;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.ReturnValueCompletion;
import org.fenlario.header.errorcode.ErrorCode;

class AppBuildSystemImpl$2$1 extends ReturnValueCompletion<AppBuildSystemInventory> {
    /**
     * The task is used here only to reach task.impl.bus when publishing.
     */
    final AppBuildSystemImpl$2 task;
    private final APIAddAppBuildSystemEvent evt;
    private final SyncTaskChain chain;

    AppBuildSystemImpl$2$1(AppBuildSystemImpl$2 task, AsyncBackup backup, AsyncBackup[] backups,
            APIAddAppBuildSystemEvent evt, SyncTaskChain chain) {
        super(backup, backups);
        this.task = task;
        this.evt = evt;
        this.chain = chain;
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    @Override
    public void success(AppBuildSystemInventory inv) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$4$1c333b0d(this);
        // The inventory is stored at index 1, where AjcClosure3 and then AjcClosure1 read it back.
        Object[] state = new Object[]{this, inv};
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$3$993caa57(this,
                new AppBuildSystemImpl$2$1$AjcClosure3(state));
    }

    @Override
    public void fail(ErrorCode errorCode) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$5$7ca6ec36(this);
        Object[] state = new Object[]{this, errorCode};
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$4$93d2d12c(this,
                new AppBuildSystemImpl$2$1$AjcClosure7(state));
    }

    static final void success_aroundBody0(AppBuildSystemImpl$2$1 completion, AppBuildSystemInventory inv) {
        // The inventory is set before publish, so the published event carries it. next() comes
        // last, so the chain moves on only after the event has gone out; if publish throws, next()
        // is not reached here.
        completion.evt.setInventory(inv);
        completion.task.impl.bus.publish(completion.evt);
        completion.chain.next();
    }

    // guards against the completion being called more than once
    static final void success_aroundBody2(AppBuildSystemImpl$2$1 completion, AppBuildSystemInventory inv) {
        Object[] state = new Object[]{completion, inv};
        CompletionSingleCallAspect.aspectOf().ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$3$788c73d1(completion,
                new AppBuildSystemImpl$2$1$AjcClosure1(state));
    }

    static final void fail_aroundBody4(AppBuildSystemImpl$2$1 completion, ErrorCode errorCode) {
        // The failure path publishes the same event object and also calls next(), so the chain
        // advances whether the add succeeded or failed.
        completion.evt.setError(errorCode);
        completion.task.impl.bus.publish(completion.evt);
        completion.chain.next();
    }

    static final void fail_aroundBody6(AppBuildSystemImpl$2$1 completion, ErrorCode errorCode) {
        Object[] state = new Object[]{completion, errorCode};
        CompletionSingleCallAspect.aspectOf().ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$4$67db9e5c(completion,
                new AppBuildSystemImpl$2$1$AjcClosure5(state));
    }
}
