/*
 * Runs a resource stack deletion as a sync chain task. run asks the manager to delete the stack
 * named by the message uuid and hands it a DeleteResourceStackCompletion, which publishes the API
 * event and advances the chain. Control passes through two advice layers. run enters the
 * thread-context and async-backup advice, whose closure calls run_aroundBody2. That method enters
 * the log-safe advice, whose closure calls run_aroundBody0.
 */
package org.fenlario.cloudformation;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.LogSafeAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.core.thread.ChainTask;
import org.fenlario.core.thread.SyncTaskChain;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.PassMaskWordsAspect;
import org.fenlario.header.cloudformation.APIDeleteResourceStackEvent;
import org.fenlario.header.cloudformation.APIDeleteResourceStackMsg;
import org.fenlario.header.core.AsyncBackup;

class DeleteResourceStackChainTask extends ChainTask
{
    final CloudFormationManagerImpl manager;

    private final APIDeleteResourceStackMsg msg;
    private final APIDeleteResourceStackEvent evt;

    DeleteResourceStackChainTask(final CloudFormationManagerImpl manager,
                              final AsyncBackup asyncBackup,
                              final AsyncBackup[] asyncBackups,
                              final APIDeleteResourceStackMsg msg,
                              final APIDeleteResourceStackEvent evt)
    { super(asyncBackup, asyncBackups);
        this.manager = manager;
        this.msg = msg;
        this.evt = evt;
        // The finally block makes the mask-words advice run even if the thread-context advice
        // throws.
        try {
            HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
        } finally {
            PassMaskWordsAspect.aspectOf().ajc$after$org_fenlario_header_PassMaskWordsAspect$1$a7cdb9ae(this);
        }
    }

    @Override
    public String getSyncSignature()
    {
        // The signature is the task name, so it includes the stack uuid from the message.
        return getName();
    }

    @Override
    public void run(final SyncTaskChain chain)
    {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$11$69ec0bb3(this);
        AsyncBackupAspect aspect = AsyncBackupAspect.aspectOf();
        Object[] args = new Object[2];
        args[0] = this;
        args[1] = chain;
        aspect.ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$12$6ac14efd(this,
                new DeleteResourceStackChainTaskAjcClosure3(args));
    }

    @Override
    public String getName()
    { return String.format("delete-daho-cloud-connection-%s", msg.getUuid());
    }

    // actual task body, reached through the log-safe wrapper below
    static final void run_aroundBody0(DeleteResourceStackChainTask task, SyncTaskChain chain)
    {
        // The chain goes to the completion, which calls next on success or failure. This method
        // never advances the chain itself.
        task.manager.deleteStack(task.msg.getUuid(), task.msg.getSession(), new DeleteResourceStackCompletion(task, chain, new AsyncBackup[0], task.evt, chain));
    }

    /**
     * Second layer: it wraps the task body in the log-safe around advice, with a closure holding
     * the task and the chain.
     */
    static final void run_aroundBody2(DeleteResourceStackChainTask task, SyncTaskChain chain)
    {
        LogSafeAspect aspect = LogSafeAspect.aspectOf();
        Object[] args = new Object[2];
        args[0] = task;
        args[1] = chain;
        aspect.ajc$around$org_fenlario_core_aspect_LogSafeAspect$1$bd747a33(task,
                new DeleteResourceStackChainTaskAjcClosure1(args));
    }
}
