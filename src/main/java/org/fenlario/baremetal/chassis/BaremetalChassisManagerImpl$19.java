/*
 * Bus callback for a batch chassis-create request: it fills the API event from the reply and
 * publishes it. run calls the thread-context aspect, stores itself and the reply in a two-slot
 * array, and passes a closure over that array to the async-backup around advice. The advice
 * reaches run_aroundBody0 through that closure. The event is held from construction until the
 * reply arrives, and the manager's bus is used to publish it.
 */
package org.fenlario.baremetal.chassis;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.core.cloudbus.CloudBusCallBack;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.baremetal.chassis.APIBatchCreateBaremetalChassisEvent;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.longjob.SubmitLongJobReply;
import org.fenlario.header.message.MessageReply;

class BaremetalChassisManagerImpl$19 extends CloudBusCallBack {
    final BaremetalChassisManagerImpl manager;
    private final APIBatchCreateBaremetalChassisEvent evt;
    
    BaremetalChassisManagerImpl$19(BaremetalChassisManagerImpl manager, AsyncBackup backup, AsyncBackup[] backups, APIBatchCreateBaremetalChassisEvent evt) {
        super(backup, backups);
        this.manager = manager;
        this.evt = evt;
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }
    
    
    public void run(final MessageReply reply) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$9$53dc98a(this);
        Object[] args = new Object[2];
        args[0] = this;
        args[1] = reply;
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$10$f9de9980(this, new BaremetalChassisManagerImpl$19$AjcClosure1(args));
    }
    
    static final void run_aroundBody0(BaremetalChassisManagerImpl$19 self, MessageReply reply) {
        // On failure the reply's error is set on the event; otherwise the reply is cast to
        // SubmitLongJobReply and its inventory is set. The event is always published.
        if (!reply.isSuccess()) {
            self.evt.setError(reply.getError());
            self.manager.bus.publish(self.evt);
            return;
        }
        // A successful reply must cast to SubmitLongJobReply; any other type throws
        // ClassCastException here, and the event is then not published.
        SubmitLongJobReply rly = (SubmitLongJobReply)reply.castReply();
                        self.evt.setInventory(rly.getInventory());
                        self.manager.bus.publish(self.evt);
    }
}
