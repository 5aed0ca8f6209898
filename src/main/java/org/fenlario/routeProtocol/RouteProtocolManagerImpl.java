/*
 * Service that handles OSPF API messages and one local refresh message on the cloud bus.
 * handleMessage splits API messages from local ones, and each handle method works one message:
 * router ids live in a system tag, areas and network refs in the database, and changes reach
 * routers through RouteProtocolOspfBackend. Updating or deleting an area finds the routers with
 * networks in it and sends a RefreshRouterProtocolMsg back to this service, whose handler applies
 * OSPF to each router and collects errors. Adding networks and setting a router id run as
 * share-flow chains.
 */
package org.fenlario.routeProtocol;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.fenlario.core.Platform;
import org.fenlario.core.asyncbatch.While;
import org.fenlario.core.cloudbus.CloudBus;
import org.fenlario.core.cloudbus.CloudBusCallBack;
import org.fenlario.core.cloudbus.MessageSafe;
import org.fenlario.core.db.DatabaseFacade;
import org.fenlario.core.db.Q;
import org.fenlario.core.db.SQL;
import org.fenlario.core.workflow.FlowChainBuilder;
import org.fenlario.header.AbstractService;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.Completion;
import org.fenlario.header.core.workflow.FlowChain;
import org.fenlario.header.errorcode.ErrorCode;
import org.fenlario.header.errorcode.ErrorCodeList;
import org.fenlario.header.message.APIMessage;
import org.fenlario.header.message.Message;
import org.fenlario.header.message.MessageReply;
import org.fenlario.header.protocol.APIAddVRouterNetworksToOspfAreaEvent;
import org.fenlario.header.protocol.APIAddVRouterNetworksToOspfAreaMsg;
import org.fenlario.header.protocol.APICreateVRouterOspfAreaEvent;
import org.fenlario.header.protocol.APICreateVRouterOspfAreaMsg;
import org.fenlario.header.protocol.APIDeleteVRouterOspfAreaEvent;
import org.fenlario.header.protocol.APIDeleteVRouterOspfAreaMsg;
import org.fenlario.header.protocol.APIGetVRouterOspfNeighborMsg;
import org.fenlario.header.protocol.APIGetVRouterOspfNeighborReply;
import org.fenlario.header.protocol.APISetVRouterRouterIdEvent;
import org.fenlario.header.protocol.APISetVRouterRouterIdMsg;
import org.fenlario.header.protocol.APIUpdateVRouterOspfAreaEvent;
import org.fenlario.header.protocol.APIUpdateVRouterOspfAreaMsg;
import org.fenlario.header.protocol.NetworkRouterAreaRefVO;
import org.fenlario.header.protocol.NetworkRouterAreaRefVO_;
import org.fenlario.header.protocol.RouterAreaInventory;
import org.fenlario.header.protocol.RouterAreaVO;
import org.fenlario.tag.SystemTagCreator;
import org.fenlario.utils.Utils;
import org.fenlario.utils.logging.CLogger;
import org.fenlario.vpc.VpcSystemTags;

import static org.fenlario.utils.CollectionDSL.e;
import static org.fenlario.utils.CollectionDSL.map;

/**
 * The route-protocol service: OSPF router ids, areas and the router networks put into them, each
 * change applied to the virtual router agents through the OSPF backend. The decompiled pieces
 * hold the class names $4 to $6, so this class has at most three anonymous classes.
 */
public class RouteProtocolManagerImpl extends AbstractService {
    static final CLogger logger = Utils.getLogger(RouteProtocolManagerImpl.class);

    /**
     * Used both for this service's own id and to route RefreshRouterProtocolMsg back here, so
     * changing it changes both.
     */
    public static final String SERVICE_ID = "routeProtocol";
    /** Area type and authentication of an area created without them. */
    public static final String DEFAULT_AREA_TYPE = "Standard";
    public static final String DEFAULT_AREA_AUTHENTICATION = "None";

    /**
     * Package-private; RouteProtocolManagerImpl$6$4 publishes its event through parent.impl.bus.
     */
    @Autowired
    CloudBus bus;
    @Autowired
    DatabaseFacade dbf;
    @Autowired
    RouteProtocolOspfBackend ospfBackend;
    /**
     * Maps between virtual router uuids and the HA group uuids that refs are stored under.
     */
    @Autowired
    OspfRouterProxy proxy;

    @Override
    @MessageSafe
    public void handleMessage(Message msg) {
        if (msg instanceof APIMessage) {
            handleAPIMessage((APIMessage) msg);
        } else {
            handleLocalMessage(msg);
        }
    }

    private void handleLocalMessage(Message msg) {
        if (msg instanceof RefreshRouterProtocolMsg) {
            handle((RefreshRouterProtocolMsg) msg);
        } else {
            // Any local message other than RefreshRouterProtocolMsg is handed to the bus as
            // unknown.
            bus.dealWithUnknownMessage(msg);
        }
    }

    private void handleAPIMessage(APIMessage msg) {
        if (msg instanceof APISetVRouterRouterIdMsg) {
            handle((APISetVRouterRouterIdMsg) msg);
        } else if (msg instanceof APIGetVRouterOspfNeighborMsg) {
            handle((APIGetVRouterOspfNeighborMsg) msg);
        } else if (msg instanceof APICreateVRouterOspfAreaMsg) {
            handle((APICreateVRouterOspfAreaMsg) msg);
        } else if (msg instanceof APIUpdateVRouterOspfAreaMsg) {
            handle((APIUpdateVRouterOspfAreaMsg) msg);
        } else if (msg instanceof APIDeleteVRouterOspfAreaMsg) {
            handle((APIDeleteVRouterOspfAreaMsg) msg);
        } else if (msg instanceof APIAddVRouterNetworksToOspfAreaMsg) {
            handle((APIAddVRouterNetworksToOspfAreaMsg) msg);
        } else {
            bus.dealWithUnknownMessage(msg);
        }
    }

    @Override
    public String getId() {
        return bus.makeLocalServiceId(SERVICE_ID);
    }

    @Override
    public boolean start() {
        // No setup or teardown; returning true reports success.
        return true;
    }

    @Override
    public boolean stop() {
        return true;
    }

    /**
     * The router id kept in the router's system tag, or null when none was set.
     */
    final String GetRouterId(String vRouterUuid) {
        return VpcSystemTags.VROUTER_ROUTER_ID.getTokenByResourceUuid(vRouterUuid, VpcSystemTags.VROUTER_ROUTER_ID_TOKEN);
    }

    /**
     * Writes the router id tag, replacing the one the router had.
     */
    final void setRouterId(String vRouterUuid, String routerId) {
        logger.debug(String.format("set router id %s on virtual router[uuid:%s]", routerId, vRouterUuid));
        SystemTagCreator creator = VpcSystemTags.VROUTER_ROUTER_ID.newSystemTagCreator(vRouterUuid);
        // The tag carries one token, the router id, keyed by VROUTER_ROUTER_ID_TOKEN.
        creator.setTagByTokens(map(e(VpcSystemTags.VROUTER_ROUTER_ID_TOKEN, routerId)));
        creator.recreate = true;
        creator.create();
    }

    private void handle(APISetVRouterRouterIdMsg msg) {
        APISetVRouterRouterIdEvent evt = new APISetVRouterRouterIdEvent(msg.getId());
        FlowChain chain = FlowChainBuilder.newShareFlowChain();
        chain.setName(String.format("set-router-%s-routerId", msg.getvRouterUuid()));
        // The chain's only step is RouteProtocolManagerImpl$4, which gets this manager, msg and
        // evt; the chain name carries the router uuid.
        chain.then(new RouteProtocolManagerImpl$4(this, msg, evt)).start();
    }

    private void handle(APIGetVRouterOspfNeighborMsg msg) {
        APIGetVRouterOspfNeighborReply reply = new APIGetVRouterOspfNeighborReply();
        // Neighbors arrive asynchronously: RouteProtocolManagerImpl$5 is the callback that
        // receives the backend's answer along with the empty reply and msg.
        ospfBackend.getOspfNeighbor(msg.getvRouterUuid(), new RouteProtocolManagerImpl$5(this, msg, new AsyncBackup[0], reply, msg));
    }

    private void handle(APICreateVRouterOspfAreaMsg msg) {
        RouterAreaVO vo = new RouterAreaVO();
        // A resourceUuid given by the caller becomes the area's uuid; otherwise Platform makes a
        // new one.
        vo.setUuid(msg.getResourceUuid() == null ? Platform.getUuid() : msg.getResourceUuid());
        vo.setAreaId(msg.getAreaId());
        // For example, a message with type null and authentication "MD5" gives an area of type
        // Standard with MD5.
        vo.setType(msg.getType() == null ? DEFAULT_AREA_TYPE : msg.getType());
        vo.setAuthentication(msg.getAuthentication() == null ? DEFAULT_AREA_AUTHENTICATION : msg.getAuthentication());
        vo.setAuthParam(msg.getAuthParam());
        vo.setKeyId(msg.getKeyId());
        // RouterAreaBatch gets this manager and the filled entity; no refresh is sent here.
        new RouterAreaBatch(this, vo).execute();

        APICreateVRouterOspfAreaEvent evt = new APICreateVRouterOspfAreaEvent(msg.getId());
        // The inventory is built from vo as filled here, so it leaves out authParam.
        evt.setInventory(RouterAreaInventory.valueOf(vo));
        bus.publish(evt);
    }

    /**
     * The virtual routers whose networks are in the area, each named by the router uuid the refs
     * keep.
     */
    private List<String> routersOfArea(String routerAreaUuid) {
        // Refs of the area hold router uuids as OspfRouterProxy stores them, which may be HA group
        // uuids.
        List<String> routerUuids = Q.New(NetworkRouterAreaRefVO.class).select(NetworkRouterAreaRefVO_.vRouterUuid)
                .eq(NetworkRouterAreaRefVO_.routerAreaUuid, routerAreaUuid).listValues();
        // distinct comes before the mapping, so two refs under one HA group give one master
        // router; for example refs under [g1, g1, vr2] give [master of g1, vr2].
        return routerUuids.stream().distinct().map(proxy::getVrUuidFromRouterUuid).collect(Collectors.toList());
    }

    /**
     * Applies OSPF again on the routers through RefreshRouterProtocolMsg; no routers is a success.
     */
    private void refreshRouters(List<String> vRouterUuids, Completion completion) {
        // No message is sent for an area without networks, so the caller answers right away.
        if (vRouterUuids.isEmpty()) {
            completion.success();
            return;
        }

        RefreshRouterProtocolMsg rmsg = new RefreshRouterProtocolMsg();
        rmsg.setvRouterUuids(vRouterUuids);
        // The whole list goes to the service instance chosen by the first router's uuid, and every
        // router in it is applied there.
        bus.makeTargetServiceIdByResourceUuid(rmsg, SERVICE_ID, vRouterUuids.get(0));
        bus.send(rmsg, new CloudBusCallBack(completion) {
            @Override
            public void run(MessageReply reply) {
                // A failed reply fails the completion with its error; a successful one carries no
                // detail.
                if (!reply.isSuccess()) {
                    completion.fail(reply.getError());
                    return;
                }

                completion.success();
            }
        });
    }

    private void handle(APIUpdateVRouterOspfAreaMsg msg) {
        APIUpdateVRouterOspfAreaEvent evt = new APIUpdateVRouterOspfAreaEvent(msg.getId());
        // vo is used without a null check, so the uuid is expected to name an existing area.
        RouterAreaVO vo = dbf.findByUuid(msg.getUuid(), RouterAreaVO.class);
        // Each optional field overwrites only when present: type "Stub" alone changes only the
        // type and leaves authentication, authParam and keyId.
        if (msg.getType() != null) {
            vo.setType(msg.getType());
        }
        if (msg.getAuthentication() != null) {
            vo.setAuthentication(msg.getAuthentication());
        }
        if (msg.getAuthParam() != null) {
            vo.setAuthParam(msg.getAuthParam());
        }
        if (msg.getKeyId() != null) {
            vo.setKeyId(msg.getKeyId());
        }
        // dbf.update returns the stored entity, and the event's inventory is built from it.
        RouterAreaVO updated = dbf.update(vo);
        evt.setInventory(RouterAreaInventory.valueOf(updated));

        // the routers with networks in the area get the changed settings
        refreshRouters(routersOfArea(msg.getUuid()), new Completion(msg) {
            @Override
            public void success() {
                bus.publish(evt);
            }

            @Override
            public void fail(ErrorCode errorCode) {
                // The area change is already saved, so a failed refresh still leaves the new
                // settings in the database; only the event reports the error.
                evt.setError(errorCode);
                bus.publish(evt);
            }
        });
    }

    private void handle(APIDeleteVRouterOspfAreaMsg msg) {
        APIDeleteVRouterOspfAreaEvent evt = new APIDeleteVRouterOspfAreaEvent(msg.getId());
        RouterAreaVO vo = dbf.findByUuid(msg.getUuid(), RouterAreaVO.class);
        // A missing area is answered as a success with no refresh, matching
        // successIfResourceNotExisting on the message.
        if (vo == null) {
            bus.publish(evt);
            return;
        }

        // the area's networks go with it, and its routers are applied without them
        List<String> vRouterUuids = routersOfArea(msg.getUuid());
        // The routers were looked up before this delete, since afterwards no ref would name them;
        // the refs go before the area row.
        SQL.New(NetworkRouterAreaRefVO.class).eq(NetworkRouterAreaRefVO_.routerAreaUuid, msg.getUuid()).delete();
        dbf.remove(vo);

        refreshRouters(vRouterUuids, new Completion(msg) {
            @Override
            public void success() {
                bus.publish(evt);
            }

            @Override
            public void fail(ErrorCode errorCode) {
                // Area and refs are already gone when this runs, so a failure is reported but
                // nothing is restored.
                evt.setError(errorCode);
                bus.publish(evt);
            }
        });
    }

    /**
     * Writes a ref for each asked network the router does not have in the area yet, and answers
     * the refs written.
     */
    final List<NetworkRouterAreaRefVO> addNetworksToRouterArea(APIAddVRouterNetworksToOspfAreaMsg msg) {
        logger.debug(String.format("add networks %s of virtual router[uuid:%s] to ospf area[uuid:%s]",
                msg.getL3NetworkUuids(), msg.getvRouterUuid(), msg.getRouterAreaUuid()));

        List<NetworkRouterAreaRefVO> vos = new ArrayList<>();
        // Refs are stored under the proxy's router uuid rather than msg.getvRouterUuid(), and the
        // duplicate check uses the same uuid.
        String routerUuid = proxy.getRouterUuidFromVrUuid(msg.getvRouterUuid());
        List<String> existing = Q.New(NetworkRouterAreaRefVO.class).select(NetworkRouterAreaRefVO_.l3NetworkUuid)
                .eq(NetworkRouterAreaRefVO_.vRouterUuid, routerUuid)
                .eq(NetworkRouterAreaRefVO_.routerAreaUuid, msg.getRouterAreaUuid()).listValues();
        // Requested uuids are deduplicated and those already in this area for this router are
        // skipped: asking [a, b, a, c] with existing [b] gives new refs for a and c only.
        for (String l3Uuid : msg.getL3NetworkUuids().stream().distinct().collect(Collectors.toList())) {
            if (existing.contains(l3Uuid)) {
                continue;
            }

            NetworkRouterAreaRefVO vo = new NetworkRouterAreaRefVO();
            vo.setUuid(Platform.getUuid());
            vo.setRouterAreaUuid(msg.getRouterAreaUuid());
            vo.setvRouterUuid(routerUuid);
            vo.setL3NetworkUuid(l3Uuid);
            vos.add(vo);
        }

        // Nothing is persisted when every network was already present, and the empty list is
        // returned.
        if (!vos.isEmpty()) {
            dbf.persistCollection(vos);
        }
        return vos;
    }

    private void handle(APIAddVRouterNetworksToOspfAreaMsg msg) {
        APIAddVRouterNetworksToOspfAreaEvent evt = new APIAddVRouterNetworksToOspfAreaEvent(msg.getId());
        FlowChain chain = FlowChainBuilder.newShareFlowChain();
        chain.setName(String.format("add-router-%s-networks-to-ospf-area-%s", msg.getvRouterUuid(), msg.getRouterAreaUuid()));
        // RouteProtocolManagerImpl$6 adds its two steps and its done and error handlers to this
        // chain; the error handler publishes evt carrying the failure.
        chain.then(new RouteProtocolManagerImpl$6(this, msg, evt)).start();
    }

    private void handle(RefreshRouterProtocolMsg msg) {
        RefreshRouterProtocolReply reply = new RefreshRouterProtocolReply();
        // Duplicates are dropped, so a router listed twice is applied once.
        List<String> vRouterUuids = msg.getvRouterUuids().stream().distinct().collect(Collectors.toList());

        // every router is applied; a failure is collected and the reply carries the first one
        ErrorCodeList errorCodes = new ErrorCodeList();
        // While.all runs the lambda for each uuid; every ApplyOspfCompletion shares errorCodes,
        // and OspfWhileDoneCompletion gets errorCodes, reply and msg once the loop completes.
        new While<>(vRouterUuids).all((uuid, whileCompletion) -> {
            ospfBackend.applyOspf(uuid, new ApplyOspfCompletion(this, whileCompletion, new AsyncBackup[0], uuid, whileCompletion, errorCodes));
        }).run(new OspfWhileDoneCompletion(this, msg, new AsyncBackup[0], errorCodes, reply, msg));
    }
}
