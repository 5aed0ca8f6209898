/*
 * Done handler of the build-app deletion chain, reached after both flows succeed. handle applies
 * the thread-context before advice, then passes a closure over [this, data] to the async-backup
 * around advice, and that closure calls handle_aroundBody0. That body starts the
 * "deletion.cleanup" full cascade, publishes the shared delete event with no error set and then
 * calls taskChain.next().
 */
package org.fenlario.appcenter.buildsystem;

import java.util.List;
import java.util.Map;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.core.thread.SyncTaskChain;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.buildapp.APIDeleteBuildAppEvent;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.NopeCompletion;
import org.fenlario.header.core.workflow.FlowDoneHandler;

class AppBuildSystemImpl$11$3 extends FlowDoneHandler {
    final AppBuildSystemImpl$11 task;
    private final String issuer;
    private final List ctx;
    private final APIDeleteBuildAppEvent evt;
    private final SyncTaskChain taskChain;

    AppBuildSystemImpl$11$3(AppBuildSystemImpl$11 task, AsyncBackup ab, AsyncBackup[] asyncBackupArr, String issuer,
            List ctx, APIDeleteBuildAppEvent evt, SyncTaskChain taskChain) {
        super(ab, asyncBackupArr);
        this.task = task;
        this.issuer = issuer;
        this.ctx = ctx;
        this.evt = evt;
        this.taskChain = taskChain;
        // Registers the new handler with the thread-context aspect, as every callback object in
        // this chain does in its constructor.
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    public void handle(Map data) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$15$826dd2c0(this);
        // the actual body runs inside the async backup advice
        AsyncBackupAspect aspect = AsyncBackupAspect.aspectOf();
        // The slot order must match what AjcClosure1.run reads: slot 0 is the handler and slot 1
        // is the data map.
        Object[] args = new Object[2];
        args[0] = this;
        args[1] = data;
        aspect.ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$16$e2d8978a(this,
                new AppBuildSystemImpl$11$3$AjcClosure1(args));
    }

    static final void handle_aroundBody0(AppBuildSystemImpl$11$3 self, Map data) {
        // The cleanup cascade gets a fresh NopeCompletion, and the lines after it do not wait on
        // that completion before publishing.
        self.task.impl.casf.asyncCascadeFull("deletion.cleanup", self.issuer, self.ctx,
                new NopeCompletion(new AsyncBackup[0]));
        self.task.impl.bus.publish(self.evt);
        // Hands control back to the task chain that ran the deletion; the error handler does the
        // same, so the chain is released on either outcome.
        self.taskChain.next();
    }
}
