/*
 * Chassis-deletion flow step that removes the chassis's DHCP config from its PXE server when one
 * is assigned. It reads the chassis's pxeServerUuid from the database and goes straight to the
 * next step if that is null. Otherwise it sends a DeleteBaremetalDhcpConfigMsg whose callback
 * advances the trigger. As a NoRollbackFlow it defines no rollback.
 */
package org.fenlario.baremetal.chassis;

import java.util.Map;

import javax.persistence.metamodel.SingularAttribute;

import org.fenlario.core.db.Q;
import org.fenlario.header.baremetal.chassis.BaremetalChassisVO;
import org.fenlario.header.baremetal.chassis.BaremetalChassisVO_;
import org.fenlario.header.baremetal.chassis.DeleteBaremetalChassisMsg;
import org.fenlario.header.baremetal.chassis.DeleteBaremetalChassisReply;
import org.fenlario.header.baremetal.pxeserver.DeleteBaremetalDhcpConfigMsg;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.workflow.FlowTrigger;
import org.fenlario.header.core.workflow.NoRollbackFlow;
import org.fenlario.header.vo.ResourceVO_;

class BaremetalChassisManagerImpl$13 extends NoRollbackFlow {
    String __name__ = "delete-dhcp-config-in-pxeserver-if-needed";
    final /* synthetic */ BaremetalChassisManagerImpl manager;
    private final /* synthetic */ DeleteBaremetalChassisMsg msg;
    private final /* synthetic */ DeleteBaremetalChassisReply rly;

    @Override
    public void run(FlowTrigger trigger, Map data) {
        // Selects only the pxeServerUuid column of the chassis row whose UUID matches the request.
        String pxeServerUuid = (String)Q.New(BaremetalChassisVO.class).eq(ResourceVO_.uuid, this.msg.getUuid()).select(new SingularAttribute[]{BaremetalChassisVO_.pxeServerUuid}).findValue();
        // No PXE server means no DHCP config to delete, so the step finishes at once; the return
        // keeps it from also sending the message.
        if (pxeServerUuid == null) {
            trigger.next();
            return;
        }
        DeleteBaremetalDhcpConfigMsg dmsg = new DeleteBaremetalDhcpConfigMsg();
        dmsg.setChassisUuid(this.msg.getUuid());
        dmsg.setPxeServerUuid(pxeServerUuid);
        // Routes the message to the baremetal.pxeserver service instance chosen by the PXE server
        // UUID.
        this.manager.bus.makeTargetServiceIdByResourceUuid(dmsg, "baremetal.pxeserver", pxeServerUuid);
        // The reply object becomes the callback's backup, with an empty backup array. The callback
        // calls trigger.next itself, so this method must not call it on this path.
        this.manager.bus.send(dmsg, new BaremetalChassisManagerImpl$13$1(this, this.rly, new AsyncBackup[0], pxeServerUuid, this.msg, trigger));
    }

    BaremetalChassisManagerImpl$13(BaremetalChassisManagerImpl outer, DeleteBaremetalChassisMsg msg, DeleteBaremetalChassisReply reply) {
        super();
        this.manager = outer;
        this.msg = msg;
        this.rly = reply;
    }
}
