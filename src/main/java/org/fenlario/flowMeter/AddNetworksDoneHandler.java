/*
 * Finishes the add-networks workflow once every step has succeeded. It reloads the reference rows
 * that link the requested L3 networks to the router, puts them on the event and publishes it.
 * handle does no work itself: it sets the thread context through one aspect, then gives the
 * async-backup aspect's around advice a closure. That closure calls the static handle_aroundBody0
 * with this handler and the data map.
 */
package org.fenlario.flowMeter;

import java.util.List;
import java.util.Map;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.core.db.Q;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.workflow.FlowDoneHandler;
import org.fenlario.header.flowMeter.APIAddVRouterNetworksToFlowMeterEvent;
import org.fenlario.header.flowMeter.APIAddVRouterNetworksToFlowMeterMsg;
import org.fenlario.header.flowMeter.NetworkRouterFlowMeterRefInventory;
import org.fenlario.header.flowMeter.NetworkRouterFlowMeterRefVO;
import org.fenlario.header.flowMeter.NetworkRouterFlowMeterRefVO_;

class AddNetworksDoneHandler extends FlowDoneHandler {

    final AddVRouterNetworksShareFlow owner;
    private final APIAddVRouterNetworksToFlowMeterMsg msg;
    private final String flowRouterUuid;
    private final APIAddVRouterNetworksToFlowMeterEvent event;

    AddNetworksDoneHandler(AddVRouterNetworksShareFlow owner, AsyncBackup asyncBackup, AsyncBackup[] asyncBackups, APIAddVRouterNetworksToFlowMeterMsg msg, String flowRouterUuid,APIAddVRouterNetworksToFlowMeterEvent event) {
        super(asyncBackup, asyncBackups);
        this.owner = owner;
        this.msg = msg;
        this.flowRouterUuid = flowRouterUuid;
        this.event = event;
        // Runs the thread-context aspect's after-construction advice on the new handler, once
        // every field has been set.
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    @Override
    public void handle(Map data) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$15$826dd2c0(this);
        // The array order {this, data} must match the index AddNetworksDoneHandlerClosure1 reads,
        // which is data at index 1.
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$16$e2d8978a(this, new AddNetworksDoneHandlerClosure1(new Object[]{this, data}));
    }


    static final void handle_aroundBody0(AddNetworksDoneHandler handler, Map data) {
        // Selects rows whose l3NetworkUuid is in the message's list and whose router uuid equals
        // flowRouterUuid, so rows for the same networks on other routers are left out.
        List<NetworkRouterFlowMeterRefVO> vos  = Q.New(NetworkRouterFlowMeterRefVO.class)
                .in(NetworkRouterFlowMeterRefVO_.l3NetworkUuid,handler.msg.getL3NetworkUuids())
                .eq(NetworkRouterFlowMeterRefVO_.vFlowRouterUuid,handler.flowRouterUuid)
                .list();
        handler.event.setInventories(NetworkRouterFlowMeterRefInventory.valueOf(vos));
        // Publishes through the owning flow's manager bus; the error handler publishes this same
        // event instance with an error set instead.
        handler.owner.manager.bus.publish(handler.event);
    }

}
