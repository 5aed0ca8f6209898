/*
 * Chain task that creates an application on a build system and reports the outcome on a given API
 * event. run() runs SetThreadContextAspect's before advice, then AsyncBackupAspect's around advice
 * with a closure to runLogSafe. runLogSafe wraps a second closure in LogSafeAspect's around
 * advice, and that closure calls runBody. runBody hands the message to impl.createApplication with
 * a CreateApplicationCompletion; that completion publishes the event and calls chain.next().
 */
package org.fenlario.appcenter.buildsystem;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.LogSafeAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.core.thread.ChainTask;
import org.fenlario.core.thread.SyncTaskChain;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.PassMaskWordsAspect;
import org.fenlario.header.buildapp.APICreateBuildAppEvent;
import org.fenlario.header.buildapp.APICreateBuildAppMsg;
import org.fenlario.header.core.AsyncBackup;

class CreateApplicationTask extends ChainTask {
    private final APICreateBuildAppMsg msg;
    /**
     * Implementation used for createApplication; the completion also reaches the bus through this
     * field.
     */
    final AppBuildSystemImpl impl;
    private final APICreateBuildAppEvent evt;

    CreateApplicationTask(AppBuildSystemImpl impl, AsyncBackup backup, AsyncBackup[] backups, APICreateBuildAppMsg msg, APICreateBuildAppEvent evt) {
        super(backup, backups);
        this.impl = impl;
        this.msg = msg;
        this.evt = evt;
        try {
            // Both after advices run once the fields are set; the finally makes
            // PassMaskWordsAspect's after advice run even if the HasThreadContextAspect call
            // throws.
            HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
        } finally {
            PassMaskWordsAspect.aspectOf().ajc$after$org_fenlario_header_PassMaskWordsAspect$1$a7cdb9ae(this);
        }
    }

    @Override
    public String getSyncSignature() {
        // The signature equals the name, so two requests for the same build system UUID get the
        // same signature.
        return getName();
    }

    @Override
    public void run(final SyncTaskChain chain) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$11$69ec0bb3(this);
        AsyncBackupAspect aspect = AsyncBackupAspect.aspectOf();
        // Slot 1 holds the chain; the closures read it from state[1].
        Object[] state = new Object[2];
        state[0] = this;
        state[1] = chain;
        aspect.ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$12$6ac14efd(this,
                new CreateApplicationTaskLogSafeClosure(state));
    }

    @Override
    public String getName() {
        // For a build system UUID of "abc", the name is "create-application-on-buildsystem-abc".
        return String.format("create-application-on-buildsystem-%s", msg.getBuildSystemUuid());
    }

    @Override
    protected int getSyncLevel() {
        return 2;
    }

    static final void runBody(CreateApplicationTask task, SyncTaskChain chain) {
        // The completion gets this task's evt, so the result or error lands on the event supplied
        // at construction.
        task.impl.createApplication(task.msg,
                new CreateApplicationCompletion(task, chain, new AsyncBackup[0], task.evt, chain));
    }

    static final void runLogSafe(CreateApplicationTask task, SyncTaskChain chain) {
        LogSafeAspect aspect = LogSafeAspect.aspectOf();
        Object[] state = new Object[2];
        state[0] = task;
        state[1] = chain;
        aspect.ajc$around$org_fenlario_core_aspect_LogSafeAspect$1$bd747a33(task, new CreateApplicationTaskBodyClosure(state));
    }
}
