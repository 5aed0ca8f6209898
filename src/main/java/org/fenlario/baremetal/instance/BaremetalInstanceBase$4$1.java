/*
 * Flow that allocates a PXE server for the instance. It runs the selection batch and stores the
 * result in the parent's pxeServer for later flows. When nothing fits it fails with the cluster
 * uuid; otherwise it records the server uuid on the instance. It has no rollback of its own.
 */
package org.fenlario.baremetal.instance;

import java.util.Map;

import org.fenlario.core.Platform;
import org.fenlario.header.core.workflow.FlowTrigger;
import org.fenlario.header.core.workflow.NoRollbackFlow;

class BaremetalInstanceBase$4$1 extends NoRollbackFlow {
    final BaremetalInstanceBase$4 parent;

    BaremetalInstanceBase$4$1(BaremetalInstanceBase$4 parent) {
        this.parent = parent;
    }

    String __name__ = "allocate-baremetal-pxeserver";

    @Override
    public void run(FlowTrigger trigger, Map data) {
        parent.pxeServer = new BaremetalInstanceBase$4$1$1(this).execute();
        if (parent.pxeServer == null) {
            trigger.fail(Platform.operr("failed to allocate baremetal pxeserver, make sure there is a pxeserver with" +
                    " enough available capacity attached on cluster[uuid:%s]", parent.base.self.getClusterUuid()));
            return;
        }

        parent.base.self.setPxeServerUuid(parent.pxeServer.getUuid());
        // Reassigning self keeps the shared instance copy in step with the saved row.
        parent.base.self = parent.base.dbf.updateAndRefresh(parent.base.self);
        trigger.next();
    }
}
