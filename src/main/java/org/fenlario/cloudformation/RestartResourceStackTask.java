/*
 * Chain task that restarts a resource stack for an API restart message. run applies the
 * thread-context advice and then the async-backup around-advice, using a closure that holds the
 * task and the chain. logSafeRestartStack wraps a further closure in the log-safe around-advice.
 * doRestartStack builds the reply event from the message id and asks the manager to restart the
 * stack, passing a completion that holds the chain.
 */
package org.fenlario.cloudformation;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.LogSafeAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.core.thread.ChainTask;
import org.fenlario.core.thread.SyncTaskChain;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.PassMaskWordsAspect;
import org.fenlario.header.cloudformation.APIRestartResourceStackEvent;
import org.fenlario.header.cloudformation.APIRestartResourceStackMsg;
import org.fenlario.header.core.AsyncBackup;

class RestartResourceStackTask extends ChainTask {
    final CloudFormationManagerImpl manager;
    private final APIRestartResourceStackMsg msg;

    RestartResourceStackTask(final CloudFormationManagerImpl manager, final AsyncBackup target, final AsyncBackup[] backups, final APIRestartResourceStackMsg msg) {
        super(target, backups);
        this.manager = manager;
        this.msg = msg;
        // Because of the try/finally, the mask-words after-advice still runs even if the
        // thread-context advice throws.
        try {
            HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
        } finally {
            PassMaskWordsAspect.aspectOf().ajc$after$org_fenlario_header_PassMaskWordsAspect$1$a7cdb9ae(this);
        }
    }

    @Override
    public String getSyncSignature() {
        // The signature comes from the message uuid, so a uuid of abc gives
        // restart-resource-stack-abc, and two messages for the same uuid yield equal signatures.
        return String.format("restart-resource-stack-%s", msg.getUuid());
    }

    @Override
    public void run(final SyncTaskChain chain) {
        // thread context, then async backup around the log-safe restart
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$11$69ec0bb3(this);
        AsyncBackupAspect aspect = AsyncBackupAspect.aspectOf();
        // Index 0 is the task and index 1 the chain, so the closure can reach both.
        Object[] os = new Object[2];
        os[0] = this;
        os[1] = chain;
        aspect.ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$12$6ac14efd(this,
                new RestartResourceStackTaskClosure3(os));
    }

    static final void doRestartStack(final RestartResourceStackTask task, final SyncTaskChain chain) {
        // The event is keyed by the message id, not the stack uuid, which ties the reply to this
        // request.
        APIRestartResourceStackEvent evt = new APIRestartResourceStackEvent(task.msg.getId());

        // The chain is passed twice, once as the completion's backup target and once as its own
        // argument; the empty array adds no further backups.
        task.manager.restartStack(task.msg, new RestartResourceStackTaskCompletion(task, chain, new AsyncBackup[0], evt, chain));
    }

    static final void logSafeRestartStack(final RestartResourceStackTask task, final SyncTaskChain chain) {
        // Puts the task and chain into the closure that the log-safe around-advice runs.
        LogSafeAspect aspect = LogSafeAspect.aspectOf();
        Object[] os = new Object[2];
        os[0] = task;
        os[1] = chain;
        aspect.ajc$around$org_fenlario_core_aspect_LogSafeAspect$1$bd747a33(task,
                new RestartResourceStackTaskClosure1(os));
    }

    @Override
    public String getName() {
        // Reuses the sync signature as the display name, so both strings always match.
        return getSyncSignature();
    }
}
