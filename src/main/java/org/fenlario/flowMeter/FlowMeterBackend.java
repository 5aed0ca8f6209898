/*
 * Builds flow-meter settings for a virtual router from the database, sends them to the router's
 * agent over HTTP, and reads the agent's flow counters back. makeFlowMeterInfo gathers three
 * things into a FlowMeterInfo: the flow meter bound to a flow router, the router's guest NIC MAC
 * and first IPv4 CIDR for each bound L3 network, and the flow router's system ID. SetFlowMeterCmd
 * carries that FlowMeterInfo to the refresh path. apply checks that the router is running and
 * connected, pushes the settings, and only then submits an HA task named by APPLY_FLOWMETER_TASK.
 * getCallback registers the handler that replays that task by calling applyToAgent with the flow
 * router uuid stored in the task. getFlowMeterCounter queries the count path and hands back the
 * agent's counters.
 */
package org.fenlario.flowMeter;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.springframework.beans.factory.annotation.Autowired;
import org.fenlario.appliancevm.ApplianceVmStatus;
import org.fenlario.core.Platform;
import org.fenlario.core.cloudbus.CloudBus;
import org.fenlario.core.cloudbus.CloudBusCallBack;
import org.fenlario.core.db.DatabaseFacade;
import org.fenlario.core.db.Q;
import org.fenlario.core.db.SQL;
import org.fenlario.header.core.Completion;
import org.fenlario.header.core.ReturnValueCompletion;
import org.fenlario.header.errorcode.ErrorCode;
import org.fenlario.header.flowMeter.FlowCollectorVO;
import org.fenlario.header.flowMeter.FlowCounter;
import org.fenlario.header.flowMeter.FlowMeterConstants.TYPE;
import org.fenlario.header.flowMeter.FlowMeterConstants.VERSION;
import org.fenlario.header.flowMeter.FlowMeterVO;
import org.fenlario.header.flowMeter.FlowRouterVO;
import org.fenlario.header.flowMeter.FlowRouterVO_;
import org.fenlario.header.flowMeter.NetworkRouterFlowMeterRefVO;
import org.fenlario.header.flowMeter.NetworkRouterFlowMeterRefVO_;
import org.fenlario.header.message.MessageReply;
import org.fenlario.header.network.l3.IpRangeInventory;
import org.fenlario.header.network.l3.L3NetworkInventory;
import org.fenlario.header.network.l3.L3NetworkVO;
import org.fenlario.header.network.service.VirtualRouterHaCallbackInterface;
import org.fenlario.header.network.service.VirtualRouterHaCallbackStruct;
import org.fenlario.header.network.service.VirtualRouterHaGetCallbackExtensionPoint;
import org.fenlario.header.network.service.VirtualRouterHaTask;
import org.fenlario.header.vm.VmInstanceState;
import org.fenlario.header.vm.VmNicInventory;
import org.fenlario.header.vo.ResourceVO_;
import org.fenlario.network.l3.IpRangeHelper;
import org.fenlario.network.service.virtualrouter.VirtualRouterAsyncHttpCallMsg;
import org.fenlario.network.service.virtualrouter.VirtualRouterAsyncHttpCallReply;
import org.fenlario.network.service.virtualrouter.VirtualRouterCommands;
import org.fenlario.network.service.virtualrouter.VirtualRouterVmInventory;
import org.fenlario.network.service.virtualrouter.VirtualRouterVmVO;
import org.fenlario.network.service.virtualrouter.ha.VirtualRouterHaBackend;
import org.fenlario.utils.Utils;
import org.fenlario.utils.logging.CLogger;
import org.fenlario.utils.network.IPv6Constants;

public class FlowMeterBackend implements VirtualRouterHaGetCallbackExtensionPoint {

    private static final CLogger logger = Utils.getLogger(FlowMeterBackend.class);

    @Autowired
    private CloudBus bus;
    @Autowired
    private DatabaseFacade dbf;
    /**
     * Queues HA tasks; tasks submitted here come back through the handler that getCallback
     * registers.
     */
    @Autowired
    protected VirtualRouterHaBackend haBackend;

    /**
     * Agent HTTP paths: FLOW_METER_REFRESH receives SetFlowMeterCmd and FLOW_METER_GET_COUNT
     * receives GetFlowMeterCounter.
     */
    public final static String FLOW_METER_REFRESH = "/flowmeter/refresh";
    public final static String FLOW_METER_GET_COUNT = "/flowmeter/count";

    /**
     * Task name shared by submitapplyToHaRouter and getCallback; the two must use the same value
     * or submitted tasks find no handler.
     */
    private String APPLY_FLOWMETER_TASK = "applyFlowMeter";

    /**
     * One guest NIC of the router paired with the CIDR of its L3 network, as listed in the command
     * to the agent.
     */
    public static class NetworkInfo {
        private String nicMac;
        private String network;

        public String getNicMac() {
            return nicMac;
        }

        public void setNicMac(String nicMac) {
            this.nicMac = nicMac;
        }

        public String getNetwork() {
            return network;
        }

        public void setNetwork(String network) {
            this.network = network;
        }

        /**
         * Two entries for the same NIC and network are equal, so the list sent to the agent holds
         * each once.
         */
        @Override
        public boolean equals(Object o) {
            return o instanceof NetworkInfo && Objects.equals(nicMac, ((NetworkInfo) o).nicMac)
                    && Objects.equals(network, ((NetworkInfo) o).network);
        }

        @Override
        public int hashCode() {
            return Objects.hash(nicMac, network);
        }
    }

    /**
     * Payload of SetFlowMeterCmd. The constructor fills the meter fields, and makeFlowMeterInfo
     * sets networkInfos and routerId afterwards.
     */
    public static class FlowMeterInfo {

        /**
         * Kept as text, taken from the meter's sample value via toString.
         */
        private String sampleRate;
        private List<FlowCollectorInfo> collectors;
        private List<NetworkInfo> networkInfos;
        private TYPE type;
        private VERSION version;
        private String routerId;
        /**
         * Both timeouts are computed by FlowMeterBase from the meter record rather than read
         * directly from it.
         */
        private Long activeTimeout;
        private Long expireInterval;

        /**
         * Server and port of one collector, copied from its database record.
         */
        public static class FlowCollectorInfo {
            private String server;
            private Long port;

            public FlowCollectorInfo(FlowCollectorVO vo){
                this.server = vo.getServer();
                this.port = vo.getPort();
            }

            public static FlowCollectorInfo valueOf(FlowCollectorVO vo) {
                return new FlowCollectorInfo(vo);
            }

            /**
             * Converts each record in order, so an empty input gives an empty list.
             */
            public static List<FlowCollectorInfo> valueOf(List<FlowCollectorVO> vos) {
                List<FlowCollectorInfo> invs = new ArrayList<FlowCollectorInfo>();
                for (FlowCollectorVO vo : vos) {
                    invs.add(valueOf(vo));
                }
                return invs;
            }
        }

        /**
         * Leaves networkInfos and routerId null; a FlowMeterInfo used for a command needs
         * makeFlowMeterInfo to fill them.
         */
        public FlowMeterInfo(FlowMeterVO vo){
            this.type = vo.getType();
            this.version = vo.getVersion();
            this.sampleRate = vo.getSample().toString();
            // The collectors are wrapped in a new ArrayList before conversion, so the returned
            // list is independent of the record's collection object.
            this.collectors = FlowCollectorInfo.valueOf(new ArrayList<FlowCollectorVO>(vo.getCollectors()));
            FlowMeterBase base = new FlowMeterBase(vo);
            this.expireInterval = base.GetFlowExpireInterval();
            this.activeTimeout = base.GetFlowActiveTimeout();
        }

        /**
         * Equality and hash depend on the collector list alone. Two infos with the same collectors
         * but different networks, type or router ID compare equal.
         */
        @Override
        public int hashCode() {
            return this.collectors.hashCode();
        }

        @Override
        public boolean equals(Object obj) {
            if (obj instanceof FlowMeterInfo) {
                return this.getCollectors().equals(((FlowMeterInfo) obj).getCollectors());
            }

            return false;
        }

        public List<NetworkInfo> getNetworkInfos() {
            return networkInfos;
        }

        public void setNetworkInfos(List<NetworkInfo> networkInfos) {
            this.networkInfos = networkInfos;
        }

        public String getSampleRate() {
            return sampleRate;
        }

        public void setSampleRate(String sampleRate) {
            this.sampleRate = sampleRate;
        }

        public List<FlowCollectorInfo> getCollectors() {
            return collectors;
        }

        public void setCollectors(List<FlowCollectorInfo> collectors) {
            this.collectors = collectors;
        }

        public TYPE getType() {
            return type;
        }

        public void setType(TYPE type) {
            this.type = type;
        }

        public VERSION getVersion() {
            return version;
        }

        public void setVersion(VERSION version) {
            this.version = version;
        }

        public String getRouterId() {
            return routerId;
        }

        public void setRouterId(String routerId) {
            this.routerId = routerId;
        }

        public Long getActiveTimeout() {
            return activeTimeout;
        }

        public void setActiveTimeout(Long activeTimeout) {
            this.activeTimeout = activeTimeout;
        }

        public Long getExpireInterval() {
            return expireInterval;
        }

        public void setExpireInterval(Long expireInterval) {
            this.expireInterval = expireInterval;
        }
    }

    /**
     * Carries no fields; the path alone tells the agent to report counters.
     */
    public static class GetFlowMeterCounter extends VirtualRouterCommands.AgentCommand {
    }

    public static class GetFlowCounterRsp extends VirtualRouterCommands.AgentResponse {
        /**
         * Counters as returned by the agent; getFlowMeterCounter passes this list through
         * unchanged.
         */
        public List<FlowCounter> counters;
    }

    /**
     * The field name is used as it stands for the serialized command. It holds null when
     * applyToAgent runs with applyEmpty and no meter is bound.
     */
    public static class SetFlowMeterCmd extends VirtualRouterCommands.AgentCommand {
        private FlowMeterInfo flowMeterInfor;

        public FlowMeterInfo getFlowMeterInfor() {
            return flowMeterInfor;
        }

        public void setFlowMeterInfor(FlowMeterInfo flowMeterInfor) {
            this.flowMeterInfor = flowMeterInfor;
        }
    }

    public static class SetFlowMeterRsp extends VirtualRouterCommands.AgentResponse {
    }

    /**
     * Returns null when no flow meter is linked to flowRouterUuid. Otherwise it returns the
     * meter's settings plus one NetworkInfo per distinct NIC/CIDR pair among the linked L3
     * networks that have a guest NIC on vRouterUuid.
     */
    private FlowMeterInfo makeFlowMeterInfo(String flowRouterUuid, String vRouterUuid) {
        List<NetworkInfo> networks = new ArrayList<NetworkInfo>();
        // Every ref row of the flow router, one per L3 network bound to it.
        List<NetworkRouterFlowMeterRefVO> refs = Q.New(NetworkRouterFlowMeterRefVO.class)
                .eq(NetworkRouterFlowMeterRefVO_.vFlowRouterUuid, flowRouterUuid).list();
        // Finds the meter through the same ref table, so a flow router without refs yields no
        // meter and the method returns null.
        FlowMeterVO vo = SQL.New("select meter from FlowMeterVO meter, NetworkRouterFlowMeterRefVO ref " +
                "where meter.uuid = ref.flowMeterUuid and ref.vFlowRouterUuid = (:routerUuid)")
                .param("routerUuid", flowRouterUuid).find();
        if (vo == null) {
            return null;
        }

        // The router inventory is used only to map each L3 network uuid to the router's guest NIC
        // on it.
        VirtualRouterVmVO vrvo = Q.New(VirtualRouterVmVO.class).eq(ResourceVO_.uuid, vRouterUuid).find();
        VirtualRouterVmInventory vrinv = VirtualRouterVmInventory.valueOf(vrvo);
        FlowMeterInfo info = new FlowMeterInfo(vo);
        for (NetworkRouterFlowMeterRefVO ref : refs) {

            NetworkInfo network = new NetworkInfo();
            // An L3 network where this router has no guest NIC adds no entry.
            VmNicInventory nic = vrinv.getGuestNicByL3NetworkUuid(ref.getL3NetworkUuid());
            if (nic != null) {
                network.setNicMac(nic.getMac());
                // A missing L3 record skips the ref.
                L3NetworkInventory l3 = L3NetworkInventory.valueOf(dbf.findByUuid(ref.getL3NetworkUuid(), L3NetworkVO.class));
                if (l3 == null) {
                    continue;
                }

                List<IpRangeInventory> iprs = IpRangeHelper.getNormalIpRanges(l3, IPv6Constants.IPv4);
                if (iprs.isEmpty()) {
                    continue;
                }

                network.setNetwork(iprs.get(0).getNetworkCidr());
                // Relies on NetworkInfo.equals. Two refs on the same L3 network give the same MAC
                // and CIDR, so only one entry is kept.
                if (!networks.contains(network)) {
                    networks.add(network);
                }

            }
        }

        info.setNetworkInfos(networks);
        // The agent receives the flow router's system ID as a decimal string.
        Long id = Q.New(FlowRouterVO.class).select(FlowRouterVO_.systemID).eq(FlowRouterVO_.uuid, flowRouterUuid).findValue();
        info.setRouterId(id.toString());

        return info;
    }

    /**
     * Always sends, even when makeFlowMeterInfo finds no meter; the HA replay in getCallback uses
     * this form.
     */
    void applyToAgent(String virtualRouterUuid, String flowRouterUuid, Completion completion) {
        applyToAgent(virtualRouterUuid, flowRouterUuid, true, completion);
    }

    // with applyEmpty set, the command is sent even when no flow meter is bound to the router
    void applyToAgent(String virtualRouterUuid, String flowRouterUuid, Boolean applyEmpty, Completion completion) {
        logger.debug(String.format("Start apply flowmeter on vRouter: %s", virtualRouterUuid));
        FlowMeterInfo info = makeFlowMeterInfo(flowRouterUuid, virtualRouterUuid);
        // With applyEmpty true and no meter bound, the command still goes out carrying a null
        // FlowMeterInfo.
        if (info == null && !applyEmpty) {
            completion.success();
            return;
        }
        SetFlowMeterCmd cmd = new SetFlowMeterCmd();
        cmd.setFlowMeterInfor(info);
        VirtualRouterAsyncHttpCallMsg vrMsg = new VirtualRouterAsyncHttpCallMsg();
        vrMsg.setVmInstanceUuid(virtualRouterUuid);
        vrMsg.setPath(FLOW_METER_REFRESH);
        vrMsg.setCommand(cmd);
        // Set to false here, whereas the counter query sets it to true.
        vrMsg.setCheckStatus(false);
        bus.makeTargetServiceIdByResourceUuid(vrMsg, "vmInstance", virtualRouterUuid);
        bus.send(vrMsg, new CloudBusCallBack(completion) {

            @Override
            public void run(MessageReply reply) {
                // Failure can come at two levels. A bus-level reply error is passed through as is,
                // while an agent response marked unsuccessful is wrapped with its error text;
                // either one fails the completion.
                if (reply.isSuccess()) {
                    VirtualRouterAsyncHttpCallReply ar = reply.castReply();
                    SetFlowMeterRsp rsp = ar.toResponse(SetFlowMeterRsp.class);
                    if (rsp.isSuccess()) {
                        completion.success();
                    } else {
                        completion.fail(Platform.operr("operation error, because:%s", rsp.getError()));
                    }
                } else {
                    completion.fail(reply.getError());
                }
            }
        });
    }

    /**
     * Pushes the settings to a running, connected router and then queues the HA task. When
     * aggressive is false and the router has no matching networks, it succeeds without contacting
     * anything.
     */
    void apply(String virtualRouterUuid, String flowRouterUuid, boolean aggressive, Completion completion) {
        FlowMeterInfo info = virtualRouterUuid == null ? null : makeFlowMeterInfo(flowRouterUuid, virtualRouterUuid);
        // A null router uuid always succeeds at once. For example, with aggressive false and no
        // ref having a guest NIC on this router, info has an empty network list and nothing is
        // sent; with aggressive true the command is still sent.
        if (virtualRouterUuid == null || ((info == null || info.getNetworkInfos() == null
                                            || info.getNetworkInfos().isEmpty()) && !aggressive)) {
            completion.success();
            return;
        }

        VirtualRouterVmVO vo = Q.New(VirtualRouterVmVO.class).eq(ResourceVO_.uuid, virtualRouterUuid).find();
        // A router that is not running, or not connected, is skipped and reported as success, so
        // callers do not fail on routers that are down.
        if (!VmInstanceState.Running.equals(vo.getState()) || !ApplianceVmStatus.Connected.equals(vo.getStatus())) {
            completion.success();
            return;
        }


        // The HA task is submitted only after the agent accepts the settings; an agent failure
        // fails the completion and no task is queued.
        applyToAgent(virtualRouterUuid, flowRouterUuid, new Completion(completion) {
            @Override
            public void success() {
                submitapplyToHaRouter(virtualRouterUuid, flowRouterUuid, new Completion(completion) {
                    @Override
                    public void success() {
                        completion.success();
                    }

                    @Override
                    public void fail(ErrorCode errorCode) {
                        completion.fail(errorCode);
                    }
                });
            }

            @Override
            public void fail(ErrorCode errorCode) {
                completion.fail(errorCode);
            }
        });
    }

    /**
     * The task data is just the flow router uuid; the handler in getCallback reads it back with
     * getJsonData.
     */
    private void submitapplyToHaRouter(String vrUuid, String flowRouterUuid, Completion completion) {
        VirtualRouterHaTask task = new VirtualRouterHaTask();
        task.setTaskName(APPLY_FLOWMETER_TASK);
        task.setOriginRouterUuid(vrUuid);
        task.setJsonData(flowRouterUuid);
        haBackend.submitVirtualRouterHaTask(task, completion);
    }

    /**
     * Returns the agent's per-flow counters for the router, or an empty list when the router is
     * not running or not connected.
     */
    void getFlowMeterCounter(String virtualRouterUuid, ReturnValueCompletion<List<FlowCounter>> completion) {
        GetFlowMeterCounter cmd = new GetFlowMeterCounter();
        VirtualRouterVmVO vo = Q.New(VirtualRouterVmVO.class).eq(ResourceVO_.uuid, virtualRouterUuid).find();
        if (!VmInstanceState.Running.equals(vo.getState()) || !ApplianceVmStatus.Connected.equals(vo.getStatus())) {
            completion.success(new ArrayList<FlowCounter>());
            return;
        }
        // Unlike applyToAgent, this message sets checkStatus to true.
        VirtualRouterAsyncHttpCallMsg vrMsg = new VirtualRouterAsyncHttpCallMsg();
        vrMsg.setVmInstanceUuid(virtualRouterUuid);
        vrMsg.setPath(FLOW_METER_GET_COUNT);
        vrMsg.setCommand(cmd);
        vrMsg.setCheckStatus(true);
        bus.makeTargetServiceIdByResourceUuid(vrMsg, "vmInstance", virtualRouterUuid);
        bus.send(vrMsg, new CloudBusCallBack(completion) {

            @Override
            public void run(MessageReply reply) {
                if (reply.isSuccess()) {
                    VirtualRouterAsyncHttpCallReply ar = reply.castReply();
                    GetFlowCounterRsp rsp = ar.toResponse(GetFlowCounterRsp.class);
                    if (rsp.isSuccess()) {
                        completion.success(rsp.counters);
                    } else {
                        completion.fail(Platform.operr("operation error, because:%s", rsp.getError()));
                    }
                } else {
                    completion.fail(reply.getError());
                }
            }
        });
    }

    // the HA task carries the flow router uuid, which is re-applied on the peer router
    @Override
    public List<VirtualRouterHaCallbackStruct> getCallback() {
        // Registers exactly one handler, for tasks named APPLY_FLOWMETER_TASK.
        List<VirtualRouterHaCallbackStruct> structs = new ArrayList<VirtualRouterHaCallbackStruct>();
        VirtualRouterHaCallbackStruct applyFlowMeter = new VirtualRouterHaCallbackStruct();
        applyFlowMeter.type = APPLY_FLOWMETER_TASK;
        applyFlowMeter.callback = new VirtualRouterHaCallbackInterface() {
            @Override
            public void callBack(String vrUuid, VirtualRouterHaTask task, Completion completion) {
                // Holds the flow router uuid set by submitapplyToHaRouter. The two-argument
                // applyToAgent is used here, so the router named by vrUuid gets a command even
                // when no meter is bound any more.
                String flowRouterUuid = task.getJsonData();
                applyToAgent(vrUuid, flowRouterUuid, completion);
            }
        };

        structs.add(applyFlowMeter);
        return structs;
    }
}
