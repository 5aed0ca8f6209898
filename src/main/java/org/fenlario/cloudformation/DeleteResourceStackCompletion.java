/*
 * Finishes a stack deletion started by DeleteResourceStackChainTask. On success it publishes the
 * API delete event. On failure it sets the error on that event and publishes it. In both cases it
 * then calls next on the sync task chain. success and fail each enter the thread-context and
 * async-backup advice with a closure, and success_aroundBody2 and fail_aroundBody6 each enter the
 * single-call advice with a further closure.
 */
package org.fenlario.cloudformation;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.CompletionSingleCallAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.core.thread.SyncTaskChain;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.cloudformation.APIDeleteResourceStackEvent;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.Completion;
import org.fenlario.header.errorcode.ErrorCode;

class DeleteResourceStackCompletion extends Completion
{
    final DeleteResourceStackChainTask task;

    private final APIDeleteResourceStackEvent evt;
    private final SyncTaskChain chain;

    DeleteResourceStackCompletion(DeleteResourceStackChainTask task,
                               AsyncBackup asyncBackup,
                               AsyncBackup[] asyncBackups,
                               APIDeleteResourceStackEvent evt,
                               SyncTaskChain chain)
    { super(asyncBackup, asyncBackups);
        this.task = task;
        this.evt = evt;
        this.chain = chain;
        // The thread-context advice runs after all three fields are set.
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    @Override
    public void success()
    {
        // On each call, the thread-context advice runs before the async-backup around advice,
        // which gets a closure holding only this completion.
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$2$dd2b97fc(this);
        AsyncBackupAspect aspect = AsyncBackupAspect.aspectOf();
        Object[] args = new Object[1];
        args[0] = this;
        aspect.ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$1$cecd1872(this,
                new CloudFormationManagerImpl$11$1$AjcClosure3(args));
    }

    @Override
    public void fail(final ErrorCode errorCode)
    {
        // Same entry sequence as success, with the error code added as the second closure
        // argument.
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$3$2310c27(this);
        AsyncBackupAspect aspect = AsyncBackupAspect.aspectOf();
        Object[] args = new Object[2];
        args[0] = this;
        args[1] = errorCode;
        aspect.ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$2$22c2a4f1(this,
                new CloudFormationManagerImpl$11$1$AjcClosure7(args));
    }

    // actual success logic, reached through the single-call guard below
    static final void success_aroundBody0(DeleteResourceStackCompletion completion)
    {
        // The event is published before the chain is advanced.
        completion.task.manager.bus.publish(completion.evt);
        // Both outcomes end with next, so the chain advances whether deleteStack succeeds or
        // fails.
        completion.chain.next();
    }

    static final void success_aroundBody2(DeleteResourceStackCompletion completion)
    {
        // Wraps the success body in the single-call around advice. The closure carries only the
        // completion.
        CompletionSingleCallAspect aspect = CompletionSingleCallAspect.aspectOf();
        Object[] args = new Object[1];
        args[0] = completion;
        aspect.ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$1$cecd1872(completion,
                new CloudFormationManagerImpl$11$1$AjcClosure1(args));
    }

    // actual failure logic, reached through the single-call guard below
    static final void fail_aroundBody4(DeleteResourceStackCompletion completion, ErrorCode errorCode)
    {
        // The error is set before publishing, so the one published event carries it.
        completion.evt.setError(errorCode);
        completion.task.manager.bus.publish(completion.evt);
        // The chain advances after a failure too, just as after a success.
        completion.chain.next();
    }

    static final void fail_aroundBody6(DeleteResourceStackCompletion completion, ErrorCode errorCode)
    {
        // Wraps the failure body in the single-call around advice. The error code is the closure's
        // second argument.
        CompletionSingleCallAspect aspect = CompletionSingleCallAspect.aspectOf();
        Object[] args = new Object[2];
        args[0] = completion;
        args[1] = errorCode;
        aspect.ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$2$4b6fbdf7(completion,
                new CloudFormationManagerImpl$11$1$AjcClosure5(args));
    }
}
