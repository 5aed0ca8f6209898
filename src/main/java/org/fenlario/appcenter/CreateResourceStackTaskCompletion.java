/*
 * Finishes a queued stack creation. The outcome is written into the API event, the event is
 * published on the manager's bus, and then the task chain is told to move on. Both success and
 * fail first set thread context, then go through the async-backup around advice and the
 * single-call around advice before reaching the body. Each layer is entered by a closure that
 * carries the completion and its argument.
 */
package org.fenlario.appcenter;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.CompletionSingleCallAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.core.thread.SyncTaskChain;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.cloudformation.APICreateResourceStackEvent;
import org.fenlario.header.cloudformation.ResourceStackInventory;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.ReturnValueCompletion;
import org.fenlario.header.errorcode.ErrorCode;

class CreateResourceStackTaskCompletion extends ReturnValueCompletion<ResourceStackInventory> {
    /**
     * Reached only to get the manager's bus; the task itself is not run from here.
     */
    final CreateResourceStackTask task;
    /**
     * Shared by both paths: success fills its inventory, fail fills its error, and the same event
     * is then published.
     */
    private final APICreateResourceStackEvent evt;
    /**
     * Advanced only after the event is published, in both paths.
     */
    private final SyncTaskChain taskChain;

    CreateResourceStackTaskCompletion(CreateResourceStackTask task, AsyncBackup ab,
                                      AsyncBackup[] bs, APICreateResourceStackEvent evt,
                                      SyncTaskChain taskChain) {
        super(ab, bs);
        this.task = task;
        this.evt = evt;
        this.taskChain = taskChain;
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    // the body runs inside the async-backup aspect, then the single-call aspect
    @Override
    public void success(ResourceStackInventory inv) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$4$1c333b0d(this);
        AsyncBackupAspect aspect = AsyncBackupAspect.aspectOf();
        Object[] args = new Object[2];
        args[0] = this;
        args[1] = inv;
        aspect.ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$3$993caa57(this,
                new CreateResourceStackTaskCompletion$AjcClosure3(args));
    }

    @Override
    public void fail(ErrorCode errorCode) {
        // Mirrors success, with the fail advice and the error code in place of the inventory.
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$5$7ca6ec36(this);
        AsyncBackupAspect aspect = AsyncBackupAspect.aspectOf();
        Object[] args = new Object[2];
        args[0] = this;
        args[1] = errorCode;
        aspect.ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$4$93d2d12c(this,
                new CreateResourceStackTaskCompletion$AjcClosure7(args));
    }

    static final void success_aroundBody0(CreateResourceStackTaskCompletion completion, ResourceStackInventory inv) {
        completion.evt.setInventory(inv);
        completion.task.manager.bus.publish(completion.evt);
        // Called after publish, so the event goes out before the chain moves on.
        completion.taskChain.next();
    }

    static final void success_aroundBody2(CreateResourceStackTaskCompletion completion, ResourceStackInventory inv) {
        // Second layer: the single-call advice wraps the body, which it reaches through closure 1.
        CompletionSingleCallAspect aspect = CompletionSingleCallAspect.aspectOf();
        Object[] args = new Object[2];
        args[0] = completion;
        args[1] = inv;
        aspect.ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$3$788c73d1(completion,
                new CreateResourceStackTaskCompletion$AjcClosure1(args));
    }

    static final void fail_aroundBody4(CreateResourceStackTaskCompletion completion, ErrorCode errorCode) {
        completion.evt.setError(errorCode);
        completion.task.manager.bus.publish(completion.evt);
        // Same order on failure: publish the error, then advance the chain.
        completion.taskChain.next();
    }

    static final void fail_aroundBody6(CreateResourceStackTaskCompletion completion, ErrorCode errorCode) {
        // Same layer for fail, proceeding through closure 5 into fail_aroundBody4.
        CompletionSingleCallAspect aspect = CompletionSingleCallAspect.aspectOf();
        Object[] args = new Object[2];
        args[0] = completion;
        args[1] = errorCode;
        aspect.ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$4$67db9e5c(completion,
                new CreateResourceStackTaskCompletion$AjcClosure5(args));
    }
}
