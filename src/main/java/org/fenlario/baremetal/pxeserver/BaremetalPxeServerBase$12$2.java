package org.fenlario.baremetal.pxeserver;

import java.util.List;
import java.util.Map;

import org.fenlario.core.asyncbatch.While;
import org.fenlario.core.db.Q;
import org.fenlario.header.baremetal.pxeserver.BaremetalPxeServerClusterRefVO;
import org.fenlario.header.baremetal.pxeserver.BaremetalPxeServerClusterRefVO_;
import org.fenlario.header.baremetal.pxeserver.DeleteBaremetalPxeServerMsg;
import org.fenlario.header.baremetal.pxeserver.DetachBaremetalPxeServerFromClusterMsg;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.workflow.FlowTrigger;
import org.fenlario.header.core.workflow.NoRollbackFlow;

/**
 * Second delete step: detaches the server from each of its clusters through the detach message,
 * so the detach extensions hear of it before the server is gone.
 */
class BaremetalPxeServerBase$12$2 extends NoRollbackFlow {
    String __name__ = "detach-baremetal-pxeserver-from-clusters";

    final BaremetalPxeServerBase$12 task;

    private final DeleteBaremetalPxeServerMsg msg;

    BaremetalPxeServerBase$12$2(BaremetalPxeServerBase$12 task, DeleteBaremetalPxeServerMsg msg) {
        super();
        this.task = task;
        this.msg = msg;
    }

    public void run(FlowTrigger trigger, Map data) {
        List<String> clusterUuids = Q.New(BaremetalPxeServerClusterRefVO.class)
                .eq(BaremetalPxeServerClusterRefVO_.pxeServerUuid, msg.getUuid())
                .select(BaremetalPxeServerClusterRefVO_.clusterUuid)
                .listValues();
        if (clusterUuids.isEmpty()) {
            trigger.next();
            return;
        }

        // Every detach is sent at once; a failed one is only logged by the $1 handler.
        new While<>(clusterUuids).all((clusterUuid, completion) -> {
            DetachBaremetalPxeServerFromClusterMsg dmsg = new DetachBaremetalPxeServerFromClusterMsg();
            dmsg.setPxeServerUuid(msg.getUuid());
            dmsg.setClusterUuid(clusterUuid);
            task.base.bus.makeTargetServiceIdByResourceUuid(dmsg, "baremetal.pxeserver", msg.getUuid());
            task.base.bus.send(dmsg, new BaremetalPxeServerBase$12$2$1(this, completion, new AsyncBackup[0], dmsg, completion));
        }).run(new BaremetalPxeServerBase$12$2$2(this, trigger, new AsyncBackup[0], trigger));
    }
}
