/*
 * First step of the add-networks workflow. It writes the message's networks through the manager
 * and keeps the returned rows, so rollback can remove exactly those rows if a later step fails.
 */
package org.fenlario.flowMeter;

import java.util.List;
import java.util.Map;

import org.fenlario.header.core.workflow.Flow;
import org.fenlario.header.core.workflow.FlowRollback;
import org.fenlario.header.core.workflow.FlowTrigger;
import org.fenlario.header.flowMeter.APIAddVRouterNetworksToFlowMeterMsg;
import org.fenlario.header.flowMeter.NetworkRouterFlowMeterRefVO;

class WriteFlowNetworksToDbFlow implements Flow {
    String __name__ = "write-flownetworks-to-db";

    final AddVRouterNetworksShareFlow owner;
    List<NetworkRouterFlowMeterRefVO> vos;
    private final APIAddVRouterNetworksToFlowMeterMsg msg;

    WriteFlowNetworksToDbFlow(AddVRouterNetworksShareFlow owner, APIAddVRouterNetworksToFlowMeterMsg msg) {
        this.owner = owner;
        this.msg = msg;
    }

    @Override
    public void run(FlowTrigger trigger, Map data) {
        // Rollback deletes only the rows returned here, not other references already on the
        // router.
        vos = owner.manager.addNetworksToFlowMeter(msg);
        trigger.next();
    }

    @Override
    public void rollback(FlowRollback trigger, Map data) {
        // Null or empty vos means there is nothing to undo; rollback is still signalled so the
        // chain keeps unwinding.
        if (vos != null && !vos.isEmpty()){
            owner.manager.dbf.removeCollection(vos,NetworkRouterFlowMeterRefVO.class);
        }
        trigger.rollback();
    }
}
