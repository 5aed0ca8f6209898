/*
 * Finishes a start-instance request. On success it replies to the original message with the
 * instance inventory; on failure it logs and replies with the error. Both paths then call next on
 * the sync chain. Each entry point first sets the thread context and then passes through two
 * around advices in turn: AsyncBackupAspect wraps success or fail, and inside it
 * CompletionSingleCallAspect wraps the body method. The four closure classes carry the completion,
 * plus the error code for fail, across these layers in state arrays.
 */
package org.fenlario.baremetal.instance;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.CompletionSingleCallAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.core.thread.SyncTaskChain;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.baremetal.instance.BaremetalInstanceInventory;
import org.fenlario.header.baremetal.instance.StartBaremetalInstanceMsg;
import org.fenlario.header.baremetal.instance.StartBaremetalInstanceReply;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.Completion;
import org.fenlario.header.errorcode.ErrorCode;

class StartBaremetalInstanceCompletion extends Completion {
    final StartBaremetalInstanceTask owner;
    private final StartBaremetalInstanceMsg msg;
    /**
     * Chain the owning task was run on; both body methods call next on it only after the reply has
     * been sent.
     */
    private final SyncTaskChain chain;

    StartBaremetalInstanceCompletion(StartBaremetalInstanceTask owner, AsyncBackup asyncBackup, AsyncBackup[] otherBackups,
                                     final StartBaremetalInstanceMsg msg, final SyncTaskChain chain) {
        super(asyncBackup, otherBackups);
        this.owner = owner;
        this.msg = msg;
        this.chain = chain;
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    @Override
    public void success() {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$2$dd2b97fc(this);
        AsyncBackupAspect aspect = AsyncBackupAspect.aspectOf();
        Object[] state = new Object[1];
        state[0] = this;
        aspect.ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$1$cecd1872(this, new org.fenlario.baremetal.instance.StartBaremetalInstanceCompletion$SuccessClosure(state));
    }

    @Override
    public void fail(final ErrorCode err) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$3$2310c27(this);
        AsyncBackupAspect aspect = AsyncBackupAspect.aspectOf();
        // Slot 1 carries the error code, and both FailClosure and FailBodyClosure read it from
        // there, so the slot order matters.
        Object[] state = new Object[2];
        state[0] = this;
        state[1] = err;
        aspect.ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$2$22c2a4f1(this, new org.fenlario.baremetal.instance.StartBaremetalInstanceCompletion$FailClosure(state));
    }

// replies with the started instance and releases the sync chain
static final void successBody (org.fenlario.baremetal.instance.StartBaremetalInstanceCompletion completion) {final StartBaremetalInstanceReply reply = new StartBaremetalInstanceReply();
        // The inventory is built from base.self at reply time, so it reflects whatever state
        // handle left on the instance.
        reply.setInventory(BaremetalInstanceInventory.valueOf(completion.owner.base.self));
        completion.owner.base.bus.reply(completion.msg, reply);
        // Called after bus.reply, so the requester's reply is sent before the chain moves on.
        completion.chain.next();}

// guards the success body so the completion is called only once
static final void successAdvice (org.fenlario.baremetal.instance.StartBaremetalInstanceCompletion completion) {CompletionSingleCallAspect aspect = CompletionSingleCallAspect.aspectOf();
        Object[] state = new Object[1];
        state[0] = completion;
        aspect.ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$1$cecd1872(completion, new org.fenlario.baremetal.instance.StartBaremetalInstanceCompletion$SuccessBodyClosure(state));}

// replies with the error and releases the sync chain
static final void failBody (org.fenlario.baremetal.instance.StartBaremetalInstanceCompletion completion
    , org.fenlario.header.errorcode.ErrorCode err) {BaremetalInstanceBase.logger.info(String.format("Failed to start baremetal instance[uuid:%s]", completion.owner.base.self.getUuid()));
        final StartBaremetalInstanceReply reply = new StartBaremetalInstanceReply();
        // Only the error is set, so no inventory is attached to a failed reply.
        reply.setError(err);
        completion.owner.base.bus.reply(completion.msg, reply);
        completion.chain.next();}

// guards the fail body so the completion is called only once
static final void failAdvice (org.fenlario.baremetal.instance.StartBaremetalInstanceCompletion completion, org.fenlario.header.errorcode.ErrorCode err) {CompletionSingleCallAspect aspect = CompletionSingleCallAspect.aspectOf();
        Object[] state = new Object[2];
        state[0] = completion;
        state[1] = err;
        aspect.ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$2$4b6fbdf7(completion, new org.fenlario.baremetal.instance.StartBaremetalInstanceCompletion$FailBodyClosure(state));}
}
