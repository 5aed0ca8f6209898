/*
 * Serial chain task that deletes the one build application named by an APIDeleteBuildAppMsg. run
 * applies the thread-context advice and then the async-backup advice, which goes through
 * AjcClosure3 to run_aroundBody2; that method applies the log-safe advice through AjcClosure1 to
 * run_aroundBody0. That body marks the record Deleting and builds a flow chain that runs the
 * deletion.check flow and then the deletion.delete flow over a one-item inventory list. It
 * attaches done and error handlers that publish the shared event. run itself never calls
 * taskChain.next(); only those handlers do.
 */
package org.fenlario.appcenter.buildsystem;

import java.util.Arrays;
import java.util.List;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.LogSafeAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.core.thread.ChainTask;
import org.fenlario.core.thread.SyncTaskChain;
import org.fenlario.core.workflow.FlowChainBuilder;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.PassMaskWordsAspect;
import org.fenlario.header.buildapp.APIDeleteBuildAppEvent;
import org.fenlario.header.buildapp.APIDeleteBuildAppMsg;
import org.fenlario.header.buildapp.BuildApplicationInventory;
import org.fenlario.header.buildapp.BuildApplicationStatus;
import org.fenlario.header.buildapp.BuildApplicationVO;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.workflow.FlowChain;

class AppBuildSystemImpl$11 extends ChainTask {
    private final APIDeleteBuildAppEvent evt;
    private final APIDeleteBuildAppMsg msg;
    /**
     * Owning system; the flows and handlers reach its casf, dbf and bus through this field, so it
     * is package-visible rather than private.
     */
    final AppBuildSystemImpl impl;

    AppBuildSystemImpl$11(AppBuildSystemImpl appBuildSystemImpl, AsyncBackup ab, AsyncBackup[] asyncBackupArr, APIDeleteBuildAppMsg aPIDeleteBuildAppMsg, APIDeleteBuildAppEvent aPIDeleteBuildAppEvent) {
        super(ab, asyncBackupArr);
        this.impl = appBuildSystemImpl;
        this.msg = aPIDeleteBuildAppMsg;
        this.evt = aPIDeleteBuildAppEvent;
        try {
            HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
        } finally {
            PassMaskWordsAspect.aspectOf().ajc$after$org_fenlario_header_PassMaskWordsAspect$1$a7cdb9ae(this);
        }
    }

    /**
     * The sync signature is the bare app uuid, while the export task in AppBuildSystemImpl$12
     * builds its signature as "export-<app>-on-buildsystem-<system>", so the two kinds of task
     * never share a signature format.
     */
    public String getSyncSignature() {
        return this.msg.getUuid();
    }

    public void run(SyncTaskChain taskChain) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$11$69ec0bb3(this);
        // async backup advice wraps the log-safe advice, which wraps the actual body
        AsyncBackupAspect aspect = AsyncBackupAspect.aspectOf();
        // Slot 0 is the task and slot 1 the chain; AjcClosure3.run reads them in that order.
        Object[] args = new Object[2];
        args[0] = this;
        args[1] = taskChain;
        aspect.ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$12$6ac14efd(this,
                new AppBuildSystemImpl$11$AjcClosure3(args));
    }

    /**
     * Uses the same delete-buildapp-<uuid> format as the flow chain name set in run_aroundBody0,
     * so the task and its flow chain can be matched by name.
     */
    public String getName() {
        return String.format("delete-buildapp-%s", new Object[]{this.msg.getUuid()});
    }

    static final void run_aroundBody0(AppBuildSystemImpl$11 self, SyncTaskChain taskChain) {
        // The issuer handed to both cascade flows and to the done handler is the simple class name
        // of BuildApplicationVO.
        String issuer = BuildApplicationVO.class.getSimpleName();
        // The record is looked up by the message uuid and dereferenced on the next line, so a
        // missing record would throw before any flow starts.
        BuildApplicationVO vo = (BuildApplicationVO) self.impl.dbf.findByUuid(self.msg.getUuid(), BuildApplicationVO.class);
        vo.setStatus(BuildApplicationStatus.Deleting);
        // Deleting is saved before the flow chain starts, and the inventory below is built from
        // the object that updateAndRefresh returns.
        vo = (BuildApplicationVO) self.impl.dbf.updateAndRefresh(vo);
        // The cascade flows take a list, so the single app is wrapped in a one-element inventory
        // list.
        List<BuildApplicationInventory> bInvs = BuildApplicationInventory.valueOf(Arrays.asList(new BuildApplicationVO[]{vo}));
        FlowChain chain = FlowChainBuilder.newSimpleFlowChain();
        chain.setName(String.format("delete-buildapp-%s", new Object[]{self.msg.getUuid()}));
        // Flows run in order: the deletion.check flow first, then the deletion.delete flow. Both share the issuer
        // and the inventory list.
        chain.then(new CascadeDeletionCheckFlow(self, issuer, bInvs)).then(new AppBuildSystemImpl$11$2(self, issuer, bInvs));
        // Each handler gets self.msg as its first AsyncBackup argument, an empty array for the
        // rest, and the shared evt and taskChain. start() is called only after both done and error
        // are attached.
        chain.done(new AppBuildSystemImpl$11$3(self, self.msg, new AsyncBackup[0], issuer, bInvs, self.evt, taskChain))
                .error(new AppBuildSystemImpl$11$4(self, self.msg, new AsyncBackup[0], self.evt, taskChain)).start();
    }

    /**
     * Middle layer: wraps run_aroundBody0 in the log-safe around advice through AjcClosure1,
     * keeping the same [task, chain] slot layout.
     */
    static final void run_aroundBody2(AppBuildSystemImpl$11 self, SyncTaskChain taskChain) {
        LogSafeAspect aspect = LogSafeAspect.aspectOf();
        Object[] args = new Object[2];
        args[0] = self;
        args[1] = taskChain;
        aspect.ajc$around$org_fenlario_core_aspect_LogSafeAspect$1$bd747a33(self, new AppBuildSystemImpl$11$AjcClosure1(args));
    }
}
