/*
 * Queues creation of a stack from a publish app as a chain task. Its sync signature is its name,
 * built from the message's app uuid, so tasks for the same app share a signature. run sets thread
 * context, then passes through the async-backup and log-safe around advice. Only then does
 * run_aroundBody0 ask the manager to create the stack, supplying a completion that publishes the
 * event and advances the chain.
 */
package org.fenlario.appcenter;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.LogSafeAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.core.thread.ChainTask;
import org.fenlario.core.thread.SyncTaskChain;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.PassMaskWordsAspect;
import org.fenlario.header.appcenter.APICreateResourceStackFromAppMsg;
import org.fenlario.header.cloudformation.APICreateResourceStackEvent;
import org.fenlario.header.core.AsyncBackup;

class CreateResourceStackTask extends ChainTask {
    final AppCenterManagerImpl manager;
    private final APICreateResourceStackFromAppMsg msg;
    private final APICreateResourceStackEvent evt;

    CreateResourceStackTask(AppCenterManagerImpl manager, AsyncBackup ab,
                            AsyncBackup[] bs, APICreateResourceStackFromAppMsg msg,
                            APICreateResourceStackEvent evt) {
        super(ab, bs);
        this.manager = manager;
        this.msg = msg;
        this.evt = evt;
        // The finally block makes sure the mask-words after-advice still runs if the
        // thread-context advice throws.
        try {
            HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
        } finally {
            PassMaskWordsAspect.aspectOf().ajc$after$org_fenlario_header_PassMaskWordsAspect$1$a7cdb9ae(this);
        }
    }

    @Override
    public String getSyncSignature() {
        // Tied to getName, so changing the name format also changes which tasks share a signature.
        return getName();
    }

    // the body runs inside the async-backup aspect, then the log-safe aspect
    @Override
    public void run(SyncTaskChain taskChain) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$11$69ec0bb3(this);
        AsyncBackupAspect aspect = AsyncBackupAspect.aspectOf();
        Object[] args = new Object[2];
        args[0] = this;
        args[1] = taskChain;
        aspect.ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$12$6ac14efd(this,
                new CreateResourceStackTask$AjcClosure3(args));
    }

    @Override
    public String getName() {
        // For app uuid "abc" this gives "create-app-from-publishapp-abc".
        return String.format("create-app-from-publishapp-%s", msg.getAppUuid());
    }

    static final void run_aroundBody0(CreateResourceStackTask task, SyncTaskChain taskChain) {
        // The chain itself is passed as the completion's async backup, with an empty backup array,
        // and again as the chain the completion advances.
        task.manager.createStackFromPublishApp(task.msg, new CreateResourceStackTaskCompletion(task, taskChain,
                new AsyncBackup[0], task.evt, taskChain));
    }

    static final void run_aroundBody2(CreateResourceStackTask task, SyncTaskChain taskChain) {
        LogSafeAspect aspect = LogSafeAspect.aspectOf();
        Object[] args = new Object[2];
        args[0] = task;
        args[1] = taskChain;
        aspect.ajc$around$org_fenlario_core_aspect_LogSafeAspect$1$bd747a33(task,
                new CreateResourceStackTask$AjcClosure1(args));
    }
}
