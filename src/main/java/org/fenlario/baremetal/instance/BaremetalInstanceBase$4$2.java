/*
 * Flow step that asks the parent's pxeserver to cache the instance's image. Its reply callback
 * stores the cache inventory on the parent and advances the flow, or fails it. Because it is a
 * no-rollback flow, nothing is undone here if a later step fails.
 */
package org.fenlario.baremetal.instance;

import java.util.Map;

import org.fenlario.header.baremetal.pxeserver.DownloadBaremetalImageCacheMsg;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.workflow.FlowTrigger;
import org.fenlario.header.core.workflow.NoRollbackFlow;

class BaremetalInstanceBase$4$2 extends NoRollbackFlow {
    final BaremetalInstanceBase$4 parent;
    String __name__;

    BaremetalInstanceBase$4$2(BaremetalInstanceBase$4 parent) {
        this.parent = parent;
        // The name carries the instance uuid and is fixed when the flow is built.
        this.__name__ = "download-image-for-baremetal-instance-" + parent.base.self.getUuid();
    }

    @Override
    public void run(FlowTrigger trigger, Map data) {
        DownloadBaremetalImageCacheMsg dmsg = new DownloadBaremetalImageCacheMsg();
        dmsg.setImageUuid(parent.base.self.getImageUuid());
        dmsg.setPxeServerUuid(parent.pxeServer.getUuid());
        // This message is routed by the pxeserver uuid, like the config messages.
        // The target pxeserver also travels inside the message.
        parent.base.bus.makeTargetServiceIdByResourceUuid(dmsg, "baremetal.pxeserver", parent.pxeServer.getUuid());
        // run returns right after sending, and only the callback calls next or fail.
        parent.base.bus.send(dmsg, new BaremetalInstanceBase$4$2$1(this, trigger, new AsyncBackup[0], trigger));
    }

}
