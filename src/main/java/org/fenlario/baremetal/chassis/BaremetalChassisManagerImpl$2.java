/*
 * Bus callback for a single chassis-create request: it copies the reply's inventory or error onto
 * the API event and publishes it. run calls the thread-context aspect, stores itself and the reply
 * in a two-slot array, and hands a closure over that array to the async-backup around advice. The
 * advice reaches run_aroundBody0 through that closure. The event is held from construction until
 * the reply arrives.
 */
package org.fenlario.baremetal.chassis;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.core.cloudbus.CloudBusCallBack;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.baremetal.chassis.APICreateBaremetalChassisEvent;
import org.fenlario.header.baremetal.chassis.CreateBaremetalChassisReply;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.message.MessageReply;

class BaremetalChassisManagerImpl$2 extends CloudBusCallBack {
    final BaremetalChassisManagerImpl manager;
    private final APICreateBaremetalChassisEvent evt;
    
    BaremetalChassisManagerImpl$2(BaremetalChassisManagerImpl manager, AsyncBackup backup, AsyncBackup[] backups, APICreateBaremetalChassisEvent evt) {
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
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$10$f9de9980(this, new BaremetalChassisManagerImpl$2$AjcClosure1(args));
    }
    
    static final void run_aroundBody0(BaremetalChassisManagerImpl$2 self, MessageReply reply) {
        // Exactly one of inventory or error is set on the event, and the event is then published
        // in both cases.
        if (reply.isSuccess()) {
                                // A successful reply must cast to CreateBaremetalChassisReply, or
                                // a ClassCastException stops the publish.
                                CreateBaremetalChassisReply rly = (CreateBaremetalChassisReply)reply.castReply();
                                self.evt.setInventory(rly.getInventory());
                            } else {
                                self.evt.setError(reply.getError());
                            }

                            self.manager.bus.publish(self.evt);

    }
    
    
}
