/*
 * Bus callback for a chassis inspect request that fills the API event from the reply and publishes
 * it. run applies SetThreadContextAspect before-advice, then AsyncBackupAspect around-advice,
 * whose closure calls run_aroundBody0 with the reply.
 */
package org.fenlario.baremetal.chassis;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.core.cloudbus.CloudBusCallBack;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.baremetal.chassis.APIInspectBaremetalChassisEvent;
import org.fenlario.header.baremetal.chassis.InspectBaremetalChassisReply;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.message.MessageReply;

class BaremetalChassisManagerImpl$12 extends CloudBusCallBack {
    final /* synthetic */ BaremetalChassisManagerImpl manager;
    private final /* synthetic */ APIInspectBaremetalChassisEvent evt;

    @Override
    public void run(MessageReply reply) {
        MessageReply currentReply = reply;
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$9$53dc98a(this);
        AsyncBackupAspect aspect = AsyncBackupAspect.aspectOf();
        Object[] args = new Object[2];
        args[0] = this;
        // Slot 1 is where AjcClosure1 reads the reply from.
        args[1] = currentReply;
        aspect.ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$10$f9de9980(this,
                new BaremetalChassisManagerImpl$12$AjcClosure1(args));
    }

    static final void run_aroundBody0(BaremetalChassisManagerImpl$12 self, MessageReply reply) {
        if (reply.isSuccess()) {
            // The cast expects a successful reply to be an InspectBaremetalChassisReply; any other
            // type throws ClassCastException here.
            InspectBaremetalChassisReply rly = (InspectBaremetalChassisReply)reply.castReply();
            self.evt.setInventory(rly.getInventory());
        } else {
            self.evt.setError(reply.getError());
        }
        // The event is published on both branches, carrying either the inventory or the error set
        // just above.
        self.manager.bus.publish(self.evt);
    }

    BaremetalChassisManagerImpl$12(BaremetalChassisManagerImpl outer, AsyncBackup backup, AsyncBackup[] backups, APIInspectBaremetalChassisEvent evt) {
        super(backup, backups);
        this.manager = outer;
        this.evt = evt;
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }
}
