/*
 * Finishes the build-system deletion flow when it ends without error. handle starts the
 * "deletion.cleanup" cascade, publishes the delete event on the bus, and then advances the sync
 * task chain. handle first sets the thread context, then runs its body inside AsyncBackupAspect
 * through a closure that carries the flow data. The issuer, context list, event and chain are
 * fixed at construction.
 */
package org.fenlario.appcenter.buildsystem;

import java.util.List;
import java.util.Map;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.core.thread.SyncTaskChain;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.buildsystem.APIDeleteAppBuildSystemEvent;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.NopeCompletion;
import org.fenlario.header.core.workflow.FlowDoneHandler;

class AppBuildSystemImpl$5$3 extends FlowDoneHandler {

    final AppBuildSystemImpl$5 parent;

    AppBuildSystemImpl$5$3(final AppBuildSystemImpl$5 parent, final AsyncBackup __ab, final AsyncBackup[] __abs, final String issuer, final List ctx, final APIDeleteAppBuildSystemEvent evt, final SyncTaskChain taskChain) {
        super(__ab, __abs);
        this.parent = parent;
        this.issuer = issuer;
        this.ctx = ctx;
        this.evt = evt;
        this.taskChain = taskChain;
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    private final String issuer;
    private final List ctx;
    private final APIDeleteAppBuildSystemEvent evt;
    private final SyncTaskChain taskChain;

    public void handle(Map data) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$15$826dd2c0(this);
        // the body runs inside the AsyncBackup aspect
        AsyncBackupAspect aspect = AsyncBackupAspect.aspectOf();
        // The closure reads the handler from index 0 and the flow data from index 1.
        Object[] args = new Object[2];
        args[0] = this;
        args[1] = data;
        aspect.ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$16$e2d8978a(this, new AppBuildSystemImpl$5$3$AjcClosure1(args));
    }

    static final void handle_aroundBody0(AppBuildSystemImpl$5$3 self, Map data) {
        // Cleanup gets a NopeCompletion and nothing here waits for it, so its result cannot change
        // the event that is published next.
        self.parent.impl.casf.asyncCascadeFull("deletion.cleanup", self.issuer, self.ctx, new NopeCompletion(new AsyncBackup[0]));
        self.parent.impl.bus.publish(self.evt);
        // This is the only place the chain is advanced on the success path; without it, the chain
        // does not move past this task.
        self.taskChain.next();
    }
}
