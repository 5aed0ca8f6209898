/*
 * Forwards flow-meter operations to the injected FlowMeterBackend and keeps flow router records in
 * step with virtual router VMs. A flow router uuid is the router's own uuid for a normal router
 * and the HA group uuid for an HA one, so each call converts between the two before delegating. It
 * also re-keys FlowRouterVO rows when a router joins or leaves an HA group. Before a VPC router
 * NIC is detached, it drops that network's flow-meter reference and reapplies the configuration.
 */
package org.fenlario.flowMeter;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.fenlario.appliancevm.ApplianceVmInventory;
import org.fenlario.appliancevm.ApplianceVmSyncConfigToHaGroupExtensionPoint;
import org.fenlario.core.db.DatabaseFacade;
import org.fenlario.core.db.Q;
import org.fenlario.core.db.SQL;
import org.fenlario.header.core.Completion;
import org.fenlario.header.core.NoErrorCompletion;
import org.fenlario.header.core.ReturnValueCompletion;
import org.fenlario.header.flowMeter.FlowCounter;
import org.fenlario.header.flowMeter.FlowMeterConstants;
import org.fenlario.header.flowMeter.FlowRouterVO;
import org.fenlario.header.flowMeter.FlowRouterVO_;
import org.fenlario.header.flowMeter.NetworkRouterFlowMeterRefVO;
import org.fenlario.header.flowMeter.NetworkRouterFlowMeterRefVO_;
import org.fenlario.header.network.service.VirtualRouterBeforeDetachNicExtensionPoint;
import org.fenlario.header.vm.VmNicInventory;
import org.fenlario.network.service.virtualrouter.VirtualRouterVmInventory;
import org.fenlario.network.service.virtualrouter.VirtualRouterVmVO;
import org.fenlario.network.service.virtualrouter.ha.VirtualRouterConfigProxy;
import org.fenlario.vpc.ha.VpcHaGroupOperator;

public class FlowRouterProxy extends VirtualRouterConfigProxy implements ApplianceVmSyncConfigToHaGroupExtensionPoint, VirtualRouterBeforeDetachNicExtensionPoint {

    @Autowired
    private DatabaseFacade dbf;
    @Autowired
    private FlowMeterBackend backend;
    /**
     * The uuid argument is ignored, so every flow router uses the same single backend.
     */
    private FlowMeterBackend getFlowBackend(String flowRouterUuid) {
        return backend;
    }

    void apply(String flowRouterUuid, final Completion completion) {
        // Defaults to a non-aggressive apply.
        apply(flowRouterUuid, false, completion);
    }

    void apply(String flowRouterUuid, boolean aggressive, final Completion completion) {
        // The backend receives both the resolved virtual router uuid and the flow router uuid.
        getFlowBackend(flowRouterUuid).apply(getVrUuidFromFlowRouterUuid(flowRouterUuid), flowRouterUuid, aggressive, completion);
    }

    void applyToAgent(String vRouterUuid, Boolean applyEmpty, final Completion completion) {
        // Converts in the opposite direction: a router in an HA group maps to the group uuid, and
        // a standalone router maps to itself.
        String flowRouterUuid = getFlowRouterUuidFromVrUuid(vRouterUuid);
        getFlowBackend(flowRouterUuid).applyToAgent(vRouterUuid, flowRouterUuid, applyEmpty, completion);
    }

    void getFlowMeterCounter(String flowRouterUuid, final ReturnValueCompletion<List<FlowCounter>> completion) {
        getFlowBackend(flowRouterUuid).getFlowMeterCounter(getVrUuidFromFlowRouterUuid(flowRouterUuid), completion);
    }

    public String getVrUuidFromFlowRouterUuid(String flowRouterUuid) {
        //不论flowRouter是否是ha模式，都返回相应虚拟路由的UUID
        FlowRouterVO flowRouterVO = Q.New(FlowRouterVO.class).eq(FlowRouterVO_.uuid, flowRouterUuid).find();
        // A missing record and a normal-type record are treated the same: the flow router uuid
        // already is the router uuid.
        if (flowRouterVO == null || FlowMeterConstants.ROUTE_TYPE.normal.equals(flowRouterVO.getType())) {
            return flowRouterUuid;
        }
        // For the ha type the stored uuid is the HA group uuid, so the current master router is
        // looked up from it.
        return VpcHaGroupOperator.getMasterUuidByVpcHaRouterUuid(flowRouterUuid);
    }

    public String getFlowRouterUuidFromVrUuid(String vrUuid) {
        String flowRouterUuid = VpcHaGroupOperator.getVpcHaGroupUuid(vrUuid);
        return flowRouterUuid == null ? vrUuid : flowRouterUuid;
    }

    @Override
    protected void attachNetworkServiceToNoHaVirtualRouter(String vrUuid, String nsType, List<String> guestL3NetworkUuids) {
        //nothing will be done here
    }

    @Override
    protected void detachNetworkServiceFromNoHaVirtualRouter(String vrUuid, String nsType, List<String> guestL3NetworkUuids) {
        //nothing will be done here
    }

    @Override
    protected List<String> getNoHaVirtualRouterUuidsByNetworkService(String l3Uuid) {
        //nothing will be done here
        return new ArrayList<>();
    }

    @Override
    protected List<String> getServiceUuidsByNoHaVirtualRouter(String vrUuid) {
        //nothing will be done here
        return new ArrayList<>();
    }

    @Override
    public void applianceVmSyncConfigToHa(ApplianceVmInventory vm, String haUuid) {
        // Re-keys the existing flow router row from the VM uuid to the HA uuid and marks it ha,
        // which is the mapping getVrUuidFromFlowRouterUuid relies on.
        SQL.New(FlowRouterVO.class).eq(FlowRouterVO_.uuid, vm.getUuid())
                .set(FlowRouterVO_.uuid, haUuid)
                .set(FlowRouterVO_.type, FlowMeterConstants.ROUTE_TYPE.ha)
                .update();
    }

    @Override
    public void applianceVmSyncConfigToHaRollback(ApplianceVmInventory vm, String haUuid) {
        // Reverses the sync: the row keyed by the HA uuid returns to the VM uuid with the normal
        // type.
        SQL.New(FlowRouterVO.class).eq(FlowRouterVO_.uuid, haUuid)
                .set(FlowRouterVO_.uuid, vm.getUuid())
                .set(FlowRouterVO_.type, FlowMeterConstants.ROUTE_TYPE.normal)
                .update();
    }

    @Override
    public void applianceVmSyncConfigAfterAddToHaGroup(ApplianceVmInventory vm, String haUuid, NoErrorCompletion completion) {
        // No flow-meter work remains after the router joins the group, so this completes at once.
        completion.done();
    }

    @Override
    public void beforeDetachNic(VmNicInventory nic, Completion completion) {
        VirtualRouterVmVO vr = dbf.findByUuid(nic.getVmInstanceUuid(), VirtualRouterVmVO.class);
        VirtualRouterVmInventory vrInv = VirtualRouterVmInventory.valueOf(vr);
        // Only vpcvrouter appliances carry flow-meter references, so other router types let the
        // detach continue immediately.
        if (!"vpcvrouter".equals(vrInv.getApplianceVmType())) {
            completion.success();
            return;
        }
        String flowRouterUuid = getFlowRouterUuidFromVrUuid(nic.getVmInstanceUuid());
        // Looks up the single reference that ties the NIC's L3 network to the flow router.
        NetworkRouterFlowMeterRefVO refvo = Q.New(NetworkRouterFlowMeterRefVO.class).eq(NetworkRouterFlowMeterRefVO_.l3NetworkUuid, nic.getL3NetworkUuid())
                .eq(NetworkRouterFlowMeterRefVO_.vFlowRouterUuid, flowRouterUuid)
                .find();
        if (refvo == null) {
            completion.success();
            return;
        }
        // The reference is removed before the apply, so the regenerated configuration no longer
        // includes this network.
        dbf.remove(refvo);

        // The completion is passed through, so the detach continues only after the aggressive
        // apply finishes, and any apply error reaches the detach.
        apply(flowRouterUuid, true, completion);
    }

    @Override
    public void beforeDetachNicRollback(VmNicInventory nic, NoErrorCompletion completion) {
        // Nothing is undone on rollback.
        completion.done();
    }
}
