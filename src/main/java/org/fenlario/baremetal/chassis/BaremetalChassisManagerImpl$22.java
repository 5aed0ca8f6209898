/*
 * Answers an inspect-chassis request once the inspection reports back. success and fail first
 * apply a thread-context before advice, then hand a closure through the AsyncBackup around advice.
 * The closure reaches success_aroundBody2 or fail_aroundBody6, which wraps a further closure in
 * the CompletionSingleCall around advice that runs the matching body. On success the chassis row
 * is reloaded and its inventory returned; on failure the error code is returned, both on the same
 * reply and message.
 */
package org.fenlario.baremetal.chassis;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.CompletionSingleCallAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.baremetal.chassis.BaremetalChassisInventory;
import org.fenlario.header.baremetal.chassis.BaremetalChassisVO;
import org.fenlario.header.baremetal.chassis.InspectBaremetalChassisMsg;
import org.fenlario.header.baremetal.chassis.InspectBaremetalChassisReply;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.Completion;
import org.fenlario.header.errorcode.ErrorCode;

class BaremetalChassisManagerImpl$22 extends Completion {
    final BaremetalChassisManagerImpl manager;
    private final InspectBaremetalChassisReply reply;
    /**
     * Holds the chassis record as it was when this completion was created; success reloads it
     * instead of using this copy directly.
     */
    private final BaremetalChassisVO bmc;
    private final InspectBaremetalChassisMsg msg;

    BaremetalChassisManagerImpl$22(BaremetalChassisManagerImpl impl, AsyncBackup backup, AsyncBackup[] backups, InspectBaremetalChassisReply inspectReply, BaremetalChassisVO chassis, InspectBaremetalChassisMsg inspectMsg) {
        super(backup, backups);
        manager = impl;
        reply = inspectReply;
        bmc = chassis;
        msg = inspectMsg;
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    @Override
    public void success() {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$2$dd2b97fc(this);
        // advice chain: AsyncBackup -> CompletionSingleCall -> success_aroundBody0
        AsyncBackupAspect aspect = AsyncBackupAspect.aspectOf();
        // Only the completion itself is captured, because success takes no argument.
        Object[] os = new Object[1];
        os[0] = this;
        aspect.ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$1$cecd1872(this,
                new BaremetalChassisManagerImpl$22$AjcClosure3(os));
    }

    @Override
    public void fail(ErrorCode errorCode) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$3$2310c27(this);
        // advice chain: AsyncBackup -> CompletionSingleCall -> fail_aroundBody4
        AsyncBackupAspect aspect = AsyncBackupAspect.aspectOf();
        // Slot 1 holds the error code, and the closures pass state[1] on as the argument to
        // fail_aroundBody4.
        Object[] os = new Object[2];
        os[0] = this;
        os[1] = errorCode;
        aspect.ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$2$22c2a4f1(this,
                new BaremetalChassisManagerImpl$22$AjcClosure7(os));
    }

    static final void success_aroundBody0(BaremetalChassisManagerImpl$22 self) {
        // Reloading fetches the row again through dbf, so the inventory is built from the stored
        // state at reply time rather than from the copy held in bmc.
        BaremetalChassisVO vo = (BaremetalChassisVO) self.manager.dbf.reload(self.bmc);
        self.reply.setInventory(BaremetalChassisInventory.valueOf(vo));
        self.manager.bus.reply(self.msg, self.reply);
    }

    static final void success_aroundBody2(BaremetalChassisManagerImpl$22 self) {
        CompletionSingleCallAspect aspect = CompletionSingleCallAspect.aspectOf();
        Object[] os = new Object[1];
        os[0] = self;
        aspect.ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$1$cecd1872(self,
                new BaremetalChassisManagerImpl$22$AjcClosure1(os));
    }

    static final void fail_aroundBody4(BaremetalChassisManagerImpl$22 self, ErrorCode errorCode) {
        // The failure reply carries only the error; no inventory is set.
        self.reply.setError(errorCode);
        self.manager.bus.reply(self.msg, self.reply);
    }

    static final void fail_aroundBody6(BaremetalChassisManagerImpl$22 self, ErrorCode errorCode) {
        CompletionSingleCallAspect aspect = CompletionSingleCallAspect.aspectOf();
        Object[] os = new Object[2];
        os[0] = self;
        os[1] = errorCode;
        aspect.ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$2$4b6fbdf7(self,
                new BaremetalChassisManagerImpl$22$AjcClosure5(os));
    }
}
