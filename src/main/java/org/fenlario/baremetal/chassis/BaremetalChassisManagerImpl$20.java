/*
 * Handles one create-chassis request as a task in a SyncTaskChain. run first applies the
 * thread-context before advice, then hands a closure through the AsyncBackup and LogSafe around
 * advice down to run_aroundBody0. That body checks the license, validates, replies on the bus with
 * either the error or the new chassis inventory, and then releases the chain with next(). The
 * manager reference supplies the license check, validator, VO creation and bus.
 */
package org.fenlario.baremetal.chassis;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.LogSafeAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.core.thread.ChainTask;
import org.fenlario.core.thread.SyncTaskChain;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.PassMaskWordsAspect;
import org.fenlario.header.baremetal.chassis.BaremetalChassisInventory;
import org.fenlario.header.baremetal.chassis.CreateBaremetalChassisMsg;
import org.fenlario.header.baremetal.chassis.CreateBaremetalChassisReply;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.errorcode.ErrorCode;

class BaremetalChassisManagerImpl$20 extends ChainTask {
    final BaremetalChassisManagerImpl manager;
    private final CreateBaremetalChassisMsg msg;
    private final CreateBaremetalChassisReply reply;

    BaremetalChassisManagerImpl$20(BaremetalChassisManagerImpl impl, AsyncBackup backup, AsyncBackup[] backups, CreateBaremetalChassisMsg createMsg, CreateBaremetalChassisReply createReply) {
        super(backup, backups);
        manager = impl;
        msg = createMsg;
        reply = createReply;
        // The finally block makes the PassMaskWords after advice run even when the thread-context
        // after advice throws.
        try {
            HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
        } finally {
            PassMaskWordsAspect.aspectOf().ajc$after$org_fenlario_header_PassMaskWordsAspect$1$a7cdb9ae(this);
        }
    }

    @Override
    public String getSyncSignature() {
        // A fixed string, so every instance of this task reports the same signature; getName
        // returns it too.
        return "create-baremetal-chassis-with-license-checking";
    }

    @Override
    public void run(final SyncTaskChain chain) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$11$69ec0bb3(this);
        // advice chain: AsyncBackup -> LogSafe -> run_aroundBody0
        AsyncBackupAspect aspect = AsyncBackupAspect.aspectOf();
        // Slot 0 carries the task and slot 1 the chain, and the closures read them back by these
        // positions.
        Object[] os = new Object[2];
        os[0] = this;
        os[1] = chain;
        aspect.ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$12$6ac14efd(this,
                new BaremetalChassisManagerImpl$20$AjcClosure3(os));
    }

    @Override
    public String getName() {
        return getSyncSignature();
    }

    static final void run_aroundBody0(BaremetalChassisManagerImpl$20 self, SyncTaskChain chain) {
        // The validator runs only when the license check returns null, so a license error is the
        // one reported and validation is skipped.
        ErrorCode err = self.manager.checkBaremetalLicense(self.msg);
        if (err == null) {
            err = self.manager.chassisValidator.validate(self.msg);
        }

        if (err != null) {
            self.reply.setError(err);
        } else {
            self.reply.setInventory(BaremetalChassisInventory.valueOf(self.manager.createBaremetalChassisVO(self.msg)));
        }

        // The reply goes out on both paths before next(); an exception from VO creation or from
        // the reply skips next() in this method.
        self.manager.bus.reply(self.msg, self.reply);
        chain.next();
    }

    static final void run_aroundBody2(BaremetalChassisManagerImpl$20 self, SyncTaskChain chain) {
        LogSafeAspect aspect = LogSafeAspect.aspectOf();
        Object[] os = new Object[2];
        os[0] = self;
        os[1] = chain;
        aspect.ajc$around$org_fenlario_core_aspect_LogSafeAspect$1$bd747a33(self,
                new BaremetalChassisManagerImpl$20$AjcClosure1(os));
    }
}
