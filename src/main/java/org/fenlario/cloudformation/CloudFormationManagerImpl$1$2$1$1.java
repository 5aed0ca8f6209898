/*
 * Receives the outcome of the asynchronous stack creation and releases both the workflow and the
 * sync task chain. Each public callback first sets the thread context, then passes a closure to
 * the async-backup around advice. That closure's body passes a second closure to the completion
 * single-call advice, and only that innermost closure runs the real handler. On success the
 * inventory is put into the reply and the flow proceeds; on failure the flow is failed with the
 * error code. In both paths chain.next() runs after the trigger call.
 */
package org.fenlario.cloudformation;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.CompletionSingleCallAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.core.thread.SyncTaskChain;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.cloudformation.CreateStackResourceReply;
import org.fenlario.header.cloudformation.ResourceStackInventory;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.ReturnValueCompletion;
import org.fenlario.header.core.workflow.FlowTrigger;
import org.fenlario.header.errorcode.ErrorCode;

class CloudFormationManagerImpl$1$2$1$1 extends ReturnValueCompletion<ResourceStackInventory> {
    final CloudFormationManagerImpl$1$2$1 outer;
    /**
     * Reply object passed in by the enclosing task; success writes the created inventory into it.
     */
    private final CreateStackResourceReply sreply;
    private final FlowTrigger trigger;
    private final SyncTaskChain chain;

    CloudFormationManagerImpl$1$2$1$1(CloudFormationManagerImpl$1$2$1 outer, AsyncBackup backup, AsyncBackup[] backups, CreateStackResourceReply sreply, FlowTrigger trigger, SyncTaskChain chain) {
        super(backup, backups);
        this.outer = outer;
        this.sreply = sreply;
        this.trigger = trigger;
        this.chain = chain;
        // Runs the thread-context after advice only once all fields have been assigned.
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    @Override
    public void success(ResourceStackInventory inv) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$4$1c333b0d(this);
        AsyncBackupAspect aspect = AsyncBackupAspect.aspectOf();
        Object[] args = new Object[2];
        args[0] = this;
        args[1] = inv;
        // AjcClosure3 leads to success_aroundBody2, which adds the single-call advice before the
        // real body runs.
        aspect.ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$3$993caa57(this,
                new CloudFormationManagerImpl$1$2$1$1$AjcClosure3(args));
    }

    @Override
    public void fail(ErrorCode errorCode) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$5$7ca6ec36(this);
        AsyncBackupAspect aspect = AsyncBackupAspect.aspectOf();
        Object[] args = new Object[2];
        args[0] = this;
        args[1] = errorCode;
        // AjcClosure7 leads to fail_aroundBody6 and from there, through the single-call advice, to
        // fail_aroundBody4.
        aspect.ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$4$93d2d12c(this,
                new CloudFormationManagerImpl$1$2$1$1$AjcClosure7(args));
    }

    // actual success handling, run inside the single-call advice
    static final void success_aroundBody0(CloudFormationManagerImpl$1$2$1$1 self, ResourceStackInventory inv) {
        self.sreply.setInventory(inv);
        // The trigger is advanced before the chain, so the flow is moved on before the chain is
        // told to continue; swapping the two calls changes that order.
        self.trigger.next();
        self.chain.next();
    }

    static final void success_aroundBody2(CloudFormationManagerImpl$1$2$1$1 self, ResourceStackInventory inv) {
        CompletionSingleCallAspect aspect = CompletionSingleCallAspect.aspectOf();
        Object[] args = new Object[2];
        args[0] = self;
        args[1] = inv;
        aspect.ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$3$788c73d1(self,
                new CloudFormationManagerImpl$1$2$1$1$AjcClosure1(args));
    }

    // actual failure handling, run inside the single-call advice
    static final void fail_aroundBody4(CloudFormationManagerImpl$1$2$1$1 self, ErrorCode errorCode) {
        // The chain is advanced on failure too, exactly as on success, so both outcomes release
        // it.
        self.trigger.fail(errorCode);
        self.chain.next();
    }

    static final void fail_aroundBody6(CloudFormationManagerImpl$1$2$1$1 self, ErrorCode errorCode) {
        CompletionSingleCallAspect aspect = CompletionSingleCallAspect.aspectOf();
        Object[] args = new Object[2];
        args[0] = self;
        args[1] = errorCode;
        aspect.ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$4$67db9e5c(self,
                new CloudFormationManagerImpl$1$2$1$1$AjcClosure5(args));
    }
}
