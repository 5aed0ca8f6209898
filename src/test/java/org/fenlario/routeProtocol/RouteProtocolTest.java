/*
 * Exercises the OSPF route-protocol service end to end through the REST front, the CloudBus and
 * the database of the one server that Host boots per JVM. Each test inserts routers and L3
 * networks with Routers, drives the API, then checks the rows, system tags and the OSPF set calls
 * that AgentStandIn records. The server and its record of agent calls are shared by every test in
 * the JVM. So each test uses its own CIDRs, area IDs and router IDs, and it counts set calls
 * either by fragments only it produces, such as NIC MACs built from fresh UUIDs, or against a
 * count taken first.
 */
package org.fenlario.routeProtocol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import org.fenlario.appliancevm.ApplianceVmHaStatus;
import org.fenlario.core.Platform;
import org.fenlario.core.cloudbus.CloudBus;
import org.fenlario.core.cloudbus.EventFacade;
import org.fenlario.core.db.DatabaseFacade;
import org.fenlario.core.db.Q;
import org.fenlario.core.host.AgentStandIn;
import org.fenlario.header.message.MessageReply;
import org.fenlario.header.network.l3.IpRangeVO;
import org.fenlario.header.network.l3.L3NetworkVO;
import org.fenlario.header.network.service.FirewallCanonicalEvents;
import org.fenlario.header.protocol.NetworkRouterAreaRefVO;
import org.fenlario.header.protocol.NetworkRouterAreaRefVO_;
import org.fenlario.header.protocol.RouterAreaVO;
import org.fenlario.header.vm.VmInstanceState;
import org.fenlario.header.vpc.VpcRouterVmVO;
import org.fenlario.test.Host;
import org.fenlario.test.Routers;
import static org.fenlario.test.Routers.*;
import org.fenlario.vpc.VpcSystemTags;
import org.fenlario.vpc.ha.VpcHaGroupVirtualRouterRefVO;
import org.junit.Test;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

public class RouteProtocolTest {
    /** A running VPC router whose agent is at mgmtIp, with a guest NIC (MAC mac-l3-router) on each L3. */
    private static VpcRouterVmVO router(String mgmtIp, String... l3s) {
        return Routers.router(new VpcRouterVmVO(), VmInstanceState.Running, mgmtIp, l3s);
    }

    private static String area(String areaId) {
        // Creates an area with only an area ID, fails the test with the response body unless the
        // status is 200, and answers the new area's UUID from the inventory.
        Host.Reply r = Host.call("POST", "/vrouter/ospf/areas", "{\"params\":{\"areaId\":\"" + areaId + "\"}}");
        assertEquals(r.json.toString(), 200, r.status);
        return r.json.getAsJsonObject("inventory").get("uuid").getAsString();
    }

    private static Host.Reply addNetworks(String area, String vr, String... l3s) {
        // The L3 UUIDs are joined with "\",\"" inside the brackets, so a and b give ["a","b"];
        // with no L3 at all the list would be [""].
        return Host.call("POST", "/vrouter/ospf/areas/" + area + "/networks", String.format(
                "{\"params\":{\"vRouterUuid\":\"%s\",\"l3NetworkUuids\":[\"%s\"]}}", vr, String.join("\",\"", l3s)));
    }

    private static Host.Reply setRouterId(String vr, String id) {
        return Host.call("POST", "/vrouter/" + vr + "/ospf/routerid", "{\"params\":{\"routerId\":\"" + id + "\"}}");
    }

    /** The OSPF set posts to the agent so far that contain every fragment. */
    private static long ospfSets(String... fragments) {
        // A call counts only when it starts with OSPF_SET and a space, so other agent commands
        // whose text holds the same fragments are not counted.
        return Host.bean(AgentStandIn.class).getCalls().stream()
                .filter(c -> c.startsWith(RouteProtocolOspfBackend.OSPF_SET + " ") && Arrays.stream(fragments).allMatch(c::contains)).count();
    }

    private static List<NetworkRouterAreaRefVO> refsOf(String vr) {
        // Lists the area refs stored under the given UUID, which may be a router's or, as the HA
        // test shows, an HA group's.
        return Q.New(NetworkRouterAreaRefVO.class).eq(NetworkRouterAreaRefVO_.vRouterUuid, vr).list();
    }

    private static MessageReply refresh(String... vrs) throws Exception {
        RefreshRouterProtocolMsg msg = new RefreshRouterProtocolMsg();
        msg.setvRouterUuids(Arrays.asList(vrs));
        msg.setServiceId(RouteProtocolManagerImpl.SERVICE_ID);
        CompletableFuture<MessageReply> reply = new CompletableFuture<>();
        // The callback completes the future with whatever reply comes back, error or not; get
        // throws TimeoutException if none arrives within ten seconds.
        Host.bean(CloudBus.class).send(msg, reply::complete);
        return reply.get(10, TimeUnit.SECONDS);
    }

    @Test
    public void setRouterIdWritesTheTagAndAppliesOspfOnlyWhenItChanged() {
        VpcRouterVmVO vr = router("127.0.0.1");
        List<Object> fired = new CopyOnWriteArrayList<>();
        // A CopyOnWriteArrayList is used because the listener may add from another thread while
        // the test reads the list.
        Host.bean(EventFacade.class).on("/firewall/rule/changed", fired::add);

        Host.Reply r = setRouterId(vr.getUuid(), "1.1.1.1");
        assertEquals(r.json.toString(), 200, r.status);
        assertEquals("1.1.1.1", r.json.get("routerId").getAsString());
        // The router ID is kept as the VROUTER_ROUTER_ID system tag of the router.
        assertEquals("1.1.1.1", VpcSystemTags.VROUTER_ROUTER_ID.getTokenByResourceUuid(vr.getUuid(), VpcSystemTags.VROUTER_ROUTER_ID_TOKEN));
        assertEquals(1, ospfSets("\"routerId\":\"1.1.1.1\""));
        // The applied change also fires a firewall-rule-changed event that names this router.
        assertTrue(fired.stream().anyMatch(d -> vr.getUuid().equals(((FirewallCanonicalEvents.FirewallRuleChangedData) d).getVirtualRouterUuid())));

        // Setting the same ID again still answers 200 but adds no set call, so the count stays at
        // 1.
        assertEquals(200, setRouterId(vr.getUuid(), "1.1.1.1").status);
        assertEquals(1, ospfSets("\"routerId\":\"1.1.1.1\""));
    }

    @Test
    public void setRouterIdRollsBackToTheOldIdWhenTheAgentFails() {
        // the agent stand-in listens on 127.0.0.1 only, so nothing answers at 127.0.0.2
        VpcRouterVmVO away = router("127.0.0.2");
        // The first ID is set straight through the manager bean, not the REST front, so there is a
        // known old value before the failing call.
        Host.bean(RouteProtocolManagerImpl.class).setRouterId(away.getUuid(), "3.3.3.3");

        Host.Reply r = setRouterId(away.getUuid(), "4.4.4.4");
        assertEquals(503, r.status);
        assertEquals("3.3.3.3", VpcSystemTags.VROUTER_ROUTER_ID.getTokenByResourceUuid(away.getUuid(), VpcSystemTags.VROUTER_ROUTER_ID_TOKEN));
    }

    @Test
    public void neighborsComeFromTheAgentAndAnAgentFailureIsAnError() {
        JsonArray neighbors = Host.call("GET", "/vrouter/" + router("127.0.0.1").getUuid() + "/ospf/neighbors", null)
                .json.getAsJsonArray("neighbors");
        assertEquals(1, neighbors.size());
        assertEquals("Full/DR", neighbors.get(0).getAsJsonObject().get("state").getAsString());

        // A router whose agent does not answer gives 503 rather than an empty list.
        Host.Reply down = Host.call("GET", "/vrouter/" + router("127.0.0.2").getUuid() + "/ospf/neighbors", null);
        assertEquals(503, down.status);
    }

    @Test
    public void areaIsCreatedUpdatedAndDeleted() {
        // authParam is stored but never echoed: the inventory has no such field, and type and
        // authentication default to Standard and None.
        Host.Reply c = Host.call("POST", "/vrouter/ospf/areas", "{\"params\":{\"areaId\":\"0.0.0.1\",\"authParam\":\"secret\"}}");
        JsonObject inv = c.json.getAsJsonObject("inventory");
        assertEquals("Standard", inv.get("type").getAsString());
        assertEquals("None", inv.get("authentication").getAsString());
        assertNull(inv.get("authParam"));
        String uuid = inv.get("uuid").getAsString();

        // The update gives only type, authentication and keyId, yet the row afterwards keeps
        // areaId and authParam, so fields left out are not cleared.
        Host.Reply u = Host.call("PUT", "/vrouter/ospf/areas/" + uuid + "/actions",
                "{\"updateVRouterOspfArea\":{\"type\":\"Stub\",\"authentication\":\"MD5\",\"keyId\":2}}");
        assertEquals(u.json.toString(), 200, u.status);
        RouterAreaVO vo = Host.bean(DatabaseFacade.class).findByUuid(uuid, RouterAreaVO.class);
        assertEquals("Stub", vo.getType());
        assertEquals("MD5", vo.getAuthentication());
        assertEquals("secret", vo.getAuthParam());
        assertEquals("0.0.0.1", vo.getAreaId());

        assertEquals(200, Host.call("DELETE", "/vrouter/ospf/areas/" + uuid, null).status);
        assertNull(Host.bean(DatabaseFacade.class).findByUuid(uuid, RouterAreaVO.class));
        // Deleting an area that is already gone still answers 200.
        assertEquals(200, Host.call("DELETE", "/vrouter/ospf/areas/" + uuid, null).status);
    }

    @Test
    public void addNetworksWritesRefsAppliesOspfAndSkipsOnesInTheArea() {
        String a = l3("10.20.0.0/24");
        String b = l3("10.21.0.0/24");
        // The router gets a guest NIC on both a and b, so either network can be added to the area.
        VpcRouterVmVO vr = router("127.0.0.1", a, b);
        String area = area("0.0.0.2");

        Host.Reply r = addNetworks(area, vr.getUuid(), a);
        assertEquals(r.json.toString(), 200, r.status);
        assertEquals(a, r.json.getAsJsonArray("inventories").get(0).getAsJsonObject().get("l3NetworkUuid").getAsString());
        assertEquals(1, ospfSets("\"areaId\":\"0.0.0.2\"",
                "{\"nicMac\":\"" + mac(a, vr.getUuid()) + "\",\"network\":\"10.20.0.0/24\",\"areaId\":\"0.0.0.2\"}"));

        // Adding a again together with b answers inventories for both but stores only one new ref,
        // so the router ends with 2 refs, not 3.
        JsonArray both = addNetworks(area, vr.getUuid(), a, b).json.getAsJsonArray("inventories");
        assertEquals(2, both.size());
        assertEquals(2, refsOf(vr.getUuid()).size());
        // That second add applies both networks to the router in a single set call.
        assertEquals(1, ospfSets(mac(a, vr.getUuid()), mac(b, vr.getUuid())));
    }

    @Test
    public void addNetworksRemovesTheRefsWhenOspfFails() {
        String a = l3("10.22.0.0/24");
        VpcRouterVmVO away = router("127.0.0.2", a);
        Host.Reply r = addNetworks(area("0.0.0.3"), away.getUuid(), a);
        assertEquals(503, r.status);
        // When the agent fails, the refs written for the request are removed, leaving the router
        // with none.
        assertTrue(refsOf(away.getUuid()).isEmpty());
    }

    @Test
    public void updateAndDeleteOfAnAreaReapplyItsRouters() {
        String a = l3("10.23.0.0/24");
        VpcRouterVmVO vr = router("127.0.0.1", a);
        String area = area("0.0.0.4");
        addNetworks(area, vr.getUuid(), a);

        // Updating the area's type reapplies OSPF on the router with a network in it; the new set
        // call holds the router's MAC and "Stub".
        Host.call("PUT", "/vrouter/ospf/areas/" + area + "/actions", "{\"updateVRouterOspfArea\":{\"type\":\"Stub\"}}");
        assertEquals(1, ospfSets(mac(a, vr.getUuid()), "\"type\":\"Stub\""));

        // Empty set calls may come from other tests, so the count is taken before the delete and
        // must grow by exactly one.
        long empty = ospfSets("\"areaInfos\":[],\"networkInfos\":[]");
        assertEquals(200, Host.call("DELETE", "/vrouter/ospf/areas/" + area, null).status);
        // Deleting the area drops its refs and pushes an empty configuration to the router.
        assertTrue(refsOf(vr.getUuid()).isEmpty());
        assertEquals(empty + 1, ospfSets("\"areaInfos\":[],\"networkInfos\":[]"));
    }

    @Test
    public void refreshAppliesEveryRouterAndRepliesWithTheFirstError() throws Exception {
        String a = l3("10.24.0.0/24");
        VpcRouterVmVO up = router("127.0.0.1", a);
        VpcRouterVmVO away = router("127.0.0.2");
        String area = area("0.0.0.5");
        addNetworks(area, up.getUuid(), a);
        // Baseline of set calls for up's NIC, because adding the network already made one.
        long before = ospfSets(mac(a, up.getUuid()));

        // away fails first and up is listed twice; the reply carries an error, yet up gets exactly
        // one more set call, so a failure does not stop later routers and a duplicate is applied
        // once.
        MessageReply failed = refresh(away.getUuid(), up.getUuid(), up.getUuid());
        assertNotNull(failed.getError());
        assertEquals(before + 1, ospfSets(mac(a, up.getUuid())));
        assertTrue(refresh(up.getUuid()).isSuccess());
        // An empty list of routers succeeds.
        assertTrue(refresh().isSuccess());
    }

    @Test
    public void haCallbackAppliesTheGroupsNetworksOnThePeer() {
        String a = l3("10.25.0.0/24");
        VpcRouterVmVO master = new VpcRouterVmVO();
        master.setHaStatus(ApplianceVmHaStatus.Master);
        VpcRouterVmVO backup = new VpcRouterVmVO();
        backup.setHaStatus(ApplianceVmHaStatus.Backup);
        String ha = Platform.getUuid();
        for (VpcRouterVmVO vr : new VpcRouterVmVO[]{master, backup}) {
            Routers.router(vr, VmInstanceState.Running, "127.0.0.1", a);
            VpcHaGroupVirtualRouterRefVO ref = new VpcHaGroupVirtualRouterRefVO();
            ref.setUuid(Platform.getUuid());
            ref.setVpcHaRouterUuid(ha);
            ref.setvRouterUuid(vr.getUuid());
            Host.persist(ref);
        }

        // Networks are added on the master only.
        assertEquals(200, addNetworks(area("0.0.0.6"), master.getUuid(), a).status);
        // The ref is stored under the HA group's UUID rather than the master's.
        assertEquals(1, refsOf(ha).size());
        assertEquals(1, ospfSets(mac(a, master.getUuid())));
        // The backup gets its own set call with its own NIC MAC, so the group's networks reach the
        // peer too.
        assertEquals(1, ospfSets(mac(a, backup.getUuid())));
    }
}
