package org.fenlario.baremetal.instance;

import java.util.Map;

import org.fenlario.header.baremetal.instance.BaremetalInstanceVO;
import org.fenlario.header.baremetal.pxeserver.DeleteBaremetalInstanceConfigsMsg;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.workflow.FlowTrigger;
import org.fenlario.header.core.workflow.NoRollbackFlow;

class BaremetalInstanceManagerImpl$2$1
extends NoRollbackFlow {
    /**
     * Step name used by the flow chain.
     */
    String __name__ = "delete-baremetal-instance-configs";
    final BaremetalInstanceManagerImpl$2 this$1;
    private final BaremetalInstanceVO val$bm;
    private final BaremetalInstanceCommands.NotifyDeployCompleteCmd val$cmd;

    BaremetalInstanceManagerImpl$2$1(BaremetalInstanceManagerImpl$2 outer, BaremetalInstanceVO baremetalInstanceVO,
            BaremetalInstanceCommands.NotifyDeployCompleteCmd notifyDeployCompleteCmd) {
        super();
        this.this$1 = outer;
        this.val$bm = baremetalInstanceVO;
        this.val$cmd = notifyDeployCompleteCmd;
    }

    public void run(FlowTrigger trigger, Map data) {
        DeleteBaremetalInstanceConfigsMsg dmsg = new DeleteBaremetalInstanceConfigsMsg();
        dmsg.setPxeServerUuid(val$bm.getPxeServerUuid());
        // The MAC is looked up from the command's instance uuid, not read from the stored instance
        // record.
        dmsg.setPxeNicMac(this$1.manager.getPxeBootMacAddress(val$cmd.baremetalInstanceUuid));
        // Routed to the service instance that owns this PXE server uuid. The proxy steps use the
        // local service id instead.
        this$1.manager.bus.makeTargetServiceIdByResourceUuid(dmsg, "baremetal.pxeserver", val$bm.getPxeServerUuid());
        this$1.manager.bus.send(dmsg, new BaremetalInstanceManagerImpl$2$1$1(this, trigger, new AsyncBackup[0], trigger));
    }
}
