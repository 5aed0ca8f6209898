/*
 * A chain task named "add-build-app" that passes its APIAddBuildAppMsg to
 * AppBuildSystemImpl.addBuildApp. It gives addBuildApp a new AppBuildSystemImpl$14$1 completion
 * that holds the event and the task chain. run sets the thread context and then enters
 * AsyncBackupAspect's around advice through AjcClosure3, which leads to run_aroundBody2.
 * run_aroundBody2 wraps LogSafeAspect's around advice through AjcClosure1, which finally calls
 * run_aroundBody0.
 */
package org.fenlario.appcenter.buildsystem;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.LogSafeAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.core.thread.ChainTask;
import org.fenlario.core.thread.SyncTaskChain;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.PassMaskWordsAspect;
import org.fenlario.header.buildapp.APIAddBuildAppEvent;
import org.fenlario.header.buildapp.APIAddBuildAppMsg;
import org.fenlario.header.core.AsyncBackup;

class AppBuildSystemImpl$14 extends ChainTask {
    final AppBuildSystemImpl impl;
    private final APIAddBuildAppMsg msg;
    private final APIAddBuildAppEvent evt;

    AppBuildSystemImpl$14(AppBuildSystemImpl impl, AsyncBackup backup, AsyncBackup[] backups,
            APIAddBuildAppMsg msg, APIAddBuildAppEvent evt) {
        super(backup, backups);
        this.impl = impl;
        this.msg = msg;
        this.evt = evt;
        try {
            // The PassMaskWordsAspect after advice sits in finally, so it still runs if the
            // HasThreadContextAspect advice throws.
            HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
        } finally {
            PassMaskWordsAspect.aspectOf().ajc$after$org_fenlario_header_PassMaskWordsAspect$1$a7cdb9ae(this);
        }
    }

    /**
     * The signature is the constant name, so every add-build-app task reports the same sync
     * signature, whatever its message.
     */
    public String getSyncSignature() {
        return getName();
    }

    public void run(SyncTaskChain taskChain) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$11$69ec0bb3(this);
        Object[] state = new Object[]{this, taskChain};
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$12$6ac14efd(this,
                new AppBuildSystemImpl$14$AjcClosure3(state));
    }

    @Override
    public String getName() {
        return "add-build-app";
    }

    // the actual task body, reached through the log-safe and async-backup closures
    static final void run_aroundBody0(AppBuildSystemImpl$14 task, SyncTaskChain taskChain) {
        // taskChain is passed twice: once in the backup slot, next to an empty backups array, and
        // once as the chain the completion keeps.
        task.impl.addBuildApp(task.msg,
                new AppBuildSystemImpl$14$1(task, taskChain, new AsyncBackup[0], task.evt, taskChain));
    }

    static final void run_aroundBody2(AppBuildSystemImpl$14 task, SyncTaskChain taskChain) {
        Object[] state = new Object[]{task, taskChain};
        LogSafeAspect.aspectOf().ajc$around$org_fenlario_core_aspect_LogSafeAspect$1$bd747a33(task,
                new AppBuildSystemImpl$14$AjcClosure1(state));
    }
}
