/*
 * Workflow step that asks the PXE server service to delete the NoVNC proxy of a baremetal
 * instance, and waits on the bus reply before the flow goes on.
 */
package org.fenlario.baremetal.instance;

import java.util.Map;

import org.fenlario.header.baremetal.instance.BaremetalInstanceVO;
import org.fenlario.header.baremetal.pxeserver.DeleteBaremetalNoVNCProxyMsg;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.workflow.FlowTrigger;
import org.fenlario.header.core.workflow.NoRollbackFlow;

class BaremetalInstanceManagerImpl$2$2
extends NoRollbackFlow {
    String __name__ = "delete-baremetal-novnc-proxy";
    final BaremetalInstanceManagerImpl$2 outer;
    private final BaremetalInstanceVO bm;
    private final BaremetalInstanceCommands.NotifyDeployCompleteCmd cmd;

    BaremetalInstanceManagerImpl$2$2(BaremetalInstanceManagerImpl$2 outer, BaremetalInstanceVO baremetalInstanceVO,
            BaremetalInstanceCommands.NotifyDeployCompleteCmd notifyDeployCompleteCmd) {
        super();
        this.outer = outer;
        this.bm = baremetalInstanceVO;
        this.cmd = notifyDeployCompleteCmd;
    }

    public void run(FlowTrigger trigger, Map data) {
        DeleteBaremetalNoVNCProxyMsg dmsg = new DeleteBaremetalNoVNCProxyMsg();
        dmsg.setPxeServerUuid(bm.getPxeServerUuid());
        // The instance UUID comes from the deploy-complete command, while the PXE server UUID
        // comes from the instance record.
        dmsg.setBaremetalInstanceUuid(cmd.baremetalInstanceUuid);
        // Unlike the config step, this message goes to the local baremetal.pxeserver service
        // rather than one chosen by the PXE server UUID.
        outer.manager.bus.makeLocalServiceId(dmsg, "baremetal.pxeserver");
        outer.manager.bus.send(dmsg, new BaremetalInstanceManagerImpl$2$2$1(this, trigger, new AsyncBackup[0], trigger));
    }
}
