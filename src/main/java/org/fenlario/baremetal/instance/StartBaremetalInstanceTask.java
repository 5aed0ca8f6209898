/*
 * Chain task that runs one StartBaremetalInstanceMsg through BaremetalInstanceBase.handle, with a
 * sync signature derived from the message uuid. run sets the thread context and enters
 * AsyncBackupAspect's around advice, which reaches runAdvice. runAdvice in turn wraps runBody in
 * LogSafeAspect's around advice. runBody hands the message to handle along with a
 * StartBaremetalInstanceCompletion that sends the reply and advances the chain.
 */
package org.fenlario.baremetal.instance;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.LogSafeAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.core.thread.ChainTask;
import org.fenlario.core.thread.SyncTaskChain;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.PassMaskWordsAspect;
import org.fenlario.header.baremetal.instance.StartBaremetalInstanceMsg;
import org.fenlario.header.core.AsyncBackup;

class StartBaremetalInstanceTask extends ChainTask {
    final BaremetalInstanceBase base;
    private final StartBaremetalInstanceMsg msg;

    StartBaremetalInstanceTask(BaremetalInstanceBase base, AsyncBackup asyncBackup,
                               AsyncBackup[] otherBackups, StartBaremetalInstanceMsg msg) {
        super(asyncBackup, otherBackups);
        this.base = base;
        this.msg = msg;
        // The finally makes the PassMaskWordsAspect call run even if the thread-context call
        // throws.
        try {
            HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
        } finally {
            PassMaskWordsAspect.aspectOf().ajc$after$org_fenlario_header_PassMaskWordsAspect$1$a7cdb9ae(this);
        }
    }

    @Override
    public String getSyncSignature() {
        // Example: a message with uuid abc yields start-baremetal-instance-abc, so every message
        // with the same uuid gets the same signature.
        return String.format("start-baremetal-instance-%s", msg.getUuid());
    }

    @Override
    public void run(final SyncTaskChain chain) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$11$69ec0bb3(this);
        AsyncBackupAspect aspect = AsyncBackupAspect.aspectOf();
        Object[] state = new Object[2];
        state[0] = this;
        state[1] = chain;
        aspect.ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$12$6ac14efd(this, new org.fenlario.baremetal.instance.StartBaremetalInstanceTask$RunClosure(state));
    }

    @Override
    public String getName() {
        return getSyncSignature();
    }

// the chain itself is the async backup of the completion
static final void runBody (org.fenlario.baremetal.instance.StartBaremetalInstanceTask task, final org.fenlario.core.thread.SyncTaskChain chain) {task.base.handle(task.msg, new StartBaremetalInstanceCompletion(task, chain, new AsyncBackup[0], task.msg, chain));}

/**
 * Runs inside AsyncBackupAspect's advice and adds LogSafeAspect's around advice before runBody;
 * slot 1 carries the chain, which RunBodyClosure reads back.
 */
static final void runAdvice (org.fenlario.baremetal.instance.StartBaremetalInstanceTask task, org.fenlario.core.thread.SyncTaskChain chain) {LogSafeAspect aspect = LogSafeAspect.aspectOf();
        Object[] state = new Object[2];
        state[0] = task;
        state[1] = chain;
        aspect.ajc$around$org_fenlario_core_aspect_LogSafeAspect$1$bd747a33(task, new org.fenlario.baremetal.instance.StartBaremetalInstanceTask$RunBodyClosure(state));}
}
