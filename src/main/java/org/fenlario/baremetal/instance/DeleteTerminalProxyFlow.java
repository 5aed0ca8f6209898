/*
 * Flow step that asks the PXE server service to remove the terminal proxy of this baremetal
 * instance, named by PXE server uuid and instance uuid. If the instance has no PXE server uuid,
 * the step continues at once. DeleteTerminalProxyCallBack moves the flow on regardless of the
 * reply.
 */
package org.fenlario.baremetal.instance;

import java.util.Map;

import org.fenlario.header.baremetal.pxeserver.DeleteBaremetalTerminalProxyMsg;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.workflow.FlowTrigger;
import org.fenlario.header.core.workflow.NoRollbackFlow;

class DeleteTerminalProxyFlow extends NoRollbackFlow {
    String __name__ = "delete-baremetal-terminal-proxy";
    final BaremetalInstanceBase base;

    DeleteTerminalProxyFlow(BaremetalInstanceBase base) {
        this.base = base;
    }

    @Override
    public void run(final FlowTrigger trigger, Map data) {
        if (base.self.getPxeServerUuid() == null) {
            trigger.next();
            return;
        }

        DeleteBaremetalTerminalProxyMsg dmsg = new DeleteBaremetalTerminalProxyMsg();
        dmsg.setPxeServerUuid(base.self.getPxeServerUuid());
        dmsg.setBaremetalInstanceUuid(base.self.getUuid());
        // Targets the local baremetal.pxeserver service instead of routing by the PXE server uuid.
        base.bus.makeLocalServiceId(dmsg, "baremetal.pxeserver");
        base.bus.send(dmsg, new DeleteTerminalProxyCallBack(this, trigger, new AsyncBackup[0], trigger));
    }

}
