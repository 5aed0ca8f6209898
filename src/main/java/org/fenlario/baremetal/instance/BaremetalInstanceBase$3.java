/*
 * Chain task that destroys one baremetal instance in response to a DestroyBaremetalInstanceMsg.
 * Its run first sets the thread context, then enters the async backup around advice, whose closure
 * calls run_aroundBody2, which wraps the body in the log-safe advice. The body asks the owning
 * instance base for a deletion policy derived from the message and starts the destroy. It hands a
 * completion callback the message, a fresh reply and the chain. The task's name and its sync
 * signature are both keyed on the instance uuid.
 */
package org.fenlario.baremetal.instance;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.LogSafeAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.core.thread.ChainTask;
import org.fenlario.core.thread.SyncTaskChain;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.PassMaskWordsAspect;
import org.fenlario.header.baremetal.instance.BaremetalInstanceDeletionPolicyManager;
import org.fenlario.header.baremetal.instance.DestroyBaremetalInstanceMsg;
import org.fenlario.header.baremetal.instance.DestroyBaremetalInstanceReply;
import org.fenlario.header.core.AsyncBackup;

class BaremetalInstanceBase$3 extends ChainTask {
    final BaremetalInstanceBase base;
    private final DestroyBaremetalInstanceMsg msg;

    BaremetalInstanceBase$3(BaremetalInstanceBase base, AsyncBackup backup, AsyncBackup[] backups, DestroyBaremetalInstanceMsg msg) {
        super( backup, backups );
        this.base = base;
        this.msg = msg;
        try {
            // The finally makes the mask-words after advice run even if the thread-context after
            // advice throws.
            HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
        } finally {
            PassMaskWordsAspect.aspectOf().ajc$after$org_fenlario_header_PassMaskWordsAspect$1$a7cdb9ae(this);
        }
    }

    @Override
    public String getSyncSignature() {
        // Every task for the same instance yields the same string, e.g. uuid abc gives
        // sync-signature-of-baremetal-instance-abc.
        return "sync-signature-of-baremetal-instance-" + base.self.getUuid();
    }

    // the task body runs wrapped by the thread context and async backup aspects
    @Override
    public void run(SyncTaskChain chain) {
        // The before advice runs first, so the thread context is in place before the backup advice
        // and the body execute.
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$11$69ec0bb3(this);
        AsyncBackupAspect aspect = AsyncBackupAspect.aspectOf();
        aspect.ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$12$6ac14efd(this,
                new BaremetalInstanceBase$3$AjcClosure3(new Object[]{this, chain}));
    }


    @Override
    public String getName() {
        return getSyncSignature();
    }

    static final void run_aroundBody0(BaremetalInstanceBase$3 task, SyncTaskChain chain) {
        BaremetalInstanceDeletionPolicyManager.BaremetalInstanceDeletionPolicy deletionPolicy =
                task.base.getBaremetalDeletionPolicy(task.msg);
        DestroyBaremetalInstanceReply reply = new DestroyBaremetalInstanceReply();
        task.base.destroy(deletionPolicy,
                new BaremetalInstanceBase$3$1(task, chain, new AsyncBackup[0], task.msg, reply, chain));
    }

    // wraps the task body in the log-safe aspect
    static final void run_aroundBody2(BaremetalInstanceBase$3 task, SyncTaskChain chain) {
        LogSafeAspect aspect = LogSafeAspect.aspectOf();
        aspect.ajc$around$org_fenlario_core_aspect_LogSafeAspect$1$bd747a33(task,
                new BaremetalInstanceBase$3$AjcClosure1(new Object[]{task, chain}));
    }
}
