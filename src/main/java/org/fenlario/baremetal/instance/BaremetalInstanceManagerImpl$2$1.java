/*
 * Workflow step that asks the PXE server holding a baremetal instance to delete that instance's
 * configs. The flow continues when the bus reply comes back.
 */
package org.fenlario.baremetal.instance;

import java.util.Map;

import org.fenlario.header.baremetal.instance.BaremetalInstanceVO;
import org.fenlario.header.baremetal.pxeserver.DeleteBaremetalInstanceConfigsMsg;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.workflow.FlowTrigger;
import org.fenlario.header.core.workflow.NoRollbackFlow;

class BaremetalInstanceManagerImpl$2$1
extends NoRollbackFlow {
    String __name__ = "delete-baremetal-instance-configs";
    final BaremetalInstanceManagerImpl$2 outer;
    private final BaremetalInstanceVO bm;
    private final BaremetalInstanceCommands.NotifyDeployCompleteCmd cmd;

    BaremetalInstanceManagerImpl$2$1(BaremetalInstanceManagerImpl$2 outer, BaremetalInstanceVO baremetalInstanceVO,
            BaremetalInstanceCommands.NotifyDeployCompleteCmd notifyDeployCompleteCmd) {
        super();
        this.outer = outer;
        this.bm = baremetalInstanceVO;
        this.cmd = notifyDeployCompleteCmd;
    }

    public void run(FlowTrigger trigger, Map data) {
        DeleteBaremetalInstanceConfigsMsg dmsg = new DeleteBaremetalInstanceConfigsMsg();
        dmsg.setPxeServerUuid(bm.getPxeServerUuid());
        // The MAC is looked up by the instance UUID carried in the deploy-complete command, not
        // read from the instance record.
        dmsg.setPxeNicMac(outer.manager.getPxeBootMacAddress(cmd.baremetalInstanceUuid));
        // Routing by the PXE server UUID sends the message to the baremetal.pxeserver service
        // chosen for that particular server.
        outer.manager.bus.makeTargetServiceIdByResourceUuid(dmsg, "baremetal.pxeserver", bm.getPxeServerUuid());
        // The trigger is passed both in the backup position and as the trigger the callback keeps.
        outer.manager.bus.send(dmsg, new BaremetalInstanceManagerImpl$2$1$1(this, trigger, new AsyncBackup[0], trigger));
    }
}
