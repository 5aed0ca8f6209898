/*
 * Done handler of the create-build-app workflow. handle sets the thread context, then runs
 * handle_aroundBody0 under the async backup advice through AjcClosure1. That body reloads the app
 * row, marks it Ready, saves it and completes the caller with its inventory.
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

class AppBuildSystemImpl$9$3 extends FlowDoneHandler {

    final AppBuildSystemImpl$9 outer;
    private final ReturnValueCompletion completion;

    AppBuildSystemImpl$9$3(AppBuildSystemImpl$9 outer, AsyncBackup backup, AsyncBackup[] backups,
            ReturnValueCompletion completion) {
        super(backup, backups);
        this.outer = outer;
        this.completion = completion;
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    @Override
    public void handle(Map data) {
        // woven advice: set the thread context, then run the body around the async backup aspect
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$15$826dd2c0(this);
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$16$e2d8978a(this,
                new AppBuildSystemImpl$9$3$AjcClosure1(new Object[] {this, data}));
    }

    static final void handle_aroundBody0(AppBuildSystemImpl$9$3 handler, Map data) {
        // Reloads first so that the update starts from the stored row rather than the copy held
        // since the first flow.
        handler.outer.avo = handler.outer.appBuildSystem.dbf.reload(handler.outer.avo);
        handler.outer.avo.setStatus(BuildApplicationStatus.Ready);
        // The refreshed entity replaces avo, so the inventory below reflects exactly what was
        // saved.
        handler.outer.avo = handler.outer.appBuildSystem.dbf.updateAndRefresh(handler.outer.avo);
        // The data map is not read. The result comes only from the saved app row.
        handler.completion.success(BuildApplicationInventory.valueOf(handler.outer.avo));
    }
}
