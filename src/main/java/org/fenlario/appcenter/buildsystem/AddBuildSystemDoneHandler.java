/*
 * Runs once every step of the add chain has succeeded. It reloads the record, marks it Connected,
 * saves it and returns its inventory through the caller's completion. handle passes through the
 * thread-context and async-backup advice before the closure calls handleDone.
 */
package org.fenlario.appcenter.buildsystem;

import java.util.Map;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.buildsystem.AppBuildSystemInventory;
import org.fenlario.header.buildsystem.AppBuildSystemStatus;
import org.fenlario.header.buildsystem.AppBuildSystemVO;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.ReturnValueCompletion;
import org.fenlario.header.core.workflow.FlowDoneHandler;

class AddBuildSystemDoneHandler extends FlowDoneHandler {
    final AddAppBuildSystemFlow parent;
    private final ReturnValueCompletion completion;

    AddBuildSystemDoneHandler(AddAppBuildSystemFlow parent, AsyncBackup _hook, AsyncBackup[] _skips, ReturnValueCompletion completion) {
        super(_hook, _skips);
        this.parent = parent;
        this.completion = completion;
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    // woven advice: set thread context, then async backup around the body
    @Override
    public void handle(Map data) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$15$826dd2c0(this);
        AsyncBackupAspect aspect = AsyncBackupAspect.aspectOf();
        Object[] args = new Object[]{this, data};
        // The closure reads the data map from index 1, so this array order must be kept.
        aspect.ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$16$e2d8978a(this,
                new AddBuildSystemDoneHandlerClosure1(args));
    }

    static final void handleDone(AddBuildSystemDoneHandler handler, Map data) {
        AddAppBuildSystemFlow parent = handler.parent;
        // The record is reloaded first so the status change applies to the current stored row, not
        // the copy held since the init step.
        parent.vo = parent.impl.dbf.reload(parent.vo);
        parent.vo.setStatus(AppBuildSystemStatus.Connected);
        parent.vo = parent.impl.dbf.updateAndRefresh(parent.vo);
        // The caller receives an inventory built from the refreshed record, not the VO itself.
        handler.completion.success(AppBuildSystemInventory.valueOf(parent.vo));
    }
}
