/*
 * Completion for an application-create request; it reports the result on the request's API event
 * and then frees the SyncTaskChain. success() and fail() run SetThreadContextAspect's before
 * advice, then go through AsyncBackupAspect's around advice to the SingleCall methods. Those wrap
 * the Body methods in CompletionSingleCallAspect's around advice. Both Body methods fill evt,
 * publish it on task.impl.bus and call chain.next(). The chain therefore advances whether the
 * create succeeded or failed, and the same event object carries either the inventory or the error.
 */
package org.fenlario.appcenter.buildsystem;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.CompletionSingleCallAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.core.thread.SyncTaskChain;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.buildapp.APICreateBuildAppEvent;
import org.fenlario.header.buildapp.BuildApplicationInventory;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.ReturnValueCompletion;
import org.fenlario.header.errorcode.ErrorCode;

class CreateApplicationCompletion extends ReturnValueCompletion<BuildApplicationInventory> {
    /**
     * Owning task; the bus used for publishing is reached through task.impl.
     */
    final CreateApplicationTask task;
    /**
     * Event passed in by CreateApplicationTask; each Body method fills and publishes this one
     * object.
     */
    private final APICreateBuildAppEvent evt;
    private final SyncTaskChain chain;

    /**
     * runBody passes the chain as backup, so the chain doubles as this completion's backup.
     */
    CreateApplicationCompletion(CreateApplicationTask task, AsyncBackup backup, AsyncBackup[] backups, APICreateBuildAppEvent evt, SyncTaskChain chain) {
        super(backup, backups);
        this.task = task;
        this.evt = evt;
        this.chain = chain;
        // HasThreadContextAspect's after advice runs once all fields are stored.
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    @Override
    public void success(BuildApplicationInventory returnValue) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$4$1c333b0d(this);
        AsyncBackupAspect aspect = AsyncBackupAspect.aspectOf();
        // Slot 1 holds the returned inventory; the success closures read it back from state[1].
        Object[] state = new Object[2];
        state[0] = this;
        state[1] = returnValue;
        aspect.ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$3$993caa57(this,
                new CreateApplicationCompletionSuccessClosure(state));
    }

    @Override
    public void fail(ErrorCode errorCode) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$5$7ca6ec36(this);
        AsyncBackupAspect aspect = AsyncBackupAspect.aspectOf();
        Object[] state = new Object[2];
        state[0] = this;
        // Slot 1 holds the error code, read back by the fail closures from state[1].
        state[1] = errorCode;
        aspect.ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$4$93d2d12c(this,
                new CreateApplicationCompletionFailClosure(state));
    }

    static final void successBody(CreateApplicationCompletion completion, BuildApplicationInventory returnValue) {
        // App metadata is cleared on the returned inventory before it is placed on the event, so
        // the published inventory never carries it.
        returnValue.setAppMetaData(null);
        completion.evt.setInventory(returnValue);
        // Publishing happens before chain.next(), so the event is out on the bus before the chain
        // is released.
        completion.task.impl.bus.publish(completion.evt);
        completion.chain.next();
    }

    static final void successSingleCall(CreateApplicationCompletion completion, BuildApplicationInventory returnValue) {
        CompletionSingleCallAspect aspect = CompletionSingleCallAspect.aspectOf();
        Object[] state = new Object[2];
        state[0] = completion;
        state[1] = returnValue;
        aspect.ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$3$788c73d1(completion,
                new CreateApplicationCompletionSuccessBodyClosure(state));
    }

    /**
     * Failure mirrors success: the same event gets the error instead of an inventory and is
     * published.
     */
    static final void failBody(CreateApplicationCompletion completion, ErrorCode errorCode) {
        completion.evt.setError(errorCode);
        completion.task.impl.bus.publish(completion.evt);
        // The chain is released on failure as well, so a failed create still lets the next queued
        // task run.
        completion.chain.next();
    }

    static final void failSingleCall(CreateApplicationCompletion completion, ErrorCode errorCode) {
        CompletionSingleCallAspect aspect = CompletionSingleCallAspect.aspectOf();
        Object[] state = new Object[2];
        state[0] = completion;
        state[1] = errorCode;
        aspect.ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$4$67db9e5c(completion,
                new CreateApplicationCompletionFailBodyClosure(state));
    }
}
