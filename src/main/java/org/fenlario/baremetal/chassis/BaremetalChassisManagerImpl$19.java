package org.fenlario.baremetal.chassis;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.core.cloudbus.CloudBusCallBack;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.baremetal.chassis.APIBatchCreateBaremetalChassisEvent;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.longjob.SubmitLongJobReply;
import org.fenlario.header.message.MessageReply;

/**
 * Bus callback for batch chassis creation. It publishes the API event carrying the submitted long
 * job's inventory.
 */
class BaremetalChassisManagerImpl$19 extends CloudBusCallBack {
    final BaremetalChassisManagerImpl manager;
    private final APIBatchCreateBaremetalChassisEvent evt;
    
    BaremetalChassisManagerImpl$19(BaremetalChassisManagerImpl manager, AsyncBackup param1, AsyncBackup[] param2, APIBatchCreateBaremetalChassisEvent arg2) {
        super(param1, param2);
        this.manager = manager;
        this.evt = arg2;
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }
    
    
    public void run(final MessageReply reply) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$9$53dc98a(this);
        Object[] arg2 = new Object[2];
        arg2[0] = this;
        arg2[1] = reply;
        // The thread-context advice runs before the async-backup around advice, which reaches
        // run_aroundBody0 through AjcClosure1.
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$10$f9de9980(this, new BaremetalChassisManagerImpl$19$AjcClosure1(arg2));
    }
    
    static final void run_aroundBody0(BaremetalChassisManagerImpl$19 ajc$this, MessageReply reply) {
        // On failure the reply's error is set on the event; otherwise the reply is cast to
        // SubmitLongJobReply and its inventory is set. The event is always published.
        if (!reply.isSuccess()) {
            ajc$this.evt.setError(reply.getError());
            ajc$this.manager.bus.publish(ajc$this.evt);
            return;
        }
        SubmitLongJobReply rly = (SubmitLongJobReply)reply.castReply();
                        ajc$this.evt.setInventory(rly.getInventory());
                        ajc$this.manager.bus.publish(ajc$this.evt);
    }
}
