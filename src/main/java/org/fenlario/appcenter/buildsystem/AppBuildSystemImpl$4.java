/*
 * Detaches a build system from a zone as one task in a sync task chain. run passes the request
 * message to the owning impl's detachBuildSystem, along with a completion that holds the detach
 * event and the task chain. Each call to run first sets the thread context, then hands a closure
 * to AsyncBackupAspect. run_aroundBody2 wraps LogSafeAspect around the innermost body,
 * run_aroundBody0. The message and event are set once in the constructor and read by run, getName
 * and getSyncSignature.
 */
package org.fenlario.appcenter.buildsystem;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.LogSafeAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.core.thread.ChainTask;
import org.fenlario.core.thread.SyncTaskChain;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.PassMaskWordsAspect;
import org.fenlario.header.buildsystem.APIDetachAppBuildSystemToZoneEvent;
import org.fenlario.header.buildsystem.APIDetachAppBuildSystemToZoneMsg;
import org.fenlario.header.core.AsyncBackup;

class AppBuildSystemImpl$4 extends ChainTask {

    /**
     * The owning service object; the innermost run body calls detachBuildSystem on it.
     */
    final AppBuildSystemImpl impl;

    AppBuildSystemImpl$4(final AppBuildSystemImpl impl, final AsyncBackup __ab, final AsyncBackup[] __abs, final APIDetachAppBuildSystemToZoneMsg msg, APIDetachAppBuildSystemToZoneEvent evt) {
        super(__ab, __abs);
        this.impl = impl;
        this.msg = msg;
        this.evt = evt;
        try {
            HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
        } finally {
            // Because this sits in finally, the PassMaskWords advice still runs when the
            // thread-context advice throws.
            PassMaskWordsAspect.aspectOf().ajc$after$org_fenlario_header_PassMaskWordsAspect$1$a7cdb9ae(this);
        }
    }

    private final APIDetachAppBuildSystemToZoneMsg msg;
    private final APIDetachAppBuildSystemToZoneEvent evt;

    /**
     * The signature is only the build-system UUID, with no zone UUID, so detaching one build
     * system from two different zones yields the same signature.
     */
    public String getSyncSignature() {
        return msg.getBuildSystemUuid();
    }

    public void run(final SyncTaskChain taskChain) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$11$69ec0bb3(this);
        // the body runs inside the AsyncBackup aspect, then the LogSafe aspect
        AsyncBackupAspect aspect = AsyncBackupAspect.aspectOf();
        // The closure reads the task at index 0 and the chain at index 1, so this order must match
        // what the closure casts.
        Object[] args = new Object[2];
        args[0] = this;
        args[1] = taskChain;
        aspect.ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$12$6ac14efd(this, new AppBuildSystemImpl$4$AjcClosure3(args));
    }

    public String getName() {
        // Gives each task a readable name; for build system b1 and zone z1 the name is
        // detach-buildsystem-b1-from-zone-z1.
        return String.format("detach-buildsystem-%s-from-zone-%s", msg.getBuildSystemUuid(), msg.getZoneUuid());
    }

    static final void run_aroundBody0(AppBuildSystemImpl$4 self, SyncTaskChain taskChain) {
        // The task chain goes to the completion twice: once as its async backup and once as the
        // chain it later advances.
        self.impl.detachBuildSystem(self.msg, new AppBuildSystemImpl$4$1(self, taskChain, new AsyncBackup[0], self.evt, taskChain));
    }

    static final void run_aroundBody2(AppBuildSystemImpl$4 self, SyncTaskChain taskChain) {
        // The middle layer of the nesting: LogSafeAspect runs around the closure that leads to the
        // innermost body.
        LogSafeAspect aspect = LogSafeAspect.aspectOf();
        Object[] args = new Object[2];
        args[0] = self;
        args[1] = taskChain;
        aspect.ajc$around$org_fenlario_core_aspect_LogSafeAspect$1$bd747a33(self, new AppBuildSystemImpl$4$AjcClosure1(args));
    }
}
