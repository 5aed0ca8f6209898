package org.fenlario.routeProtocol;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.fenlario.core.cloudbus.CloudBus;
import org.fenlario.core.cloudbus.EventFacade;
import org.fenlario.core.db.DatabaseFacade;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.Completion;
import org.fenlario.header.core.ReturnValueCompletion;
import org.fenlario.header.network.l3.IpRangeInventory;
import org.fenlario.header.network.l3.L3NetworkInventory;
import org.fenlario.header.network.l3.L3NetworkVO;
import org.fenlario.header.network.service.VirtualRouterHaCallbackStruct;
import org.fenlario.header.network.service.VirtualRouterHaGetCallbackExtensionPoint;
import org.fenlario.header.network.service.VirtualRouterHaTask;
import org.fenlario.header.protocol.Neighbor;
import org.fenlario.header.protocol.NetworkRouterAreaRefVO;
import org.fenlario.header.protocol.RouterAreaVO;
import org.fenlario.header.vm.VmNicInventory;
import org.fenlario.network.l3.IpRangeHelper;
import org.fenlario.network.service.virtualrouter.VirtualRouterAsyncHttpCallMsg;
import org.fenlario.network.service.virtualrouter.VirtualRouterCommands;
import org.fenlario.network.service.virtualrouter.VirtualRouterVmInventory;
import org.fenlario.network.service.virtualrouter.VirtualRouterVmVO;
import org.fenlario.network.service.virtualrouter.ha.VirtualRouterHaBackend;
import org.fenlario.utils.Utils;
import org.fenlario.utils.logging.CLogger;
import org.fenlario.utils.network.IPv6Constants;
import org.fenlario.vpc.VpcSystemTags;

/**
 * Builds a virtual router's OSPF settings from the database, pushes them to its agent over the
 * bus, repeats the push on the HA peer through an HA task, and asks the agent for its neighbors.
 * Its callbacks are the decompiled pieces $1 to $4, so it has no anonymous classes of its own.
 */
public class RouteProtocolOspfBackend implements VirtualRouterHaGetCallbackExtensionPoint {
    private static final CLogger logger = Utils.getLogger(RouteProtocolOspfBackend.class);

    @Autowired
    private CloudBus bus;
    @Autowired
    private DatabaseFacade dbf;
    @Autowired
    EventFacade evtf;
    @Autowired
    protected VirtualRouterHaBackend haBackend;
    @Autowired
    private OspfRouterProxy proxy;

    /**
     * Agent path for pushing the OSPF settings.
     */
    public final static String OSPF_SET = "/ospf/set";
    /**
     * Agent path for reading the OSPF neighbors.
     */
    public final static String OSPF_GET_NEIGHBOR = "/ospf/neighbor/get";

    /**
     * Task name on submit and callback type in getCallback(); the two must match.
     */
    private String APPLY_OSPF_TASK = "applyOspf";

    public static class AreaInfo {
        private String areaId;
        private String type;
        private String authentication;
        private String authParam;
        private Integer keyId;

        public AreaInfo(RouterAreaVO vo) {
            this.areaId = vo.getAreaId();
            this.type = vo.getType();
            this.authentication = vo.getAuthentication();
            this.authParam = vo.getAuthParam();
            this.keyId = vo.getKeyId();
        }

        public String getAreaId() {
            return areaId;
        }
    }

    public static class NetworkInfo {
        private String nicMac;
        private String network;
        private String areaId;

        public String getNicMac() {
            return nicMac;
        }

        public String getNetwork() {
            return network;
        }

        public String getAreaId() {
            return areaId;
        }
    }

    public static class SetOspfCmd extends VirtualRouterCommands.AgentCommand {
        private String routerId;
        private List<AreaInfo> areaInfos;
        private List<NetworkInfo> networkInfos;

        public String getRouterId() {
            return routerId;
        }

        public List<AreaInfo> getAreaInfos() {
            return areaInfos;
        }

        public List<NetworkInfo> getNetworkInfos() {
            return networkInfos;
        }
    }

    public static class SetOspfRsp extends VirtualRouterCommands.AgentResponse {
    }

    public static class GetOspfNeighborCmd extends VirtualRouterCommands.AgentCommand {
    }

    public static class GetOspfNeighborRsp extends VirtualRouterCommands.AgentResponse {
        public List<Neighbor> neighbors;
    }

    /**
     * The router id, the areas the router's networks are in and those networks as seen from this
     * router: the mac of its guest nic there and the CIDR of the network's first IPv4 range. A
     * network the router has no nic on, or without a range, is left out.
     */
    private SetOspfCmd makeSetOspfCmd(String vRouterUuid) {
        SetOspfCmd cmd = new SetOspfCmd();
        cmd.routerId = VpcSystemTags.VROUTER_ROUTER_ID.getTokenByResourceUuid(vRouterUuid, VpcSystemTags.VROUTER_ROUTER_ID_TOKEN);
        cmd.areaInfos = new ArrayList<>();
        cmd.networkInfos = new ArrayList<>();

        VirtualRouterVmVO vr = dbf.findByUuid(vRouterUuid, VirtualRouterVmVO.class);
        if (vr == null) {
            return cmd;
        }
        VirtualRouterVmInventory vrinv = VirtualRouterVmInventory.valueOf(vr);
        for (NetworkRouterAreaRefVO ref : proxy.getNetworkRouterAreaRef(vRouterUuid)) {
            RouterAreaVO area = dbf.findByUuid(ref.getRouterAreaUuid(), RouterAreaVO.class);
            if (area == null) {
                continue;
            }
            if (cmd.areaInfos.stream().noneMatch(a -> a.getAreaId().equals(area.getAreaId()))) {
                cmd.areaInfos.add(new AreaInfo(area));
            }

            VmNicInventory nic = vrinv.getGuestNicByL3NetworkUuid(ref.getL3NetworkUuid());
            L3NetworkVO l3 = dbf.findByUuid(ref.getL3NetworkUuid(), L3NetworkVO.class);
            if (nic == null || l3 == null) {
                continue;
            }
            List<IpRangeInventory> iprs = IpRangeHelper.getNormalIpRanges(L3NetworkInventory.valueOf(l3), IPv6Constants.IPv4);
            if (iprs.isEmpty()) {
                continue;
            }

            NetworkInfo network = new NetworkInfo();
            network.nicMac = nic.getMac();
            network.network = iprs.get(0).getNetworkCidr();
            network.areaId = area.getAreaId();
            cmd.networkInfos.add(network);
        }

        return cmd;
    }

    /**
     * Pushes the router's OSPF settings to its agent only; a success fires the firewall-changed
     * event.
     */
    void applyOspfToAgent(String vRouterUuid, Completion completion) {
        logger.debug(String.format("apply ospf on virtual router[uuid:%s]", vRouterUuid));
        VirtualRouterAsyncHttpCallMsg vrMsg = new VirtualRouterAsyncHttpCallMsg();
        vrMsg.setVmInstanceUuid(vRouterUuid);
        vrMsg.setPath(OSPF_SET);
        vrMsg.setCommand(makeSetOspfCmd(vRouterUuid));
        vrMsg.setCheckStatus(false);
        bus.makeTargetServiceIdByResourceUuid(vrMsg, "vmInstance", vRouterUuid);
        bus.send(vrMsg, new RouteProtocolOspfBackend$1(this, completion, new AsyncBackup[0], completion, vRouterUuid));
    }

    /**
     * Pushes the router's OSPF settings to its agent, then has the HA peer do the same.
     */
    void applyOspf(String vRouterUuid, Completion completion) {
        applyOspfToAgent(vRouterUuid, new RouteProtocolOspfBackend$2(this, completion, new AsyncBackup[0], vRouterUuid, completion));
    }

    void submitApplyOspfToHaRouter(String vrUuid, Completion completion) {
        VirtualRouterHaTask task = new VirtualRouterHaTask();
        task.setTaskName(APPLY_OSPF_TASK);
        task.setOriginRouterUuid(vrUuid);
        haBackend.submitVirtualRouterHaTask(task, completion);
    }

    /**
     * Reads the router's OSPF neighbors from its agent.
     */
    void getOspfNeighbor(String vRouterUuid, ReturnValueCompletion<List<Neighbor>> completion) {
        VirtualRouterAsyncHttpCallMsg vrMsg = new VirtualRouterAsyncHttpCallMsg();
        vrMsg.setVmInstanceUuid(vRouterUuid);
        vrMsg.setPath(OSPF_GET_NEIGHBOR);
        vrMsg.setCommand(new GetOspfNeighborCmd());
        vrMsg.setCheckStatus(true);
        bus.makeTargetServiceIdByResourceUuid(vrMsg, "vmInstance", vRouterUuid);
        bus.send(vrMsg, new RouteProtocolOspfBackend$3(this, completion, new AsyncBackup[0], completion));
    }

    /**
     * The peer of an HA group applies its own OSPF settings when the task reaches it.
     */
    @Override
    public List<VirtualRouterHaCallbackStruct> getCallback() {
        List<VirtualRouterHaCallbackStruct> structs = new ArrayList<>();
        VirtualRouterHaCallbackStruct applyOspf = new VirtualRouterHaCallbackStruct();
        applyOspf.type = APPLY_OSPF_TASK;
        applyOspf.callback = new RouteProtocolOspfBackend$4(this);
        structs.add(applyOspf);
        return structs;
    }
}
