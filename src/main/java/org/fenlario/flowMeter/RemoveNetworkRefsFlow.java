/*
 * Workflow step that deletes flow meter network reference rows by uuid. Before deleting, it stores
 * the distinct router uuids on the shared owner, where ApplyRemoveToBackendFlow reads them. It
 * also keeps the full rows in vos so that rollback can persist them again.
 */
package org.fenlario.flowMeter;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.fenlario.core.db.Q;
import org.fenlario.header.core.workflow.Flow;
import org.fenlario.header.core.workflow.FlowRollback;
import org.fenlario.header.core.workflow.FlowTrigger;
import org.fenlario.header.flowMeter.APIRemoveVRouterNetworksFromFlowMeterMsg;
import org.fenlario.header.flowMeter.NetworkRouterFlowMeterRefVO;
import org.fenlario.header.flowMeter.NetworkRouterFlowMeterRefVO_;

class RemoveNetworkRefsFlow implements Flow {

    String __name__ = "remove-network-flowmeterRef-from-db";
    final FlowMeterManagerImpl$9 owner;
    private final APIRemoveVRouterNetworksFromFlowMeterMsg msg;
    List<NetworkRouterFlowMeterRefVO> vos;

    RemoveNetworkRefsFlow(FlowMeterManagerImpl$9 owner,  APIRemoveVRouterNetworksFromFlowMeterMsg msg) {
        this.owner = owner;
        this.msg = msg;
    }

    @Override
    public void run(FlowTrigger trigger, Map data) {
        // Must run before the delete, because the rows have to exist for their router uuids to be
        // read.
        owner.virtualRouterUuids = Q.New(NetworkRouterFlowMeterRefVO.class)
                .select(NetworkRouterFlowMeterRefVO_.vFlowRouterUuid)
                .in(NetworkRouterFlowMeterRefVO_.uuid, msg.getUuids())
                .listValues();
        // Removes duplicates: refs on routers [a, a, b] yield [a, b], so each router appears once
        // in the refresh message.
        owner.virtualRouterUuids = owner.virtualRouterUuids.stream().distinct().collect(Collectors.toList());
        vos = Q.New(NetworkRouterFlowMeterRefVO.class)
                .in(NetworkRouterFlowMeterRefVO_.uuid, msg.getUuids())
                .list();
        // The rows copied into vos above are the only record of what is deleted here.
        owner.manager.dbf.removeByPrimaryKeys(msg.getUuids(),NetworkRouterFlowMeterRefVO.class);
        trigger.next();
    }

    @Override
    public void rollback(FlowRollback trigger, Map data) {
        // vos is null if run did not reach the second query, and empty if no rows matched; both
        // cases skip the restore but still signal rollback.
        if (vos != null && !vos.isEmpty()){
            owner.manager.dbf.persistCollection(vos);
        }
        trigger.rollback();
    }
}
