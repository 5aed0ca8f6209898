/*
 * Queues one publish-app request as a chain task keyed by build app uuid, so requests for the same
 * build app run one at a time. When the chain runs the task, run() sets the thread context and
 * passes through AsyncBackupAspect and then LogSafeAspect. run_aroundBody0 then calls publishApp
 * with a completion that publishes the reply and calls next(). The message and the event are held
 * from construction until that completion finishes.
 */
package org.fenlario.appcenter;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.LogSafeAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.core.thread.ChainTask;
import org.fenlario.core.thread.SyncTaskChain;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.PassMaskWordsAspect;
import org.fenlario.header.appcenter.APIPublishAppEvent;
import org.fenlario.header.appcenter.APIPublishAppMsg;
import org.fenlario.header.core.AsyncBackup;

class AppCenterManagerImpl$2 extends ChainTask {
    final AppCenterManagerImpl manager;

    private final APIPublishAppMsg msg;

    private final APIPublishAppEvent evt;

    AppCenterManagerImpl$2(AppCenterManagerImpl manager, AsyncBackup backup, AsyncBackup[] backups,
            APIPublishAppMsg msg, APIPublishAppEvent evt) {
        super(backup, backups);
        this.manager = manager;
        this.msg = msg;
        this.evt = evt;
        // try/finally makes PassMaskWordsAspect's advice run even when the thread-context advice
        // throws.
        try {
            HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
        } finally {
            PassMaskWordsAspect.aspectOf().ajc$after$org_fenlario_header_PassMaskWordsAspect$1$a7cdb9ae(this);
        }
    }

    /**
     * The signature equals the name, so for build app uuid "b1" every task signed
     * "publish-app-from-buildapp-b1" shares one chain.
     */
    public String getSyncSignature() {
        return getName();
    }

    public void run(SyncTaskChain taskChain) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$11$69ec0bb3(this);
        AsyncBackupAspect aspect = AsyncBackupAspect.aspectOf();
        Object[] args = new Object[2];
        args[0] = this;
        args[1] = taskChain;
        aspect.ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$12$6ac14efd(this,
                new AppCenterManagerImpl$2$AjcClosure3(args));
    }

    public String getName() {
        return String.format("publish-app-from-buildapp-%s", msg.getBuildAppUuid());
    }

    static final void run_aroundBody0(AppCenterManagerImpl$2 self, SyncTaskChain taskChain) {
        // The chain is passed both as the completion's backup and as the chain it must advance,
        // and evt is shared so the reply fills the caller's event.
        self.manager.publishApp(self.msg,
                new AppCenterManagerImpl$2$1(self, taskChain, new AsyncBackup[0], self.evt, taskChain));
    }

    static final void run_aroundBody2(AppCenterManagerImpl$2 self, SyncTaskChain taskChain) {
        LogSafeAspect aspect = LogSafeAspect.aspectOf();
        Object[] args = new Object[2];
        args[0] = self;
        args[1] = taskChain;
        aspect.ajc$around$org_fenlario_core_aspect_LogSafeAspect$1$bd747a33(self, new AppCenterManagerImpl$2$AjcClosure1(args));
    }
}
