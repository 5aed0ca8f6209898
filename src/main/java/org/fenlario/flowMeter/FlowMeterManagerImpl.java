/*
 * Dispatches flow-meter messages for one service: messages that carry a meter uuid go to a
 * FlowMeterBase built for that meter, API messages go to handlers that create meters and
 * collectors, attach or detach router networks, and read or set router ids and counters, and the
 * local RefreshFlowMeterMsg applies state to flow routers through FlowRouterProxy. Handlers that
 * change collectors or network refs write the database first, then send a RefreshFlowMeterMsg for
 * the affected flow routers and publish their event only after its reply, so a failed refresh
 * shows up as an event error while the database change stays. The add, attached-meter, counter and
 * router-id read handlers map a virtual router uuid to a flow router uuid through the proxy. start
 * installs a system-tag validator for meter creation.
 */
package org.fenlario.flowMeter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.fenlario.core.Platform;
import org.fenlario.core.asyncbatch.While;
import org.fenlario.core.cloudbus.CloudBus;
import org.fenlario.core.cloudbus.CloudBusCallBack;
import org.fenlario.core.cloudbus.MessageSafe;
import org.fenlario.core.db.DatabaseFacade;
import org.fenlario.core.db.Q;
import org.fenlario.core.db.SQLBatch;
import org.fenlario.core.errorcode.ErrorFacade;
import org.fenlario.core.thread.ThreadFacade;
import org.fenlario.core.workflow.FlowChainBuilder;
import org.fenlario.core.workflow.ShareFlow;
import org.fenlario.header.AbstractService;
import org.fenlario.header.Component;
import org.fenlario.header.apimediator.ApiMessageInterceptionException;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.Completion;
import org.fenlario.header.core.NoErrorCompletion;
import org.fenlario.header.core.WhileCompletion;
import org.fenlario.header.core.workflow.FlowChain;
import org.fenlario.header.core.workflow.FlowDoneHandler;
import org.fenlario.header.core.workflow.FlowErrorHandler;
import org.fenlario.header.core.workflow.FlowTrigger;
import org.fenlario.header.core.workflow.NoRollbackFlow;
import org.fenlario.header.errorcode.ErrorCode;
import org.fenlario.header.errorcode.ErrorCodeList;
import org.fenlario.header.errorcode.OperationFailureException;
import org.fenlario.header.errorcode.SysErrors;
import org.fenlario.header.flowMeter.APIAddVRouterNetworksToFlowMeterEvent;
import org.fenlario.header.flowMeter.APIAddVRouterNetworksToFlowMeterMsg;
import org.fenlario.header.flowMeter.APICreateFlowCollectorEvent;
import org.fenlario.header.flowMeter.APICreateFlowCollectorMsg;
import org.fenlario.header.flowMeter.APICreateFlowMeterEvent;
import org.fenlario.header.flowMeter.APICreateFlowMeterMsg;
import org.fenlario.header.flowMeter.APIDeleteFlowCollectorEvent;
import org.fenlario.header.flowMeter.APIDeleteFlowCollectorMsg;
import org.fenlario.header.flowMeter.APIGetFlowMeterRouterIdMsg;
import org.fenlario.header.flowMeter.APIGetFlowMeterRouterIdReply;
import org.fenlario.header.flowMeter.APIGetVRouterFlowCounterMsg;
import org.fenlario.header.flowMeter.APIGetVRouterFlowCounterReply;
import org.fenlario.header.flowMeter.APIGetVpcAttachedNetflowMsg;
import org.fenlario.header.flowMeter.APIGetVpcAttachedNetflowReply;
import org.fenlario.header.flowMeter.APIRemoveVRouterNetworksFromFlowMeterEvent;
import org.fenlario.header.flowMeter.APIRemoveVRouterNetworksFromFlowMeterMsg;
import org.fenlario.header.flowMeter.APISetFlowMeterRouterIdEvent;
import org.fenlario.header.flowMeter.APISetFlowMeterRouterIdMsg;
import org.fenlario.header.flowMeter.APIUpdateFlowCollectorMsg;
import org.fenlario.header.flowMeter.FlowCollectorInventory;
import org.fenlario.header.flowMeter.FlowCollectorVO;
import org.fenlario.header.flowMeter.FlowMessage;
import org.fenlario.header.flowMeter.FlowMeterConstants;
import org.fenlario.header.flowMeter.FlowMeterInventory;
import org.fenlario.header.flowMeter.FlowMeterSystemTags;
import org.fenlario.header.flowMeter.FlowMeterVO;
import org.fenlario.header.flowMeter.FlowRouterVO;
import org.fenlario.header.flowMeter.NetworkRouterFlowMeterRefInventory;
import org.fenlario.header.flowMeter.NetworkRouterFlowMeterRefVO;
import org.fenlario.header.flowMeter.NetworkRouterFlowMeterRefVO_;
import org.fenlario.header.message.APICreateMessage;
import org.fenlario.header.message.APIMessage;
import org.fenlario.header.message.Message;
import org.fenlario.header.message.MessageReply;
import org.fenlario.header.rest.RESTFacade;
import org.fenlario.header.tag.SystemTagCreateMessageValidator;
import org.fenlario.header.vo.ResourceVO_;
import org.fenlario.header.vpc.VpcRouterVmVO;
import org.fenlario.tag.TagManager;
import org.fenlario.utils.Utils;
import org.fenlario.utils.logging.CLogger;

import static org.fenlario.core.Platform.argerr;

/**
 * Registered under the local service id "flowMeter", the same name used to address the
 * RefreshFlowMeterMsg instances this class sends to itself.
 */
public class FlowMeterManagerImpl extends AbstractService implements FlowMeterManager, Component {
    static final CLogger logger = Utils.getLogger(FlowMeterManagerImpl.class);

    @Autowired
    CloudBus bus;
    @Autowired
    DatabaseFacade dbf;
    @Autowired
    private ErrorFacade errf;
    @Autowired
    protected ThreadFacade thdf;
    @Autowired
    protected RESTFacade restf;
    @Autowired
    TagManager tagMgr;
    /**
     * Used here to map virtual router uuids to flow router uuids, to apply a flow router's state,
     * and to read its counters.
     */
    @Autowired
    FlowRouterProxy flowRoute;

    @Override
    @MessageSafe
    public void handleMessage(Message msg) {
        // FlowMessage is tested before APIMessage, so a message that is both goes to the per-meter
        // path and never reaches handleAPIMessage.
        if (msg instanceof FlowMessage) {
            passThough((FlowMessage) msg);
        } else if (msg instanceof APIMessage) {
            handleAPIMessage((APIMessage) msg);
        } else {
            handleLocalMessage(msg);
        }
    }

    /**
     * A new FlowMeterBase is built from the current row on every call, so no per-meter object
     * survives between messages. A missing meter is reported by throwing OperationFailureException
     * with RESOURCE_NOT_FOUND, not by a reply.
     */
    private void passThough(FlowMessage msg) {
        FlowMeterVO meter = dbf.findByUuid(msg.GetMeterUuid(), FlowMeterVO.class);
        if (meter == null) {
            throw new OperationFailureException(errf.instantiateErrorCode(SysErrors.RESOURCE_NOT_FOUND,
                    String.format("cannot find the flowMeter[uuid:%s], it may have been deleted", msg.GetMeterUuid())));
        }

        FlowMeterBase base = new FlowMeterBase(meter);
        base.handleMessage((Message) msg);
    }

    private void handleLocalMessage(Message msg) {
        // RefreshFlowMeterMsg is the only local message handled; anything else goes to the bus as
        // unknown.
        if (msg instanceof RefreshFlowMeterMsg) {
            handle((RefreshFlowMeterMsg) msg);
        } else {
            bus.dealWithUnknownMessage(msg);
        }
    }

    private void handleAPIMessage(APIMessage msg) {
        if (msg instanceof APICreateFlowMeterMsg) {
            handle((APICreateFlowMeterMsg) msg);
        } else if (msg instanceof APICreateFlowCollectorMsg) {
            handle((APICreateFlowCollectorMsg) msg);
        } else if (msg instanceof APIUpdateFlowCollectorMsg) {
            handle((APIUpdateFlowCollectorMsg) msg);
        } else if (msg instanceof APIDeleteFlowCollectorMsg) {
            handle((APIDeleteFlowCollectorMsg) msg);
        } else if (msg instanceof APIAddVRouterNetworksToFlowMeterMsg) {
            handle((APIAddVRouterNetworksToFlowMeterMsg) msg);
        } else if (msg instanceof APIRemoveVRouterNetworksFromFlowMeterMsg) {
            handle((APIRemoveVRouterNetworksFromFlowMeterMsg) msg);
        } else if (msg instanceof APIGetVRouterFlowCounterMsg) {
            handle((APIGetVRouterFlowCounterMsg) msg);
        } else if (msg instanceof APISetFlowMeterRouterIdMsg) {
            handle((APISetFlowMeterRouterIdMsg) msg);
        } else if (msg instanceof APIGetFlowMeterRouterIdMsg) {
            handle((APIGetFlowMeterRouterIdMsg) msg);
        } else if (msg instanceof APIGetVpcAttachedNetflowMsg) {
            handle((APIGetVpcAttachedNetflowMsg) msg);
        } else {
            bus.dealWithUnknownMessage(msg);
        }
    }

    /**
     * The validator acts only on APICreateFlowMeterMsg and only checks that the active-timeout and
     * expire-interval tokens parse as a long. For example a timeout of "60" passes and "1m" fails
     * with an argument error naming the token. Other tags, and messages with no tags, pass
     * unchecked. It is registered under the FlowMeterVO simple name.
     */
    private void installTagValidate() {
        class FlowMeterTimerValidate implements SystemTagCreateMessageValidator {
            @Override
            public void validateSystemTagInCreateMessage(APICreateMessage msg) {
                if (!(msg instanceof APICreateFlowMeterMsg)) {
                    return;
                }

                if (msg.getSystemTags() == null || msg.getSystemTags().isEmpty()) {
                    return;
                }

                for (String sysTag : msg.getSystemTags()) {
                    if (FlowMeterSystemTags.FLOW_ACTIVE_TIMEOUT.isMatch(sysTag)) {
                        String value = FlowMeterSystemTags.FLOW_ACTIVE_TIMEOUT.getTokenByTag(sysTag, FlowMeterSystemTags.FLOW_ACTIVE_TIMEOUT_TOKEN);
                        try {
                            // Only parseability is checked, so zero and negative numbers pass; a
                            // value too large for a long fails like any other non-number.
                            Long.parseLong(value);
                        } catch (Exception e) {
                            throw new ApiMessageInterceptionException(argerr("%s must be a number", FlowMeterSystemTags.FLOW_ACTIVE_TIMEOUT_TOKEN));
                        }
                    }

                    if (FlowMeterSystemTags.FLOW_EXPIRE_INTERVAL.isMatch(sysTag)) {
                        String value = FlowMeterSystemTags.FLOW_EXPIRE_INTERVAL.getTokenByTag(sysTag, FlowMeterSystemTags.FLOW_EXPIRE_INTERVAL_TOKEN);
                        try {
                            Long.parseLong(value);
                        } catch (Exception e) {
                            throw new ApiMessageInterceptionException(argerr("%s must be a number", FlowMeterSystemTags.FLOW_EXPIRE_INTERVAL_TOKEN));
                        }
                    }
                }
            }
        }

        FlowMeterTimerValidate validator = new FlowMeterTimerValidate();
        tagMgr.installCreateMessageValidator(FlowMeterVO.class.getSimpleName(), validator);
    }

    @Override
    public String getId() {
        // This id is the target that makeTargetServiceIdByResourceUuid resolves for "flowMeter"
        // when refreshes are sent below.
        return bus.makeLocalServiceId("flowMeter");
    }

    @Override
    public boolean start() {
        // The tag validator is installed before start reports success; stop releases nothing.
        installTagValidate();

        return true;
    }

    @Override
    public boolean stop() {
        return true;
    }

    /**
     * Applies state to each distinct flow router in the message and replies once when all of them
     * have finished. applyToRouter calls whileCompletion.done on both success and failure, so one
     * failing router neither blocks the loop nor stops the others from being applied.
     */
    private void handle(RefreshFlowMeterMsg msg) {
        RefreshFlowMeterReply reply = new RefreshFlowMeterReply();

        // The router list must not be null; only empty is handled.
        List<String> virtualRouterUuids = msg.getvFlowRouterUuids();
        // distinct keeps first-seen order, so [r1, r2, r1] becomes [r1, r2] and each router is
        // applied once.
        virtualRouterUuids = (List<String>) virtualRouterUuids.stream().distinct().collect(Collectors.toList());

        // With no routers the reply is a success and the proxy is never called.
        if (virtualRouterUuids.isEmpty()) {
            bus.reply(msg, reply);
            return;
        }

        ErrorCodeList errorCodes = new ErrorCodeList();
        new While<>(virtualRouterUuids).all((uuid, whileCompletion) -> {
            applyToRouter(errorCodes, uuid, whileCompletion);
        }).run(new NoErrorCompletion(msg) {

            @Override
            public void done() {
                // For example with three routers where one fails, the reply is unsuccessful and
                // carries that one cause, while the other two have still been applied.
                if (!errorCodes.getCauses().isEmpty()) {
                    reply.setSuccess(false);
                    reply.setErrorCodes(errorCodes);
                    bus.reply(msg, reply);
                    return;
                }

                bus.reply(msg, reply);
            }
        });
    }

    /**
     * Builds the meter row and, if a server is given, one collector for it, then writes both with
     * the create-message tags. No refresh is sent from here.
     */
    private void handle(APICreateFlowMeterMsg msg) {
        FlowMeterVO vo = new FlowMeterVO();
        // A caller-supplied resource uuid is used as is; otherwise a new one is generated. The
        // collector below needs this uuid, so it must be set first.
        vo.setUuid(msg.getResourceUuid() == null ? Platform.getUuid() : msg.getResourceUuid());
        vo.setType(FlowMeterConstants.TYPE.valueOf(msg.getType()));
        vo.setName(msg.getName());
        vo.setDescription(msg.getDescription());
        // Sample falls back to FLOW_DEFAULT_SAMPLE and version to V5 when the message leaves them
        // null.
        vo.setSample(msg.getSample() == null ? FlowMeterConstants.FLOW_DEFAULT_SAMPLE : msg.getSample());
        vo.setVersion(msg.getVersion() == null ? FlowMeterConstants.VERSION.V5 : FlowMeterConstants.VERSION.valueOf(msg.getVersion()));
        vo.setAccountUuid(msg.getSession().getAccountUuid());

        // process the collector information
        final FlowCollectorVO collector = new FlowCollectorVO();
        // The collector is named after the meter, so a meter named "edge" gets a collector named
        // "edge_collector", and its port falls back to the default NetFlow port.
        if (msg.getServer() != null) {
            collector.setUuid(Platform.getUuid());
            collector.setServer(msg.getServer());
            collector.setName(String.format("%s_collector", msg.getName()));
            collector.setPort(msg.getPort() == null ? FlowMeterConstants.FLOW_NETFLOW_DEFAULT_PORT : msg.getPort());
            collector.setFlowMeterUuid(vo.getUuid());
            collector.setAccountUuid(msg.getSession().getAccountUuid());
        }

        // The meter, its tags and the optional collector are written within the same SQLBatch,
        // with the meter persisted before the tags that refer to its uuid.
        new SQLBatch() {
            @Override
            protected void scripts() {
                persist(vo);
                tagMgr.createTagsFromAPICreateMessage(msg, vo.getUuid(), FlowMeterVO.class.getSimpleName());
                if (msg.getServer() != null) {
                    persist(collector);
                }
            }
        }.execute();

        APICreateFlowMeterEvent evt = new APICreateFlowMeterEvent(msg.getId());
        // Reloaded so the inventory lists the collector persisted in the batch.
        evt.setInventory(FlowMeterInventory.valueOf(dbf.reload(vo)));
        bus.publish(evt);
    }

    /**
     * Persists a collector under an existing meter, then, if that meter is attached to any flow
     * router, refreshes those routers before publishing. The collector row stays even if the
     * refresh fails; the event then carries the refresh error.
     */
    private void handle(APICreateFlowCollectorMsg msg) {
        FlowCollectorVO vo = new FlowCollectorVO();
        vo.setUuid(msg.getResourceUuid() == null ? Platform.getUuid() : msg.getResourceUuid());
        vo.setServer(msg.getServer());
        vo.setName(msg.getName());
        vo.setDescription(msg.getDescription());
        vo.setPort(msg.getPort() == null ? FlowMeterConstants.FLOW_NETFLOW_DEFAULT_PORT : msg.getPort());
        vo.setFlowMeterUuid(msg.getFlowMeterUuid());
        vo.setAccountUuid(msg.getSession().getAccountUuid());

        new SQLBatch() {
            @Override
            protected void scripts() {
                persist(vo);
            }
        }.execute();
        APICreateFlowCollectorEvent evt = new APICreateFlowCollectorEvent(msg.getId());
        // The inventory is built from the in-memory object, not from a reloaded row.
        evt.setInventory(FlowCollectorInventory.valueOf(vo));

        // One value comes back per ref, so a router with two networks on this meter appears twice;
        // the list is deduplicated before sending.
        List<String> vRouterUuids = Q.New(NetworkRouterFlowMeterRefVO.class).select(NetworkRouterFlowMeterRefVO_.vFlowRouterUuid).eq(NetworkRouterFlowMeterRefVO_.flowMeterUuid, msg.getFlowMeterUuid()).listValues();
        if (vRouterUuids.isEmpty()) {
            bus.publish(evt);
            return;
        }

        RefreshFlowMeterMsg rmsg = new RefreshFlowMeterMsg();
        rmsg.setvFlowRouterUuids((List<String>) vRouterUuids.stream().distinct().collect(Collectors.toList()));
        // The whole list travels in one message, addressed by the first router uuid; that choice
        // only decides which service instance handles it.
        bus.makeTargetServiceIdByResourceUuid(rmsg, "flowMeter", vRouterUuids.get(0));

        bus.send(rmsg, new CloudBusCallBack(msg) {
            @Override
            public void run(MessageReply reply) {
                if (!reply.isSuccess()){
                    evt.setError(reply.getError());
                    bus.publish(evt);
                    return;
                }

                bus.publish(evt);
            }
        });
    }

    /**
     * Only non-null server and port fields are applied. A missing collector publishes the event
     * with success false and no inventory.
     */
    private void handle(APIUpdateFlowCollectorMsg msg) {
        APICreateFlowCollectorEvent evt = new APICreateFlowCollectorEvent(msg.getId());
        FlowCollectorVO vo = dbf.findByUuid(msg.getUuid(), FlowCollectorVO.class);
        if (vo == null){
            evt.setSuccess(false);
            bus.publish(evt);
            return;
        }

        if (msg.getServer() != null) {
            vo.setServer(msg.getServer());
        }

        if (msg.getPort() != null) {
            vo.setPort(msg.getPort());
        }
        // updateAndRefresh returns the stored row, and the inventory is built from that.
        vo = dbf.updateAndRefresh(vo);
        evt.setInventory(FlowCollectorInventory.valueOf(vo));

        // The meter is taken from the stored collector, then its routers are refreshed exactly as
        // in collector creation.
        List<String> vRouterUuids = Q.New(NetworkRouterFlowMeterRefVO.class).select(NetworkRouterFlowMeterRefVO_.vFlowRouterUuid).eq(NetworkRouterFlowMeterRefVO_.flowMeterUuid, vo.getFlowMeterUuid()).listValues();
        if (vRouterUuids.isEmpty()) {
            bus.publish(evt);
            return;
        }

        RefreshFlowMeterMsg rmsg = new RefreshFlowMeterMsg();
        rmsg.setvFlowRouterUuids((List<String>) vRouterUuids.stream().distinct().collect(Collectors.toList()));

        bus.makeTargetServiceIdByResourceUuid(rmsg, "flowMeter", vRouterUuids.get(0));
        bus.send(rmsg, new CloudBusCallBack(msg) {
            @Override
            public void run(MessageReply reply) {
                if (!reply.isSuccess()){
                    evt.setError(reply.getError());
                    bus.publish(evt);
                    return;
                }

                bus.publish(evt);
            }
        });
    }

    /**
     * Deleting a collector that does not exist publishes a successful event, so repeating a delete
     * is harmless.
     */
    private void handle(APIDeleteFlowCollectorMsg msg) {
        APIDeleteFlowCollectorEvent evt = new APIDeleteFlowCollectorEvent(msg.getId());
        // The row is read before removal because its flowMeterUuid is still needed to find the
        // routers to refresh afterwards.
        FlowCollectorVO vo = Q.New(FlowCollectorVO.class).eq(ResourceVO_.uuid, msg.getUuid()).find();
        if (vo == null){
            bus.publish(evt);
            return;
        }

        dbf.removeByPrimaryKey(msg.getUuid(), FlowCollectorVO.class);
        List<String> vRouterUuids = Q.New(NetworkRouterFlowMeterRefVO.class).select(NetworkRouterFlowMeterRefVO_.vFlowRouterUuid).eq(NetworkRouterFlowMeterRefVO_.flowMeterUuid, vo.getFlowMeterUuid()).listValues();
        if (vRouterUuids.isEmpty()) {
            bus.publish(evt);
            return;
        }

        RefreshFlowMeterMsg rmsg = new RefreshFlowMeterMsg();
        rmsg.setvFlowRouterUuids((List<String>) vRouterUuids.stream().distinct().collect(Collectors.toList()));
        bus.makeTargetServiceIdByResourceUuid(rmsg, "flowMeter", vRouterUuids.get(0));

        bus.send(rmsg, new CloudBusCallBack(msg) {
            @Override
            public void run(MessageReply reply) {
                if (!reply.isSuccess()){
                    evt.setError(reply.getError());
                    bus.publish(evt);
                    return;
                }

                bus.publish(evt);
            }
        });
    }

    /**
     * Creates refs linking each requested network on the flow router behind msg's virtual router
     * to msg's meter, skipping networks already linked, and returns only the refs it created. The
     * first attach on a router also creates its FlowRouterVO.
     */
    final List<NetworkRouterFlowMeterRefVO> addNetworksToFlowMeter(APIAddVRouterNetworksToFlowMeterMsg msg){
        logger.debug(String.format("Start add networks on vRouter: %s to flow meter: %s", msg.getvRouterUuid(), msg.getFlowMeterUuid()));

        List<NetworkRouterFlowMeterRefVO> vos = new ArrayList<>();
        List<String> addL3networks = new ArrayList<>(msg.getL3NetworkUuids());
        String flowRouterUuid = flowRoute.getFlowRouterUuidFromVrUuid(msg.getvRouterUuid());
        List<String> originalL3networks = Q.New(NetworkRouterFlowMeterRefVO.class).select(NetworkRouterFlowMeterRefVO_.l3NetworkUuid).eq(NetworkRouterFlowMeterRefVO_.vFlowRouterUuid, flowRouterUuid).eq(NetworkRouterFlowMeterRefVO_.flowMeterUuid, msg.getFlowMeterUuid()).listValues();
        // removeAll edits a copy of the message's list, so after this call
        // addL3networks holds only the networks not already on this router and meter.
        // Example: asking for [a, b, c] when a is attached leaves [b, c].
        addL3networks.removeAll(originalL3networks);
        // When every requested network is already linked, nothing is written, not even a
        // FlowRouterVO.
        if (addL3networks.isEmpty()) {
            return vos;
        }

        // A FlowRouterVO keyed by the flow router uuid is created on first use. Its type is set to
        // ha only when the VPC router row exists and has HA enabled; otherwise the type is left as
        // constructed.
        FlowRouterVO flowVO = dbf.findByUuid(flowRouterUuid, FlowRouterVO.class);
        if (flowVO == null) {
            flowVO = new FlowRouterVO();
            flowVO.setUuid(flowRouterUuid);
            // The VPC router is looked up by the virtual router uuid from the message, not by the
            // flow router uuid.
            VpcRouterVmVO vpcVo = dbf.findByUuid(msg.getvRouterUuid(), VpcRouterVmVO.class);
            if (null != vpcVo && vpcVo.isHaEnabled()){
                flowVO.setType(FlowMeterConstants.ROUTE_TYPE.ha);
            }
            dbf.persist(flowVO);
        }

        for (String uuid : addL3networks) {
            NetworkRouterFlowMeterRefVO vo = new NetworkRouterFlowMeterRefVO();
            vo.setUuid(Platform.getUuid());
            vo.setL3NetworkUuid(uuid);
            vo.setFlowMeterUuid(msg.getFlowMeterUuid());
            vo.setvFlowRouterUuid(flowRouterUuid);

            vos.add(vo);
        }

        // The refs are persisted after the FlowRouterVO they point to has been stored.
        dbf.persistCollection(vos);

        return vos;
    }

    /**
     * One-step chain: write the new refs, then refresh this flow router; the done handler
     * publishes the refs and the error handler publishes the refresh error. Refs written before a
     * failed refresh are not removed.
     */
    private void handle(APIAddVRouterNetworksToFlowMeterMsg msg) {
        APIAddVRouterNetworksToFlowMeterEvent evt = new APIAddVRouterNetworksToFlowMeterEvent(msg.getId());
        FlowChain chain = FlowChainBuilder.newShareFlowChain();
        chain.setName(String.format("add-router-%s-network-to-flowmeter-%s", msg.getvRouterUuid(), msg.getFlowMeterUuid()));
        // Resolved once outside the flow so the refresh and the done handler's query use the same
        // flow router uuid.
        String flowRouterUuid = flowRoute.getFlowRouterUuidFromVrUuid(msg.getvRouterUuid());
        chain.then(new ShareFlow() {
            @Override
            public void setup() {
                flow(new NoRollbackFlow() {
                    @Override
                    public void run(FlowTrigger trigger, Map data) {
                        addNetworksToFlowMeter(msg);

                        RefreshFlowMeterMsg rmsg = new RefreshFlowMeterMsg();
                        // The refresh is sent even when every requested network was already
                        // attached.
                        rmsg.setvFlowRouterUuids(Arrays.asList(flowRouterUuid));

                        bus.makeTargetServiceIdByResourceUuid(rmsg, "flowMeter", flowRouterUuid);
                        bus.send(rmsg, new CloudBusCallBack(msg) {
                            @Override
                            public void run(MessageReply reply) {
                                if (!reply.isSuccess()){
                                    trigger.fail(reply.getError());
                                    return;
                                }

                                trigger.next();
                            }
                        });
                    }
                });

                done(new FlowDoneHandler(msg) {
                    @Override
                    public void handle(Map data) {
                        // The event holds this meter's refs of the requested networks on this
                        // router, read after the refresh.
                        evt.setInventories(NetworkRouterFlowMeterRefInventory.valueOf(Q.New(NetworkRouterFlowMeterRefVO.class)
                                .in(NetworkRouterFlowMeterRefVO_.l3NetworkUuid, msg.getL3NetworkUuids())
                                .eq(NetworkRouterFlowMeterRefVO_.vFlowRouterUuid, flowRouterUuid)
                                .eq(NetworkRouterFlowMeterRefVO_.flowMeterUuid, msg.getFlowMeterUuid()).list()));

                        bus.publish(evt);
                    }
                });

                error(new FlowErrorHandler(msg) {
                    @Override
                    public void handle(ErrorCode errCode, Map data) {
                        evt.setError(errCode);

                        bus.publish(evt);
                    }
                });
            }
        }).start();
    }

    /**
     * Lists the meters that have at least one network ref on the flow router behind the given
     * virtual router.
     */
    private void handle(APIGetVpcAttachedNetflowMsg msg){
        APIGetVpcAttachedNetflowReply  reply = new APIGetVpcAttachedNetflowReply();

        String flowRouterUuid = flowRoute.getFlowRouterUuidFromVrUuid(msg.getUuid());
        List<String> flowMeterUuids = Q.New(NetworkRouterFlowMeterRefVO.class).select(NetworkRouterFlowMeterRefVO_.flowMeterUuid).eq(NetworkRouterFlowMeterRefVO_.vFlowRouterUuid, flowRouterUuid).listValues();
        // Duplicates are dropped through a HashSet, so refs for meters [m1, m1, m2] give {m1, m2};
        // the original order is not kept.
        HashSet<String> h = new HashSet<>(flowMeterUuids);
        flowMeterUuids.clear();
        flowMeterUuids.addAll(h);

        // With no meters the reply carries an empty list and the meter table is not queried.
        if (!flowMeterUuids.isEmpty()){
            List<FlowMeterVO> flowMeterVOs = Q.New(FlowMeterVO.class).in(ResourceVO_.uuid, flowMeterUuids).list();
            reply.setInventories(FlowMeterInventory.valueOf(flowMeterVOs));
        } else {
            reply.setInventories(new ArrayList<>());
        }

        bus.reply(msg, reply);
    }

    /**
     * Removes refs by their own uuids and refreshes every flow router they belonged to. Uuids that
     * match no ref are ignored, and if none match, the event is published as a success without a
     * refresh.
     */
    private void handle(APIRemoveVRouterNetworksFromFlowMeterMsg msg) {
        APIRemoveVRouterNetworksFromFlowMeterEvent evt = new APIRemoveVRouterNetworksFromFlowMeterEvent(msg.getId());
        FlowChain chain = FlowChainBuilder.newShareFlowChain();
        chain.setName(String.format("remove-router-network-%s-from-flowmeter", msg.getUuids()));
        chain.then(new ShareFlow() {
            @Override
            public void setup() {
                flow(new NoRollbackFlow() {
                    @Override
                    public void run(FlowTrigger trigger, Map data) {
                        List<NetworkRouterFlowMeterRefVO> vos = Q.New(NetworkRouterFlowMeterRefVO.class).in(NetworkRouterFlowMeterRefVO_.uuid, msg.getUuids()).list();
                        if (vos.isEmpty()){
                            trigger.next();
                            return;
                        }

                        // Rows are removed before the refresh is sent and are not restored if it
                        // fails; the error handler only reports the error.
                        dbf.removeCollection(vos, NetworkRouterFlowMeterRefVO.class);

                        // The removed refs may span several routers, so their routers are
                        // collected and deduplicated; get(0) is reached only when at least one ref
                        // was removed.
                        List<String> vRouterUuids = new ArrayList<>();
                        for (NetworkRouterFlowMeterRefVO vo : vos){
                            vRouterUuids.add(vo.getvFlowRouterUuid());
                        }

                        RefreshFlowMeterMsg rmsg = new RefreshFlowMeterMsg();
                        rmsg.setvFlowRouterUuids( (List<String>) vRouterUuids.stream().distinct().collect(Collectors.toList()));
                        bus.makeTargetServiceIdByResourceUuid(rmsg, "flowMeter", vRouterUuids.get(0));

                        bus.send(rmsg, new CloudBusCallBack(msg) {
                            @Override
                            public void run(MessageReply reply) {
                                if (!reply.isSuccess()){
                                    trigger.fail(reply.getError());
                                    return;
                                }

                                trigger.next();
                            }
                        });
                    }
                });

                done(new FlowDoneHandler(msg) {
                    @Override
                    public void handle(Map data) {
                        bus.publish(evt);
                    }
                });

                error(new FlowErrorHandler(msg) {
                    @Override
                    public void handle(ErrorCode errCode, Map data) {
                        evt.setError(errCode);
                        bus.publish(evt);
                    }
                });
            }
        }).start();
    }

    /**
     * Maps the virtual router to its flow router and asks the proxy for that router's meter
     * counters asynchronously; the reply object is created here and handed to the callback object
     * with msg.
     */
    private void handle(APIGetVRouterFlowCounterMsg msg) {
        String flowRouterUuid = flowRoute.getFlowRouterUuidFromVrUuid(msg.getvRouterUuid());

        APIGetVRouterFlowCounterReply reply = new APIGetVRouterFlowCounterReply();
        flowRoute.getFlowMeterCounter(flowRouterUuid, new FlowMeterManagerImpl$10(this, msg, new AsyncBackup[0], reply, msg));
    }

    /**
     * Sets the router id on the flow router row. If the router has no FlowRouterVO yet (one exists
     * once networks were added or a router id was set), nothing is stored.
     */
    final void setSystemId(String flowRouterUuid, Long id){
        logger.debug(String.format("Start set system ID for flow router: %s, routerId: %s", flowRouterUuid, id));

        FlowRouterVO vo =  dbf.findByUuid(flowRouterUuid, FlowRouterVO.class);
        if (vo != null) {
            vo.setSystemID(id);
            dbf.update(vo);
        }
    }

    /**
     * Returns 0 when the flow router has no FlowRouterVO, otherwise whatever the row holds.
     */
    final Long GetSystemId(String flowRouterUuid){
        Long id = 0L;
        logger.debug(String.format("Start get system ID for flow router: %s", flowRouterUuid));
        FlowRouterVO vo =  dbf.findByUuid(flowRouterUuid, FlowRouterVO.class);
        if (vo != null) {
            id = vo.getSystemID();
        }

        return id;
    }

    /**
     * Runs the set-router-id work as a share flow chain named after the virtual router, handing
     * msg and evt to the flow object.
     */
    private void handle(APISetFlowMeterRouterIdMsg msg) {
        APISetFlowMeterRouterIdEvent evt = new APISetFlowMeterRouterIdEvent(msg.getId());
        FlowChain chain = FlowChainBuilder.newShareFlowChain();
        chain.setName(String.format("set-router-%s-routerId", msg.getvRouterUuid()));
        chain.then(new FlowMeterManagerImpl$11(this, msg, evt)).start();
    }

    /**
     * The router id is read straight from the database; a router with no FlowRouterVO yields 0.
     */
    private void handle(APIGetFlowMeterRouterIdMsg msg) {
        APIGetFlowMeterRouterIdReply reply = new APIGetFlowMeterRouterIdReply();
        String flowRouterUuid = flowRoute.getFlowRouterUuidFromVrUuid(msg.getvRouterUuid());
        reply.setRouterId(GetSystemId(flowRouterUuid));

        bus.reply(msg, reply);
    }

    /**
     * Applies one flow router through the proxy and reports back to the loop on either outcome, so
     * the loop in the refresh handler always advances past this router.
     */
    private void applyToRouter(ErrorCodeList errorCodes, String uuid, WhileCompletion whileCompletion) {
        flowRoute.apply(uuid, true, new Completion(whileCompletion) {
            @Override
            public void success() {
                whileCompletion.done();
            }

            @Override
            public void fail(ErrorCode errorCode) {
                // collect the failure and go on with the other routers
                errorCodes.getCauses().add(errorCode);
                whileCompletion.done();
            }
        });
    }

}
