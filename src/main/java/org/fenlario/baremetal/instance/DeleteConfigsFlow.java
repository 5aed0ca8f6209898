/*
 * Flow step that asks the instance's PXE server to delete the boot configs tied to the instance's
 * PXE boot MAC address. If the instance has no PXE server uuid, the step does nothing and
 * continues at once. Otherwise DeleteConfigsCallBack advances the trigger whatever the reply says.
 */
package org.fenlario.baremetal.instance;

import java.util.Map;

import org.fenlario.header.baremetal.pxeserver.DeleteBaremetalInstanceConfigsMsg;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.workflow.FlowTrigger;
import org.fenlario.header.core.workflow.NoRollbackFlow;

class DeleteConfigsFlow extends NoRollbackFlow {
    String __name__ = "delete-baremetal-instance-configs";
    final BaremetalInstanceBase base;

    DeleteConfigsFlow(BaremetalInstanceBase base) {
        this.base = base;
    }

    @Override
    public void run(final FlowTrigger trigger, Map data) {
        if (base.self.getPxeServerUuid() == null) {
            trigger.next();
            return;
        }

        DeleteBaremetalInstanceConfigsMsg dmsg = new DeleteBaremetalInstanceConfigsMsg();
        dmsg.setPxeServerUuid(base.self.getPxeServerUuid());
        dmsg.setPxeNicMac(base.getPxeBootMacAddress(base.self.getUuid()));
        // Routes by the PXE server uuid as a resource, unlike the two proxy flows, which target
        // the local baremetal.pxeserver service.
        base.bus.makeTargetServiceIdByResourceUuid(dmsg,
                "baremetal.pxeserver", base.self.getPxeServerUuid());
        base.bus.send(dmsg, new DeleteConfigsCallBack(this, trigger, new AsyncBackup[0], trigger));
    }
}
