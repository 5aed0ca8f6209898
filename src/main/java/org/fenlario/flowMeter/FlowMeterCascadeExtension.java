/*
 * Handles the flow-meter step of a cascade: asyncCascade sends the delete and force-delete codes
 * to handleDeletion and completes any other code at once. handleDeletion reads the linked router
 * uuids first, deletes in one SQLBatch, then sends a single RefreshFlowMeterMsg. It finishes the
 * Completion from that reply, so the caller hears back only after the refresh, or right away when
 * there is nothing to refresh.
 */
package org.fenlario.flowMeter;

import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.fenlario.core.cascade.AbstractAsyncCascadeExtension;
import org.fenlario.core.cascade.CascadeAction;
import org.fenlario.core.cascade.CascadeConstant;
import org.fenlario.core.cloudbus.CloudBus;
import org.fenlario.core.cloudbus.CloudBusCallBack;
import org.fenlario.core.db.Q;
import org.fenlario.core.db.SQL;
import org.fenlario.core.db.SQLBatch;
import org.fenlario.header.core.Completion;
import org.fenlario.header.flowMeter.FlowCollectorVO;
import org.fenlario.header.flowMeter.FlowCollectorVO_;
import org.fenlario.header.flowMeter.FlowMeterInventory;
import org.fenlario.header.flowMeter.FlowMeterVO;
import org.fenlario.header.flowMeter.FlowMeterVO_;
import org.fenlario.header.flowMeter.NetworkRouterFlowMeterRefVO;
import org.fenlario.header.flowMeter.NetworkRouterFlowMeterRefVO_;
import org.fenlario.header.message.MessageReply;
import org.fenlario.utils.Utils;
import org.fenlario.utils.logging.CLogger;

/**
 * The FlowMeterVO part of a deletion cascade. Deleting (or force deleting) a meter removes its
 * network refs, its collectors and the meter row in one batch, then refreshes the routers whose
 * networks it watched, so they stop exporting for it. The check and the cleanup have nothing to do.
 */
public class FlowMeterCascadeExtension extends AbstractAsyncCascadeExtension {
    private static final CLogger logger = Utils.getLogger(FlowMeterCascadeExtension.class);
    /**
     * FlowMeterVO's simple name identifies this extension's resource and becomes the parent issuer
     * handed to children.
     */
    private static final String NAME = FlowMeterVO.class.getSimpleName();

    @Autowired
    private CloudBus bus;

    @Override
    public void asyncCascade(CascadeAction action, Completion completion) {
        // Both deletion codes take the same path; no other code touches the database.
        if (action.isActionCode(CascadeConstant.DELETION_DELETE_CODE, CascadeConstant.DELETION_FORCE_DELETE_CODE)) {
            handleDeletion(action, completion);
        } else {
            completion.success();
        }
    }

    private void handleDeletion(CascadeAction action, Completion completion) {
        List<FlowMeterInventory> meters = action.getParentIssuerContext();
        List<String> meterUuids = meters.stream().map(FlowMeterInventory::getUuid).collect(Collectors.toList());
        // Must run before the batch below, because the batch removes the ref rows this query
        // reads; afterwards it would find no router to refresh.
        List<String> routerUuids = Q.New(NetworkRouterFlowMeterRefVO.class)
                .select(NetworkRouterFlowMeterRefVO_.vFlowRouterUuid)
                .in(NetworkRouterFlowMeterRefVO_.flowMeterUuid, meterUuids)
                .listValues();
        new SQLBatch() {
            @Override
            protected void scripts() {
                // Rows that refer to a meter go before the meter rows, so at no step does a ref or
                // collector point at a removed meter.
                sql(NetworkRouterFlowMeterRefVO.class).in(NetworkRouterFlowMeterRefVO_.flowMeterUuid, meterUuids).delete();
                sql(FlowCollectorVO.class).in(FlowCollectorVO_.flowMeterUuid, meterUuids).delete();
                sql(FlowMeterVO.class).in(FlowMeterVO_.uuid, meterUuids).delete();
            }
        }.execute();
        logger.debug(String.format("deleted flow meters %s", meterUuids));

        // A router watching several of the meters appears once per meter, so [r1, r1, r2] becomes
        // [r1, r2].
        List<String> routers = routerUuids.stream().distinct().collect(Collectors.toList());
        // No linked router means no message, and the completion succeeds right after the delete.
        if (routers.isEmpty()) {
            completion.success();
            return;
        }
        RefreshFlowMeterMsg rmsg = new RefreshFlowMeterMsg();
        rmsg.setvFlowRouterUuids(routers);
        // The target service is picked from the first router's uuid, and that one service gets the
        // whole list.
        bus.makeTargetServiceIdByResourceUuid(rmsg, "flowMeter", routers.get(0));
        bus.send(rmsg, new CloudBusCallBack(completion) {
            @Override
            public void run(MessageReply reply) {
                // The rows are already deleted, so a failed refresh fails the completion but does
                // not bring them back.
                if (reply.isSuccess()) {
                    completion.success();
                } else {
                    completion.fail(reply.getError());
                }
            }
        });
    }

    @Override
    public List<String> getEdgeNames() {
        // With no edges, the cascade goes no further below flow meters.
        return Collections.emptyList();
    }

    @Override
    public String getCascadeResourceName() {
        return NAME;
    }

    @Override
    public CascadeAction createActionForChildResource(CascadeAction action) {
        // Copies the action and names FlowMeterVO as its parent issuer for the next level.
        return action.copy().setParentIssuer(NAME);
    }
}
