/*
 * Bus callback for the export request sent by AppBuildSystemImpl$12; it finishes the export
 * history row created there. run applies the thread-context and async-backup advice, and
 * run_aroundBody0 does the work. On success it fills the row's path, md5 sum and size from the
 * ExportBuildAppReply and marks it Exported; on failure it copies the reply error onto the event
 * and removes the row. Either way it publishes the event and calls chain.next(), so the export
 * task holds the chain until this reply arrives.
 */
package org.fenlario.appcenter.buildsystem;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.core.cloudbus.CloudBusCallBack;
import org.fenlario.core.thread.SyncTaskChain;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.buildapp.APIExportBuildAppEvent;
import org.fenlario.header.buildapp.BuildAppExportHistoryInventory;
import org.fenlario.header.buildapp.BuildAppExportHistoryVO;
import org.fenlario.header.buildapp.BuildAppExportStatus;
import org.fenlario.header.buildapp.ExportBuildAppReply;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.message.MessageReply;

class AppBuildSystemImpl$12$1 extends CloudBusCallBack {
    final AppBuildSystemImpl$12 task;
    private final APIExportBuildAppEvent evt;
    /**
     * The history row persisted before the request was sent, still in Exporting status; on success
     * only its id is used, and on failure this same object is removed.
     */
    private final BuildAppExportHistoryVO vo;
    private final SyncTaskChain chain;

    AppBuildSystemImpl$12$1(AppBuildSystemImpl$12 appBuildSystemImpl$12, AsyncBackup ab, AsyncBackup[] asyncBackupArr, APIExportBuildAppEvent aPIExportBuildAppEvent, BuildAppExportHistoryVO buildAppExportHistoryVO, SyncTaskChain syncTaskChain) {
        super(ab, asyncBackupArr);
        this.task = appBuildSystemImpl$12;
        this.evt = aPIExportBuildAppEvent;
        this.vo = buildAppExportHistoryVO;
        this.chain = syncTaskChain;
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    public void run(MessageReply reply) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$9$53dc98a(this);
        // the actual body runs inside the async backup advice
        AsyncBackupAspect aspect = AsyncBackupAspect.aspectOf();
        // The slot layout [callback, reply] must match what AjcClosure1.run reads.
        Object[] args = new Object[2];
        args[0] = this;
        args[1] = reply;
        aspect.ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$10$f9de9980(this,
                new AppBuildSystemImpl$12$1$AjcClosure1(args));
    }

    static final void run_aroundBody0(AppBuildSystemImpl$12$1 self, MessageReply reply) {
        if (reply.isSuccess()) {
            // castReply is only reached on success, where the reply must be an
            // ExportBuildAppReply; any other reply type would fail this cast.
            ExportBuildAppReply rly = (ExportBuildAppReply) reply.castReply();
            // Reloads the row by the id of the captured object and applies the reply fields to
            // that reloaded copy.
            BuildAppExportHistoryVO history = (BuildAppExportHistoryVO) self.task.impl.dbf.findById(self.vo.getId(), BuildAppExportHistoryVO.class);
            history.setPath(rly.getPath());
            history.setMd5Sum(rly.getMd5sum());
            history.setSize(rly.getSize());
            // Exported is saved in the same update as the path, checksum and size. These replace
            // the empty path, empty md5 sum and size 0 that the row was created with.
            history.setStatus(BuildAppExportStatus.Exported);
            self.task.impl.dbf.updateAndRefresh(history);
            self.evt.setInventory(BuildAppExportHistoryInventory.valueOf(history));
        } else {
            // On failure the event carries the reply's error and no inventory, and the placeholder
            // row is removed so no Exporting row is left for this attempt.
            self.evt.setError(reply.getError());
            self.task.impl.dbf.remove(self.vo);
        }
        // Publishing and chain.next() run after both branches; if either branch throws first,
        // neither of them happens.
        self.task.impl.bus.publish(self.evt);
        self.chain.next();
    }
}
