/*
 * Chain task that deletes an app's export history on its build system. run sets the thread
 * context, then the async backup advice runs run_aroundBody2 through AjcClosure3, and that method
 * wraps the body in the log-safe advice. The body, run_aroundBody0, sends a
 * DeleteBuildAppHistoryMsg for the first export entry's app, routed to the app.buildsystem service
 * by that app's uuid. The reply and the chain go to AppBuildSystemImpl$8$1. Every instance reports
 * the same sync signature and sync level.
 */
package org.fenlario.appcenter.buildsystem;

import java.util.List;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.LogSafeAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.core.thread.ChainTask;
import org.fenlario.core.thread.SyncTaskChain;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.PassMaskWordsAspect;
import org.fenlario.header.buildapp.APIDeleteBuildAppExportHistoryEvent;
import org.fenlario.header.buildapp.APIDeleteBuildAppExportHistoryMsg;
import org.fenlario.header.buildapp.BuildAppExportHistoryVO;
import org.fenlario.header.buildapp.DeleteBuildAppHistoryMsg;
import org.fenlario.header.core.AsyncBackup;

class AppBuildSystemImpl$8 extends ChainTask {

    final AppBuildSystemImpl impl;

    /**
     * Export history entries. Only the first is read, for both the task name and the app uuid, so
     * the list must hold at least one BuildAppExportHistoryVO or get(0) throws.
     */
    private final List export;

    private final String buildSystemUuid;

    private final APIDeleteBuildAppExportHistoryMsg msg;

    private final APIDeleteBuildAppExportHistoryEvent evt;

    AppBuildSystemImpl$8(AppBuildSystemImpl impl, AsyncBackup backup, AsyncBackup[] backups, List export,
            String sysUuid, APIDeleteBuildAppExportHistoryMsg msg, APIDeleteBuildAppExportHistoryEvent evt) {
        super(backup, backups);
        this.impl = impl;
        this.export = export;
        this.buildSystemUuid = sysUuid;
        this.msg = msg;
        this.evt = evt;
        // The thread-context advice runs first and the mask-words advice runs in finally, so the
        // second still runs if the first throws.
        try {
            HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
        } finally {
            PassMaskWordsAspect.aspectOf().ajc$after$org_fenlario_header_PassMaskWordsAspect$1$a7cdb9ae(this);
        }
    }

    @Override
    public String getSyncSignature() {
        return "delete-export-buildapp";
    }

    @Override
    public void run(SyncTaskChain chain) {
        // woven advice: set the thread context, then run the body around the async backup aspect
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$11$69ec0bb3(this);
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$12$6ac14efd(this,
                new AppBuildSystemImpl$8$AjcClosure3(new Object[] {this, chain}));
    }

    @Override
    public String getName() {
        // For example, a first entry with app uuid abc gives delete-export-app-abc.
        return String.format("delete-export-app-%s", ((BuildAppExportHistoryVO) export.get(0)).getBuildAppUuid());
    }

    @Override
    protected int getSyncLevel() {
        return 2;
    }

    static final void run_aroundBody0(AppBuildSystemImpl$8 task, SyncTaskChain chain) {
        DeleteBuildAppHistoryMsg dmsg = new DeleteBuildAppHistoryMsg();
        dmsg.setAppUuid(((BuildAppExportHistoryVO) task.export.get(0)).getBuildAppUuid());
        dmsg.setBuildSystemUuid(task.buildSystemUuid);
        // The message is routed by the app uuid, not by the build system uuid set on it just
        // above.
        task.impl.bus.makeTargetServiceIdByResourceUuid(dmsg,
                "app.buildsystem", ((BuildAppExportHistoryVO) task.export.get(0)).getBuildAppUuid());
        // The chain is handed to the reply callback. This method returns without advancing the
        // chain itself.
        task.impl.bus.send(dmsg, new AppBuildSystemImpl$8$1(task, task.msg, new AsyncBackup[0], task.evt,
                task.export, chain));
    }

    static final void run_aroundBody2(AppBuildSystemImpl$8 task, SyncTaskChain chain) {
        LogSafeAspect.aspectOf().ajc$around$org_fenlario_core_aspect_LogSafeAspect$1$bd747a33(task, new AppBuildSystemImpl$8$AjcClosure1(new Object[]
        {task,chain}));
    }
}
