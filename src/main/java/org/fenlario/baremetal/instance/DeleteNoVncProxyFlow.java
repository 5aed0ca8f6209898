/*
 * Flow step that asks the PXE server service to remove the NoVNC proxy for this baremetal
 * instance, identified by the PXE server uuid and the instance uuid. Instances without a PXE
 * server uuid skip the step. DeleteNoVncProxyCallBack continues the flow whether the deletion
 * succeeds or fails.
 */
package org.fenlario.baremetal.instance;

import java.util.Map;

import org.fenlario.header.baremetal.pxeserver.DeleteBaremetalNoVNCProxyMsg;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.workflow.FlowTrigger;
import org.fenlario.header.core.workflow.NoRollbackFlow;

class DeleteNoVncProxyFlow extends NoRollbackFlow {
    String __name__ = "delete-baremetal-novnc-proxy";
    final BaremetalInstanceBase base;

    DeleteNoVncProxyFlow(BaremetalInstanceBase base) {
        this.base = base;
    }

    @Override
    public void run(final FlowTrigger trigger, Map data) {
        if (base.self.getPxeServerUuid() == null) {
            trigger.next();
            return;
        }

        DeleteBaremetalNoVNCProxyMsg dmsg = new DeleteBaremetalNoVNCProxyMsg();
        dmsg.setPxeServerUuid(base.self.getPxeServerUuid());
        dmsg.setBaremetalInstanceUuid(base.self.getUuid());
        // Sent to the local baremetal.pxeserver service rather than routed by the PXE server uuid.
        base.bus.makeLocalServiceId(dmsg, "baremetal.pxeserver");
        base.bus.send(dmsg, new DeleteNoVncProxyCallBack(this, trigger, new AsyncBackup[0], trigger));
    }
}
