/*
 * Bus callback for the DHCP-config deletion sent to a PXE server during chassis deletion. It logs
 * a warning if the reply reports failure and advances the flow either way. run applies
 * SetThreadContextAspect before-advice and AsyncBackupAspect around-advice, and the closure then
 * calls run_aroundBody0 with the reply.
 */
package org.fenlario.baremetal.chassis;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.core.cloudbus.CloudBusCallBack;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.baremetal.chassis.DeleteBaremetalChassisMsg;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.workflow.FlowTrigger;
import org.fenlario.header.message.MessageReply;

class BaremetalChassisManagerImpl$13$1 extends CloudBusCallBack {
    final /* synthetic */ BaremetalChassisManagerImpl$13 flow;
    private final /* synthetic */ String pxeServerUuid;
    private final /* synthetic */ DeleteBaremetalChassisMsg msg;
    private final /* synthetic */ FlowTrigger trigger;

    @Override
    public void run(MessageReply reply) {
        MessageReply currentReply = reply;
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$9$53dc98a(this);
        AsyncBackupAspect aspect = AsyncBackupAspect.aspectOf();
        Object[] args = new Object[2];
        args[0] = this;
        args[1] = currentReply;
        aspect.ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$10$f9de9980(this,
                new BaremetalChassisManagerImpl$13$1$AjcClosure1(args));
    }

    static final void run_aroundBody0(BaremetalChassisManagerImpl$13$1 self, MessageReply reply) {
        // A failed deletion is only logged with the PXE server and chassis UUIDs; it neither fails
        // nor stops the flow.
        if (!reply.isSuccess()) {
            BaremetalChassisManagerImpl.logger.warn(String.format("failed to delete dhcp config in pxeserver[uuid:%s] for chassis[uuid:%s]", self.pxeServerUuid, self.msg.getUuid()));
        }
        // Called on both outcomes, so the flow moves to its next step once the reply arrives.
        self.trigger.next();
    }

    /**
     * The flow, PXE server UUID, request and trigger are kept for the body; backup and backups go
     * to CloudBusCallBack.
     */
    BaremetalChassisManagerImpl$13$1(BaremetalChassisManagerImpl$13 outer, AsyncBackup backup, AsyncBackup[] backups, String pxeServerUuid, DeleteBaremetalChassisMsg msg, FlowTrigger trigger) {
        super(backup, backups);
        this.flow = outer;
        this.pxeServerUuid = pxeServerUuid;
        this.msg = msg;
        this.trigger = trigger;
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }
}
