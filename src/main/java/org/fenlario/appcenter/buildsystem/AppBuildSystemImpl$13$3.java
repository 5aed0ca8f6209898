/*
 * Done handler that runs after both workflow steps succeed. handle sets the thread context and
 * runs the real body inside the AsyncBackup aspect's around advice through a closure. The body
 * reloads the shared app record, sets its status to Ready and saves it. It then reports the app's
 * inventory to the completion.
 */
package org.fenlario.appcenter.buildsystem;

import java.util.Map;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.buildapp.BuildApplicationInventory;
import org.fenlario.header.buildapp.BuildApplicationStatus;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.ReturnValueCompletion;
import org.fenlario.header.core.workflow.FlowDoneHandler;

class AppBuildSystemImpl$13$3 extends FlowDoneHandler {
    final AppBuildSystemImpl$13 outer;
    private final ReturnValueCompletion completion;

    AppBuildSystemImpl$13$3(AppBuildSystemImpl$13 outer, AsyncBackup backup, AsyncBackup[] backups,
            ReturnValueCompletion completion) {
        super(backup, backups);
        this.outer = outer;
        this.completion = completion;
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    public void handle(final Map data) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$15$826dd2c0(this);
        // the body runs inside the AsyncBackup aspect through the closure
        AsyncBackupAspect aspect = AsyncBackupAspect.aspectOf();
        // Slot 0 holds the handler and slot 1 the data map, matching what the closure reads.
        Object[] os = new Object[2];
        os[0] = this;
        os[1] = data;
        aspect.ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$16$e2d8978a(this,
                new AppBuildSystemImpl$13$3$AjcClosure1(os));
    }

    static final void handle_aroundBody0(AppBuildSystemImpl$13$3 self, Map data) {
        // Reloads first so the status change applies to the stored row rather than the in-memory
        // copy the first step filled in.
        self.outer.buildapp = self.outer.buildSystem.dbf.reload(self.outer.buildapp);
        self.outer.buildapp.setStatus(BuildApplicationStatus.Ready);
        // The results are assigned back to the shared field, so the inventory below is built from
        // the saved record.
        self.outer.buildapp = self.outer.buildSystem.dbf.updateAndRefresh(self.outer.buildapp);
        // The caller receives the app with status Ready.
        self.completion.success(BuildApplicationInventory.valueOf(self.outer.buildapp));
    }
}
