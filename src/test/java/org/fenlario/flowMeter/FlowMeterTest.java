/*
 * Tests flow meters, their collectors, the router networks they watch and the router-side
 * callbacks. It drives the REST API through Host and checks database rows and the refresh posts
 * recorded by AgentStandIn. Routers, L3 networks and NIC macs come from the Routers helpers.
 * Adding a network to a meter links the meter to a router NIC, and a refresh post containing that
 * NIC's mac shows the router was told. Recorded calls pile up across tests, so tests compare
 * counts taken before an action or match fragments unique to their own networks and settings.
 */
package org.fenlario.flowMeter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.fenlario.appliancevm.ApplianceVmHaStatus;
import org.fenlario.appliancevm.ApplianceVmInventory;
import org.fenlario.core.Platform;
import org.fenlario.core.db.DatabaseFacade;
import org.fenlario.core.db.Q;
import org.fenlario.core.host.AgentStandIn;
import org.fenlario.header.core.Completion;
import org.fenlario.header.errorcode.ErrorCode;
import org.fenlario.header.flowMeter.FlowCollectorVO;
import org.fenlario.header.flowMeter.FlowCollectorVO_;
import org.fenlario.header.flowMeter.FlowMeterConstants;
import org.fenlario.header.flowMeter.FlowMeterSystemTags;
import org.fenlario.header.flowMeter.FlowMeterVO;
import org.fenlario.header.flowMeter.FlowRouterVO;
import org.fenlario.header.flowMeter.NetworkRouterFlowMeterRefVO;
import org.fenlario.header.flowMeter.NetworkRouterFlowMeterRefVO_;
import org.fenlario.header.network.l3.IpRangeVO;
import org.fenlario.header.network.l3.L3NetworkVO;
import org.fenlario.header.vm.VmInstanceState;
import org.fenlario.header.vm.VmNicInventory;
import org.fenlario.header.vpc.VpcRouterVmVO;
import org.fenlario.network.service.virtualrouter.VirtualRouterVmVO;
import org.fenlario.test.Host;
import static org.fenlario.test.Routers.*;
import org.fenlario.vpc.ha.VpcHaGroupVirtualRouterRefVO;
import org.junit.Test;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

public class FlowMeterTest {
    private static String meter(String params) {
        // params is spliced in right after the type field, so it must be empty or start with a
        // comma, e.g. ",\"sample\":4".
        Host.Reply r = Host.call("POST", "/flowmeters", "{\"params\":{\"type\":\"NetFlow\"" + params + "}}");
        assertEquals(r.json.toString(), 200, r.status);
        return r.json.getAsJsonObject("inventory").get("uuid").getAsString();
    }

    private static Host.Reply addNetworks(String meter, String vr, String... l3s) {
        // The uuids are joined with "," inside the quoted array, so a and b give ["a","b"].
        return Host.call("POST", "/flowmeters/" + meter + "/networks", String.format(
                "{\"params\":{\"vRouterUuid\":\"%s\",\"l3NetworkUuids\":[\"%s\"]}}", vr, String.join("\",\"", l3s)));
    }

    /** The refresh posts to the agent so far that contain every fragment. */
    private static long refreshes(String... fragments) {
        // Counts every call recorded so far, not only this test's own. Callers therefore match
        // unique macs or compare with an earlier count.
        return Host.bean(AgentStandIn.class).getCalls().stream()
                .filter(c -> c.startsWith("/flowmeter/refresh ") && java.util.Arrays.stream(fragments).allMatch(c::contains)).count();
    }

    private static VmNicInventory nicOn(VirtualRouterVmVO vr, String l3) {
        // Reloads the router to see its current NICs and takes the one on the given L3. get()
        // throws NoSuchElementException if there is none.
        return VmNicInventory.valueOf(find(vr.getUuid(), VirtualRouterVmVO.class).getVmNics().stream()
                .filter(n -> l3.equals(n.getL3NetworkUuid())).findFirst().get());
    }

    private static <T> T find(String uuid, Class<T> type) {
        return Host.bean(DatabaseFacade.class).findByUuid(uuid, type);
    }

    /**
     * Makes a callback-style call blocking. Success answers null, failure answers its ErrorCode,
     * and get throws TimeoutException if neither arrives within ten seconds.
     */
    private static ErrorCode complete(java.util.function.Consumer<Completion> call) throws Exception {
        CompletableFuture<ErrorCode> done = new CompletableFuture<>();
        call.accept(new Completion() {
            @Override
            public void success() {
                done.complete(null);
            }

            @Override
            public void fail(ErrorCode errorCode) {
                done.complete(errorCode);
            }
        });
        return done.get(10, TimeUnit.SECONDS);
    }

    @Test
    public void createMeterWithAndWithoutCollectorAndItsChecks() {
        // Giving a server makes one collector named after the meter plus "_collector", on the
        // NetFlow default port. The activeTimeout tag is stored against the meter.
        Host.Reply created = Host.call("POST", "/flowmeters",
                "{\"params\":{\"type\":\"NetFlow\",\"name\":\"m1\",\"server\":\"10.0.0.9\"},\"systemTags\":[\"activeTimeout::30\"]}");
        String withServer = created.json.getAsJsonObject("inventory").get("uuid").getAsString();
        assertEquals(1, created.json.getAsJsonObject("inventory").getAsJsonArray("collectors").size());
        List<FlowCollectorVO> cs = Q.New(FlowCollectorVO.class).eq(FlowCollectorVO_.flowMeterUuid, withServer).list();
        assertEquals(1, cs.size());
        assertEquals("m1_collector", cs.get(0).getName());
        assertEquals(FlowMeterConstants.FLOW_NETFLOW_DEFAULT_PORT, cs.get(0).getPort());
        assertEquals("30", FlowMeterSystemTags.FLOW_ACTIVE_TIMEOUT.getTokenByResourceUuid(withServer, "activeTimeout"));
        FlowMeterVO vo = find(withServer, FlowMeterVO.class);
        // Version and sample, not given, default to V5 and 1.
        assertEquals(FlowMeterConstants.VERSION.V5, vo.getVersion());
        assertEquals(Integer.valueOf(1), vo.getSample());

        String plain = meter(",\"version\":\"V9\",\"sample\":4");
        // Without a server, no collector is made.
        assertTrue(Q.New(FlowCollectorVO.class).eq(FlowCollectorVO_.flowMeterUuid, plain).list().isEmpty());

        Host.Reply noType = Host.call("POST", "/flowmeters", "{\"params\":{\"name\":\"x\"}}");
        assertEquals(400, noType.status);
        assertTrue(noType.json.toString().contains("field[type]"));
        // Both tags must be whole numbers: a word and a decimal each give 400 naming the tag key.
        for (String tag : new String[]{"activeTimeout::abc", "expireInterval::1.5"}) {
            Host.Reply bad = Host.call("POST", "/flowmeters",
                    "{\"params\":{\"type\":\"sFlow\"},\"systemTags\":[\"" + tag + "\"]}");
            assertEquals(400, bad.status);
            assertTrue(bad.json.toString().contains(tag.split("::")[0] + " must be a number"));
        }
    }

    @Test
    public void updateMeterRefreshesItsRoutersOnlyForRouterSettings() {
        String g = l3("10.1.0.0/24");
        VirtualRouterVmVO vr = router(new VirtualRouterVmVO(), VmInstanceState.Running, "127.0.0.1", g);
        String m = meter("");
        assertEquals(200, addNetworks(m, vr.getUuid(), g).status);
        // Refreshes so far that carry this router's NIC mac; the rename below must not add one.
        long before = refreshes(mac(g, vr.getUuid()));

        Host.Reply named = Host.call("PUT", "/flowmeters/" + m + "/actions", "{\"updateFlowMeter\":{\"name\":\"n2\"}}");
        assertEquals("n2", named.json.getAsJsonObject("inventory").get("name").getAsString());
        assertEquals(before, refreshes(mac(g, vr.getUuid())));

        Host.Reply r = Host.call("PUT", "/flowmeters/" + m + "/actions",
                "{\"updateFlowMeter\":{\"sample\":8,\"version\":\"V9\",\"expireInterval\":40}}");
        assertEquals(r.json.toString(), 200, r.status);
        assertEquals(40, r.json.getAsJsonObject("inventory").get("expireInterval").getAsLong());
        // Exactly one refresh carries all three new settings, with sample sent as a string
        // sampleRate.
        assertEquals(1, refreshes(mac(g, vr.getUuid()), "\"sampleRate\":\"8\"", "\"version\":\"V9\"", "\"expireInterval\":40"));
        // expireInterval is also kept as a system tag on the meter.
        assertEquals("40", FlowMeterSystemTags.FLOW_EXPIRE_INTERVAL.getTokenByResourceUuid(m, "expireInterval"));
    }

    @Test
    public void deleteMeterRemovesItsRowsAndClearsItsRouters() {
        String g = l3("10.2.0.0/24");
        VirtualRouterVmVO vr = router(new VirtualRouterVmVO(), VmInstanceState.Running, "127.0.0.1", g);
        String m = meter(",\"server\":\"10.0.0.7\"");
        assertEquals(200, addNetworks(m, vr.getUuid(), g).status);
        // Counts refreshes with an empty body, the form this router is sent once its only meter is
        // deleted.
        long empty = refreshes("/flowmeter/refresh {}");

        Host.Reply r = Host.call("DELETE", "/flowmeters/" + m, null);
        assertEquals(r.json.toString(), 200, r.status);
        assertNull(find(m, FlowMeterVO.class));
        assertTrue(Q.New(FlowCollectorVO.class).eq(FlowCollectorVO_.flowMeterUuid, m).list().isEmpty());
        assertTrue(Q.New(NetworkRouterFlowMeterRefVO.class).eq(NetworkRouterFlowMeterRefVO_.flowMeterUuid, m).list().isEmpty());
        assertEquals(empty + 1, refreshes("/flowmeter/refresh {}"));
        // Deleting the meter again still answers 200.
        assertEquals(200, Host.call("DELETE", "/flowmeters/" + m, null).status);
    }

    @Test
    public void collectorsAreCreatedUpdatedAndDeleted() {
        String m = meter("");
        Host.Reply c = Host.call("POST", "/flowmeters/" + m + "/collectors", "{\"params\":{\"server\":\"10.0.0.5\",\"port\":9995}}");
        String uuid = c.json.getAsJsonObject("inventory").get("uuid").getAsString();
        assertEquals(m, find(uuid, FlowCollectorVO.class).getFlowMeterUuid());

        Host.Reply u = Host.call("PUT", "/flowmeters/collectors/" + uuid + "/actions", "{\"updateFlowCollector\":{\"port\":9996}}");
        assertEquals(9996, u.json.getAsJsonObject("inventory").get("port").getAsLong());
        // Only port was sent, so the server keeps its value.
        assertEquals("10.0.0.5", find(uuid, FlowCollectorVO.class).getServer());

        assertEquals(200, Host.call("DELETE", "/flowmeters/collectors/" + uuid, null).status);
        assertNull(find(uuid, FlowCollectorVO.class));
        // Deleting the gone collector again still answers 200.
        assertEquals(200, Host.call("DELETE", "/flowmeters/collectors/" + uuid, null).status);
    }

    @Test
    public void addNetworksWritesRefsRefreshesAndSkipsAttachedOnes() {
        String a = l3("10.3.0.0/24");
        String b = l3("10.4.0.0/24");
        VirtualRouterVmVO vr = router(new VirtualRouterVmVO(), VmInstanceState.Running, "127.0.0.1", a, b);
        String m = meter("");
        Host.Reply first = addNetworks(m, vr.getUuid(), a);
        assertEquals(1, first.json.getAsJsonArray("inventories").size());
        // The first network gives the router a FlowRouterVO under the router's own uuid, of normal
        // type.
        assertEquals(FlowMeterConstants.ROUTE_TYPE.normal, find(vr.getUuid(), FlowRouterVO.class).getType());
        // The refresh pairs the NIC mac with the network's CIDR.
        assertEquals(1, refreshes("{\"nicMac\":\"" + mac(a, vr.getUuid()) + "\",\"network\":\"10.3.0.0/24\"}"));

        // Asking for a and b answers both refs: a's existing one and b's new one. Only b's mac
        // gets a new refresh.
        JsonArray second = addNetworks(m, vr.getUuid(), a, b).json.getAsJsonArray("inventories");
        assertEquals(2, second.size());
        assertTrue(second.toString().contains(a) && second.toString().contains(b));
        assertEquals(2, Q.New(NetworkRouterFlowMeterRefVO.class).eq(NetworkRouterFlowMeterRefVO_.flowMeterUuid, m).count().intValue());
        assertEquals(1, refreshes(mac(b, vr.getUuid())));
        // Re-adding a alone makes no second ref and answers its one ref.
        assertEquals(1, addNetworks(m, vr.getUuid(), a).json.getAsJsonArray("inventories").size());

        String other = meter("");
        // Another meter adding the same network gets its own ref, not the first meter's.
        JsonArray own = addNetworks(other, vr.getUuid(), a).json.getAsJsonArray("inventories");
        assertEquals(1, own.size());
        assertEquals(other, own.get(0).getAsJsonObject().get("flowMeterUuid").getAsString());
    }

    @Test
    public void removeNetworksByRefUuids() {
        String a = l3("10.5.0.0/24");
        VirtualRouterVmVO vr = router(new VirtualRouterVmVO(), VmInstanceState.Running, "127.0.0.1", a);
        String m = meter("");
        String ref = addNetworks(m, vr.getUuid(), a).json.getAsJsonArray("inventories").get(0).getAsJsonObject().get("uuid").getAsString();
        long before = refreshes("/flowmeter/refresh {}");

        Host.Reply r = Host.call("PUT", "/flowmeters/networks/actions",
                "{\"removeVRouterNetworksFromFlowMeter\":{\"uuids\":[\"" + ref + "\"]}}");
        assertEquals(r.json.toString(), 200, r.status);
        assertNull(find(ref, NetworkRouterFlowMeterRefVO.class));
        // Removing the router's last ref sends it one empty refresh.
        assertEquals(before + 1, refreshes("/flowmeter/refresh {}"));
        // An unknown ref uuid is accepted with 200.
        assertEquals(200, Host.call("PUT", "/flowmeters/networks/actions",
                "{\"removeVRouterNetworksFromFlowMeter\":{\"uuids\":[\"nosuchref\"]}}").status);
    }

    @Test
    public void counterComesFromTheAgentOfARunningRouterOnly() {
        VirtualRouterVmVO up = router(new VirtualRouterVmVO(), VmInstanceState.Running, "127.0.0.1");
        JsonArray counters = Host.call("GET", "/flowmeters/vrouters/" + up.getUuid() + "/counters", null).json.getAsJsonArray("counters");
        assertEquals(1, counters.size());
        // The device name comes from the agent's answer for the running router.
        assertEquals("eth1", counters.get(0).getAsJsonObject().get("device").getAsString());

        VirtualRouterVmVO down = router(new VirtualRouterVmVO(), VmInstanceState.Stopped, "127.0.0.1");
        // A stopped router answers 200 with an empty list rather than an error.
        Host.Reply r = Host.call("GET", "/flowmeters/vrouters/" + down.getUuid() + "/counters", null);
        assertEquals(200, r.status);
        assertEquals(0, r.json.getAsJsonArray("counters").size());
    }

    @Test
    public void routerIdIsSetPushedWhenChangedAndRestoredWhenThePushFails() {
        String a = l3("10.6.0.0/24");
        VirtualRouterVmVO vr = router(new VirtualRouterVmVO(), VmInstanceState.Running, "127.0.0.1", a);
        // A router with no id set reads 0.
        assertEquals(0, Host.call("GET", "/flowmeters/vrouters/" + vr.getUuid() + "/routerid", null).json.get("routerId").getAsLong());
        addNetworks(meter(""), vr.getUuid(), a);
        String pushed = "\"routerId\":\"77\"";
        String body = "{\"setFlowMeterRouterId\":{\"routerId\":77}}";

        // The id is stored and pushed to the router as the string "77".
        assertEquals(77, Host.call("PUT", "/flowmeters/vrouters/" + vr.getUuid() + "/actions", body).json.get("routerId").getAsLong());
        assertEquals(77, Host.call("GET", "/flowmeters/vrouters/" + vr.getUuid() + "/routerid", null).json.get("routerId").getAsLong());
        assertEquals(1, refreshes(pushed));
        // Setting the same id again sends no new push, so the count stays 1.
        Host.call("PUT", "/flowmeters/vrouters/" + vr.getUuid() + "/actions", body);
        assertEquals(1, refreshes(pushed));

        // the agent stand-in does not listen on 127.0.0.2, so the push fails
        String b = l3("10.7.0.0/24");
        VirtualRouterVmVO away = router(new VirtualRouterVmVO(), VmInstanceState.Running, "127.0.0.2", b);
        addNetworks(meter(""), away.getUuid(), b);
        // The push fails, so the call answers 503 and the router's stored id goes back to 0.
        assertEquals(503, Host.call("PUT", "/flowmeters/vrouters/" + away.getUuid() + "/actions", body).status);
        assertEquals(Long.valueOf(0), find(away.getUuid(), FlowRouterVO.class).getSystemID());
    }

    @Test
    public void vpcAttachedNetflowListsTheMetersOfARouter() {
        String a = l3("10.8.0.0/24");
        VirtualRouterVmVO vr = router(new VpcRouterVmVO(), VmInstanceState.Running, "127.0.0.1", a);
        // A VPC router with no networks on a meter lists no meters.
        assertEquals(0, Host.call("GET", "/flowmeters/vrouters/" + vr.getUuid() + "/netflows", null).json.getAsJsonArray("inventories").size());
        String m = meter("");
        addNetworks(m, vr.getUuid(), a);
        JsonArray invs = Host.call("GET", "/flowmeters/vrouters/" + vr.getUuid() + "/netflows", null).json.getAsJsonArray("inventories");
        assertEquals(1, invs.size());
        assertEquals(m, invs.get(0).getAsJsonObject().get("uuid").getAsString());
    }

    @Test
    public void queriesFindMetersCollectorsAndNetworks() {
        String a = l3("10.9.0.0/24");
        VirtualRouterVmVO vr = router(new VirtualRouterVmVO(), VmInstanceState.Running, "127.0.0.1", a);
        String m = meter(",\"name\":\"queried\",\"server\":\"10.0.0.3\"");
        addNetworks(m, vr.getUuid(), a);

        JsonObject inv = Host.call("GET", "/flowmeters/" + m, null).json.getAsJsonArray("inventories").get(0).getAsJsonObject();
        assertEquals(1, inv.getAsJsonArray("collectors").size());
        assertEquals(1, inv.getAsJsonArray("networkRefs").size());
        assertEquals(1, Host.call("GET", "/flowmeters?q=name=queried", null).json.getAsJsonArray("inventories").size());
        assertEquals(1, Host.call("GET", "/flowmeters/collectors?q=flowMeterUuid=" + m, null).json.getAsJsonArray("inventories").size());
        assertEquals(1, Host.call("GET", "/flowmeters/networks?q=vFlowRouterUuid=" + vr.getUuid(), null).json.getAsJsonArray("inventories").size());
    }

    @Test
    public void haGroupAppliesOnTheMasterAndTheHaCallbackOnThePeer() {
        String a = l3("10.10.0.0/24");
        VpcRouterVmVO master = new VpcRouterVmVO();
        master.setHaStatus(ApplianceVmHaStatus.Master);
        VpcRouterVmVO backup = new VpcRouterVmVO();
        backup.setHaStatus(ApplianceVmHaStatus.Backup);
        String ha = Platform.getUuid();
        // Both routers join the same HA group through ref rows keyed by the group uuid ha.
        for (VpcRouterVmVO vr : new VpcRouterVmVO[]{master, backup}) {
            router(vr, VmInstanceState.Running, "127.0.0.1", a);
            VpcHaGroupVirtualRouterRefVO ref = new VpcHaGroupVirtualRouterRefVO();
            ref.setUuid(Platform.getUuid());
            ref.setVpcHaRouterUuid(ha);
            ref.setvRouterUuid(vr.getUuid());
            Host.persist(ref);
        }

        String m = meter("");
        // The network is added through the backup router, yet the flow router is stored under the
        // HA group uuid with ha type. Both master and backup receive one refresh.
        assertEquals(200, addNetworks(m, backup.getUuid(), a).status);
        assertEquals(FlowMeterConstants.ROUTE_TYPE.ha, find(ha, FlowRouterVO.class).getType());
        assertEquals(1, refreshes(mac(a, master.getUuid())));
        assertEquals(1, refreshes(mac(a, backup.getUuid())));
    }

    @Test
    public void routerProxyMovesTheFlowRouterToTheHaGroupAndDropsADetachedNetwork() throws Exception {
        FlowRouterProxy proxy = Host.bean(FlowRouterProxy.class);
        String a = l3("10.11.0.0/24");
        VirtualRouterVmVO vr = router(new VpcRouterVmVO(), VmInstanceState.Running, "127.0.0.1", a);
        String m = meter("");
        addNetworks(m, vr.getUuid(), a);
        ApplianceVmInventory inv = new ApplianceVmInventory();
        inv.setUuid(vr.getUuid());
        String ha = Platform.getUuid();
        // Syncing the router to HA moves its FlowRouterVO to the HA uuid, and the rollback moves
        // it back as normal.
        proxy.applianceVmSyncConfigToHa(inv, ha);
        assertNull(find(vr.getUuid(), FlowRouterVO.class));
        assertEquals(FlowMeterConstants.ROUTE_TYPE.ha, find(ha, FlowRouterVO.class).getType());
        proxy.applianceVmSyncConfigToHaRollback(inv, ha);
        assertEquals(FlowMeterConstants.ROUTE_TYPE.normal, find(vr.getUuid(), FlowRouterVO.class).getType());

        long empty = refreshes("/flowmeter/refresh {}");
        // Detaching a VPC router's NIC succeeds, drops the meter's ref on that network and sends
        // one empty refresh.
        assertNull(complete(c -> proxy.beforeDetachNic(nicOn(vr, a), c)));
        assertTrue(Q.New(NetworkRouterFlowMeterRefVO.class).eq(NetworkRouterFlowMeterRefVO_.flowMeterUuid, m).list().isEmpty());
        assertEquals(empty + 1, refreshes("/flowmeter/refresh {}"));

        String b = l3("10.12.0.0/24");
        VirtualRouterVmVO plain = router(new VirtualRouterVmVO(), VmInstanceState.Running, "127.0.0.1", b);
        addNetworks(meter(""), plain.getUuid(), b);
        // For a plain virtual router the detach also succeeds, but the ref stays and no further
        // empty refresh is counted.
        assertNull(complete(c -> proxy.beforeDetachNic(nicOn(plain, b), c)));
        assertNotNull(Q.New(NetworkRouterFlowMeterRefVO.class).eq(NetworkRouterFlowMeterRefVO_.l3NetworkUuid, b).find());
        assertFalse(refreshes("/flowmeter/refresh {}") > empty + 1);
    }
}
