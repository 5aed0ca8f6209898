/*
 * A ChainTask that deletes the published app named by the message UUID, run inside a
 * SyncTaskChain. Both the sync signature and the task name come from msg.getUuid(). run sets the
 * thread context, passes through AsyncBackupAspect with AjcClosure3, then LogSafeAspect with
 * AjcClosure1, and reaches run_aroundBody0. run_aroundBody0 calls the manager's access$4 with the
 * UUID and an AppCenterManagerImpl$7$1, which publishes evt and calls taskChain.next() when the
 * deletion ends.
 */
package org.fenlario.appcenter;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.LogSafeAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.core.thread.ChainTask;
import org.fenlario.core.thread.SyncTaskChain;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.PassMaskWordsAspect;
import org.fenlario.header.appcenter.APIDeletePublishAppEvent;
import org.fenlario.header.appcenter.APIDeletePublishAppMsg;
import org.fenlario.header.core.AsyncBackup;

class AppCenterManagerImpl$7 extends ChainTask {
    final AppCenterManagerImpl manager;
    private final APIDeletePublishAppMsg msg;
    private final APIDeletePublishAppEvent evt;

    AppCenterManagerImpl$7(AppCenterManagerImpl manager, AsyncBackup __ab, AsyncBackup[] bs, APIDeletePublishAppMsg msg, APIDeletePublishAppEvent evt) {
        super(__ab, bs);
this.manager = manager;
this.msg = msg;
this.evt = evt;
        // The try/finally makes the PassMaskWordsAspect advice run even if the
        // HasThreadContextAspect advice throws.
        try {
            HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
        } finally {
            PassMaskWordsAspect.aspectOf().ajc$after$org_fenlario_header_PassMaskWordsAspect$1$a7cdb9ae(this);
        }
    }

    @Override
    public String getSyncSignature() {
        // Tasks for the same app UUID share this signature.
        return msg.getUuid();
    }

    // Advice chain: AsyncBackupAspect -> LogSafeAspect -> body
    @Override
    public void run(SyncTaskChain taskChain) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$11$69ec0bb3(this);
        AsyncBackupAspect aspect = AsyncBackupAspect.aspectOf();
        Object[] os = new Object[] { this, taskChain };
        aspect.ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$12$6ac14efd(this,
                new AppCenterManagerImpl$7$AjcClosure3(os));
    }

    @Override
    public String getName() {
        // For example, UUID "abc" gives the name "delete-app-abc".
        return String.format("delete-app-%s", msg.getUuid());
    }

    static final void run_aroundBody0(AppCenterManagerImpl$7 self, SyncTaskChain taskChain) {
        // taskChain is passed twice, as the completion's backup argument and as the chain it
        // advances. The task itself never calls next(); the completion does that when the deletion
        // finishes.
        AppCenterManagerImpl.access$4(self.manager, self.msg.getUuid(),
                new AppCenterManagerImpl$7$1(self, taskChain, new AsyncBackup[0], self.evt, taskChain));
    }

    static final void run_aroundBody2(AppCenterManagerImpl$7 self, SyncTaskChain chain) {
        LogSafeAspect aspect = LogSafeAspect.aspectOf();
        Object[] os = new Object[] { self, chain };
        aspect.ajc$around$org_fenlario_core_aspect_LogSafeAspect$1$bd747a33(self, new AppCenterManagerImpl$7$AjcClosure1(os));
    }
}
