/*
 * Collects the reply to one chassis-create message during a batch loop. run applies a
 * thread-context before advice and passes a closure through the AsyncBackup around advice to
 * run_aroundBody0. That body turns the reply into a result, appends it to the results list it was
 * given, and signals the WhileCompletion.
 */
package org.fenlario.baremetal.chassis;

import java.util.List;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.core.cloudbus.CloudBusCallBack;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.baremetal.chassis.CreateBaremetalChassisMsg;
import org.fenlario.header.baremetal.chassis.CreateBaremetalChassisResult;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.WhileCompletion;
import org.fenlario.header.message.MessageReply;

class BaremetalChassisManagerImpl$23 extends CloudBusCallBack {
    final BaremetalChassisManagerImpl manager;
    private final CreateBaremetalChassisMsg cmsg;
    private final List results;
    private final WhileCompletion completion;

    BaremetalChassisManagerImpl$23(BaremetalChassisManagerImpl impl, AsyncBackup backup, AsyncBackup[] backups, CreateBaremetalChassisMsg createMsg, List resultList, WhileCompletion whileCompletion) {
        super(backup, backups);
        manager = impl;
        cmsg = createMsg;
        results = resultList;
        completion = whileCompletion;
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    @Override
    public void run(MessageReply reply) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$9$53dc98a(this);
        // advice chain: AsyncBackup -> run_aroundBody0
        AsyncBackupAspect aspect = AsyncBackupAspect.aspectOf();
        Object[] os = new Object[2];
        os[0] = this;
        os[1] = reply;
        aspect.ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$10$f9de9980(this,
                new BaremetalChassisManagerImpl$23$AjcClosure1(os));
    }

    static final void run_aroundBody0(BaremetalChassisManagerImpl$23 self, MessageReply reply) {
        // Address and port come from the sent message, not the reply, so each result names the
        // chassis it was requested for; the reply's error is stored as returned.
        CreateBaremetalChassisResult res = new CreateBaremetalChassisResult(self.cmsg.getIpmiAddress(), self.cmsg.getIpmiPort(), reply.getError());
        self.results.add(res);
        // done() follows the add, so the entry is in the list before the loop may advance; it is
        // called whether or not the reply carries an error.
        self.completion.done();
    }
}
