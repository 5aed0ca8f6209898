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
    final BaremetalInstanceManagerImpl$2 this$1;
    private final BaremetalInstanceVO val$bm;
    private final BaremetalInstanceCommands.NotifyDeployCompleteCmd val$cmd;

    BaremetalInstanceManagerImpl$2$2(BaremetalInstanceManagerImpl$2 outer, BaremetalInstanceVO baremetalInstanceVO,
            BaremetalInstanceCommands.NotifyDeployCompleteCmd notifyDeployCompleteCmd) {
        super();
        this.this$1 = outer;
        this.val$bm = baremetalInstanceVO;
        this.val$cmd = notifyDeployCompleteCmd;
    }

    /**
     * No rollback. Once the proxy is deleted, a later failure does not recreate it.
     */
    public void run(FlowTrigger trigger, Map data) {
        DeleteBaremetalNoVNCProxyMsg dmsg = new DeleteBaremetalNoVNCProxyMsg();
        dmsg.setPxeServerUuid(val$bm.getPxeServerUuid());
        dmsg.setBaremetalInstanceUuid(val$cmd.baremetalInstanceUuid);
        // Sent to the local baremetal.pxeserver service, not to one chosen by PXE server uuid. The
        // uuid still travels in the message.
        this$1.manager.bus.makeLocalServiceId(dmsg, "baremetal.pxeserver");
        this$1.manager.bus.send(dmsg, new BaremetalInstanceManagerImpl$2$2$1(this, trigger, new AsyncBackup[0], trigger));
    }
}
