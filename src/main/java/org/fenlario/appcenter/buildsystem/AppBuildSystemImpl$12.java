/*
 * Serial chain task that exports one build application through the build system named by
 * buildSystemUuid. run goes through the thread-context, async-backup and log-safe advice to
 * run_aroundBody0. That body records an Exporting history row, sends an ExportBuildAppMsg over the
 * bus and returns without releasing the chain. The AppBuildSystemImpl$12$1 callback later
 * completes or removes that row, publishes the event and calls chain.next().
 */
package org.fenlario.appcenter.buildsystem;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.LogSafeAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.core.thread.ChainTask;
import org.fenlario.core.thread.SyncTaskChain;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.PassMaskWordsAspect;
import org.fenlario.header.buildapp.APIExportBuildAppEvent;
import org.fenlario.header.buildapp.APIExportBuildAppMsg;
import org.fenlario.header.buildapp.BuildAppExportHistoryVO;
import org.fenlario.header.buildapp.BuildAppExportStatus;
import org.fenlario.header.buildapp.BuildApplicationInventory;
import org.fenlario.header.buildapp.BuildApplicationVO;
import org.fenlario.header.buildapp.ExportBuildAppMsg;
import org.fenlario.header.core.AsyncBackup;

class AppBuildSystemImpl$12 extends ChainTask {
    private final APIExportBuildAppEvent evt;
    private final APIExportBuildAppMsg msg;
    /**
     * Target build system uuid, used in the sync signature, in the task name and in the outgoing
     * message.
     */
    private final String buildSystemUuid;
    final AppBuildSystemImpl impl;

    AppBuildSystemImpl$12(AppBuildSystemImpl appBuildSystemImpl, AsyncBackup ab, AsyncBackup[] asyncBackupArr, APIExportBuildAppMsg aPIExportBuildAppMsg, String str, APIExportBuildAppEvent aPIExportBuildAppEvent) {
        super(ab, asyncBackupArr);
        this.impl = appBuildSystemImpl;
        this.msg = aPIExportBuildAppMsg;
        this.buildSystemUuid = str;
        this.evt = aPIExportBuildAppEvent;
        try {
            HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
        } finally {
            PassMaskWordsAspect.aspectOf().ajc$after$org_fenlario_header_PassMaskWordsAspect$1$a7cdb9ae(this);
        }
    }

    /**
     * Combines the app and build system uuids: for example, app A on system S gives
     * export-A-on-buildsystem-S. Exports are therefore keyed per app and system pair, in a
     * different form from the bare uuid the delete task uses.
     */
    public String getSyncSignature() {
        return String.format("export-%s-on-buildsystem-%s", new Object[]{this.msg.getUuid(), this.buildSystemUuid});
    }

    public void run(SyncTaskChain chain) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$11$69ec0bb3(this);
        // async backup advice wraps the log-safe advice, which wraps the actual body
        AsyncBackupAspect aspect = AsyncBackupAspect.aspectOf();
        Object[] args = new Object[2];
        args[0] = this;
        args[1] = chain;
        aspect.ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$12$6ac14efd(this,
                new AppBuildSystemImpl$12$AjcClosure3(args));
    }

    public String getName() {
        return String.format("export-app-%s-on-buildsystem-%s", new Object[]{this.msg.getUuid(), this.buildSystemUuid});
    }

    /**
     * Overrides the sync level with a fixed 2, whereas the delete task keeps the level it inherits
     * from ChainTask.
     */
    protected int getSyncLevel() {
        return 2;
    }

    static final void run_aroundBody0(AppBuildSystemImpl$12 self, SyncTaskChain chain) {
        // The app is looked up by the message uuid and dereferenced right away, so it must exist.
        BuildApplicationVO app = (BuildApplicationVO) self.impl.dbf.findByUuid(self.msg.getUuid(), BuildApplicationVO.class);
        BuildAppExportHistoryVO vo = new BuildAppExportHistoryVO();
        vo.setBuildAppUuid(app.getUuid());
        vo.setName(app.getAppId());
        vo.setVersion(app.getVersion());
        // The row starts as Exporting with an empty path, an empty md5 sum and size 0; the
        // callback fills these in on success or removes the row on failure.
        vo.setStatus(BuildAppExportStatus.Exporting);
        vo.setPath("");
        vo.setMd5Sum("");
        vo.setSize(0L);
        vo.setVersion(app.getVersion());
        // The row is persisted before the message is sent, so it already exists when the callback
        // reloads it by id.
        self.impl.dbf.persistAndRefresh(vo);
        ExportBuildAppMsg dmsg = new ExportBuildAppMsg();
        // The request carries the app uuid, the target build system, an export meta context that
        // impl builds from the app inventory, and the app's install path.
        dmsg.setAppUuid(self.msg.getUuid());
        dmsg.setBuildSystemUuid(self.buildSystemUuid);
        dmsg.setMetaCtx(self.impl.makeExportMetaCtx(BuildApplicationInventory.valueOf(app)));
        dmsg.setInstallPath(app.getInstallPath());
        // The target service id is derived from the "app.buildsystem" service name and the app
        // uuid, not from buildSystemUuid.
        self.impl.bus.makeTargetServiceIdByResourceUuid(dmsg, "app.buildsystem", self.msg.getUuid());
        // The callback gets the same persisted vo, the event and the chain; this method returns
        // without calling chain.next(), which the callback does once the reply comes back.
        self.impl.bus.send(dmsg, new AppBuildSystemImpl$12$1(self, self.msg, new AsyncBackup[0], self.evt, vo, chain));
    }

    /**
     * Middle layer: wraps run_aroundBody0 in the log-safe around advice through AjcClosure1,
     * keeping the [task, chain] slot layout.
     */
    static final void run_aroundBody2(AppBuildSystemImpl$12 self, SyncTaskChain chain) {
        LogSafeAspect aspect = LogSafeAspect.aspectOf();
        Object[] args = new Object[2];
        args[0] = self;
        args[1] = chain;
        aspect.ajc$around$org_fenlario_core_aspect_LogSafeAspect$1$bd747a33(self, new AppBuildSystemImpl$12$AjcClosure1(args));
    }
}
