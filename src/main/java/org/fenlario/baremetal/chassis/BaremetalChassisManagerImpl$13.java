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

/**
 * Flow step of chassis deletion. It removes the chassis DHCP config from its PXE server, if the
 * chassis has one. This step has no rollback.
 */
class BaremetalChassisManagerImpl$13 extends NoRollbackFlow {
    String __name__ = "delete-dhcp-config-in-pxeserver-if-needed";
    final /* synthetic */ BaremetalChassisManagerImpl this$0;
    private final /* synthetic */ DeleteBaremetalChassisMsg val$msg;
    private final /* synthetic */ DeleteBaremetalChassisReply val$rly;

    @Override
    public void run(FlowTrigger trigger, Map data) {
        // This reads only the pxeServerUuid column of the chassis row. The result is null when
        // that column is null or when no row matches the UUID.
        String pxeServerUuid = (String)Q.New(BaremetalChassisVO.class).eq(ResourceVO_.uuid, this.val$msg.getUuid()).select(new SingularAttribute[]{BaremetalChassisVO_.pxeServerUuid}).findValue();
        // With no PXE server there is nothing to clean up, so the step moves on at once.
        if (pxeServerUuid == null) {
            trigger.next();
            return;
        }
        DeleteBaremetalDhcpConfigMsg dmsg = new DeleteBaremetalDhcpConfigMsg();
        dmsg.setChassisUuid(this.val$msg.getUuid());
        dmsg.setPxeServerUuid(pxeServerUuid);
        // The message is routed to the baremetal.pxeserver service instance chosen by the PXE
        // server UUID.
        this.this$0.bus.makeTargetServiceIdByResourceUuid(dmsg, "baremetal.pxeserver", pxeServerUuid);
        // The delete reply is passed as the AsyncBackup of the callback, and the backup array is
        // empty.
        this.this$0.bus.send(dmsg, new BaremetalChassisManagerImpl$13$1(this, this.val$rly, new AsyncBackup[0], pxeServerUuid, this.val$msg, trigger));
    }

    BaremetalChassisManagerImpl$13(BaremetalChassisManagerImpl outer, DeleteBaremetalChassisMsg msg, DeleteBaremetalChassisReply reply) {
        super();
        this.this$0 = outer;
        this.val$msg = msg;
        this.val$rly = reply;
    }
}
