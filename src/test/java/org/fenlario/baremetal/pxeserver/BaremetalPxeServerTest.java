/*
 * Drives each PXE-server job of BaremetalPxeServerManagerImpl from message to result. Helpers
 * persist a server, images, backup storage, caches and cluster refs. call() sends a message to the
 * manager's service on the CloudBus and waits for the reply. The checks then read back the
 * database rows, the BaremetalPxeServerPingTracker and the agent calls recorded by the
 * AgentStandIn bean. That call list is one shared list searched newest first, so each test looks
 * its calls up by a uuid that only it uses.
 */
package org.fenlario.baremetal.pxeserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import org.fenlario.core.Platform;
import org.fenlario.core.cloudbus.CloudBus;
import org.fenlario.core.cloudbus.EventFacade;
import org.fenlario.core.db.DatabaseFacade;
import org.fenlario.core.db.Q;
import org.fenlario.core.host.AgentStandIn;
import org.fenlario.header.baremetal.instance.BaremetalImageCacheVO;
import org.fenlario.header.baremetal.instance.BaremetalImageCacheVO_;
import org.fenlario.header.baremetal.network.BaremetalNicVO;
import org.fenlario.header.baremetal.pxeserver.BaremetalPxeServerClusterRefVO;
import org.fenlario.header.baremetal.pxeserver.BaremetalPxeServerClusterRefVO_;
import org.fenlario.header.baremetal.pxeserver.BaremetalPxeServerDetachExtensionPoint;
import org.fenlario.header.baremetal.pxeserver.BaremetalPxeServerState;
import org.fenlario.header.baremetal.pxeserver.BaremetalPxeServerStatus;
import org.fenlario.header.baremetal.pxeserver.BaremetalPxeServerVO;
import org.fenlario.header.baremetal.pxeserver.ConnectBaremetalPxeServerMsg;
import org.fenlario.header.baremetal.pxeserver.CreateBaremetalDhcpConfigMsg;
import org.fenlario.header.baremetal.pxeserver.CreateBaremetalInstanceConfigsMsg;
import org.fenlario.header.baremetal.pxeserver.CreateBaremetalNoVNCProxyMsg;
import org.fenlario.header.baremetal.pxeserver.CreateBaremetalTerminalProxyMsg;
import org.fenlario.header.baremetal.pxeserver.DeleteBaremetalDhcpConfigMsg;
import org.fenlario.header.baremetal.pxeserver.DeleteBaremetalImageCacheMsg;
import org.fenlario.header.baremetal.pxeserver.DeleteBaremetalInstanceConfigsMsg;
import org.fenlario.header.baremetal.pxeserver.DeleteBaremetalNoVNCProxyMsg;
import org.fenlario.header.baremetal.pxeserver.DeleteBaremetalPxeServerMsg;
import org.fenlario.header.baremetal.pxeserver.DeleteBaremetalTerminalProxyMsg;
import org.fenlario.header.baremetal.pxeserver.DetachBaremetalPxeServerFromClusterMsg;
import org.fenlario.header.baremetal.pxeserver.DetachBaremetalPxeServerFromClusterReply;
import org.fenlario.header.baremetal.pxeserver.DownloadBaremetalImageCacheMsg;
import org.fenlario.header.baremetal.pxeserver.DownloadBaremetalImageCacheReply;
import org.fenlario.header.baremetal.pxeserver.PingBaremetalPxeServerMsg;
import org.fenlario.header.baremetal.pxeserver.StartBaremetalPxeServerMsg;
import org.fenlario.header.baremetal.pxeserver.StartBaremetalPxeServerReply;
import org.fenlario.header.baremetal.pxeserver.StopBaremetalPxeServerMsg;
import org.fenlario.header.baremetal.pxeserver.StopBaremetalPxeServerReply;
import org.fenlario.header.image.ImageBackupStorageRefVO;
import org.fenlario.header.image.ImageVO;
import org.fenlario.header.message.MessageReply;
import org.fenlario.header.message.NeedReplyMessage;
import org.fenlario.header.network.l3.L3NetworkDnsVO;
import org.fenlario.header.storage.backup.BackupStorageVO;
import org.fenlario.storage.backup.imagestore.ImageStoreBackupStorageVO;
import org.fenlario.test.Host;
import org.junit.Test;
import org.springframework.context.support.GenericApplicationContext;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * One test per PXE-server job, each on the bus through the joined code; the agent stand-in
 * answers at 127.0.0.1 and nothing answers at 127.0.0.2.
 */
public class BaremetalPxeServerTest {
    static final String UP = "127.0.0.1";
    static final String DOWN = "127.0.0.2";
    /**
     * Capacity the tests expect once the agent has reported in; it differs from the 1L << 40 that
     * server() stores, so an equal reading proves the agent's figure was written back.
     */
    static final long AGENT_AVAILABLE = 1030792151040L;

    /**
     * Persists an Enabled server with the given status, so each test picks whether it starts
     * connected; the hostname decides whether its agent calls get answers.
     */
    public static BaremetalPxeServerVO server(String host, BaremetalPxeServerStatus status) {
        BaremetalPxeServerVO vo = new BaremetalPxeServerVO();
        vo.setUuid(Platform.getUuid());
        vo.setName("pxe");
        vo.setHostname(host);
        vo.setSshUsername("root");
        vo.setSshPassword("password");
        vo.setSshPort(22);
        vo.setStoragePath("/storage/pxe/");
        // Starting capacity, kept different from AGENT_AVAILABLE so a capacity update can be seen.
        vo.setAvailableCapacity(1L << 40);
        vo.setStatus(status);
        vo.setState(BaremetalPxeServerState.Enabled);
        return Host.persist(vo);
    }

    /**
     * The delete test relies on this giving null once the row is gone.
     */
    static BaremetalPxeServerVO reload(BaremetalPxeServerVO vo) {
        return Host.bean(DatabaseFacade.class).reload(vo);
    }

    /**
     * The caller's assignment decides T, so each test receives the concrete reply type without
     * casting.
     */
    static <T extends MessageReply> T call(NeedReplyMessage msg) {
        CloudBus bus = Host.bean(CloudBus.class);
        // Addresses the message to the manager's local service; without this the bus has no
        // destination for it.
        bus.makeLocalServiceId(msg, BaremetalPxeServerManagerImpl.SERVICE_ID);
        CompletableFuture<MessageReply> r = new CompletableFuture<>();
        // The reply callback completes the future, turning the asynchronous send into a blocking
        // wait.
        bus.send(msg, r::complete);
        try {
            // A timeout, interruption or failure while waiting becomes an IllegalStateException,
            // so a handler that never replies fails the test after 15 seconds instead of hanging
            // it.
            return r.get(15, TimeUnit.SECONDS).castReply();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static void assertOk(MessageReply r) {
        // The reply's error is the failure message, so a refused job shows why.
        assertTrue(String.valueOf(r.getError()), r.isSuccess());
    }

    /** The body of the last agent call on the path that mentions the text. */
    static JsonObject agentCall(String path, String text) {
        List<String> calls = Host.bean(AgentStandIn.class).getCalls();
        // Walks from the newest entry back, so a repeated call returns its latest body.
        for (int i = calls.size() - 1; i >= 0; i--) {
            String c = calls.get(i);
            // Entries are "<path> <json>"; requiring the space keeps a path from matching a longer
            // one that starts with it.
            if (c.startsWith(path + " ") && c.contains(text)) {
                // Drops the path and the space, and parses the rest as the JSON body.
                return JsonParser.parseString(c.substring(path.length() + 1)).getAsJsonObject();
            }
        }
        // Throwing here lets a bare agentCall(...) serve as an assertion that the call was made.
        throw new AssertionError(String.format("no call of %s with %s", path, text));
    }

    /**
     * Persists an image whose size is twice its actual size, e.g. image(100) gives size 200 and
     * actualSize 100, and returns its uuid.
     */
    static String image(long actualSize) {
        ImageVO image = new ImageVO();
        image.setUuid(Platform.getUuid());
        image.setUrl("http://images/" + image.getUuid());
        image.setMediaType("RootVolumeTemplate");
        image.setSize(actualSize * 2);
        image.setActualSize(actualSize);
        image.setMd5Sum("md5");
        return Host.persist(image).getUuid();
    }

    static void storeOn(String imageUuid, BackupStorageVO bs) {
        // Overwrites any uuid the caller set on the storage, so each call makes a new row.
        bs.setUuid(Platform.getUuid());
        Host.persist(bs);
        ImageBackupStorageRefVO ref = new ImageBackupStorageRefVO();
        ref.setImageUuid(imageUuid);
        ref.setBackupStorageUuid(bs.getUuid());
        // The download test expects the agent to receive exactly this "/bs/<imageUuid>" path.
        ref.setInstallPath("/bs/" + imageUuid);
        Host.persist(ref);
    }

    /**
     * Persists a cache row directly, skipping the download job, for tests that only delete caches.
     */
    static BaremetalImageCacheVO cache(String pxeUuid, String imageUuid, long size, long utilization) {
        BaremetalImageCacheVO c = new BaremetalImageCacheVO();
        c.setPxeServerUuid(pxeUuid);
        c.setImageUuid(imageUuid);
        // Same layout the download job produces: the server's storage path, then cache/, then the
        // image uuid.
        c.setInstallUrl("/storage/pxe/cache/" + imageUuid);
        c.setActualSize(size);
        c.setUtilization(utilization);
        return Host.persist(c);
    }

    static void clusterRef(String pxeUuid, String clusterUuid) {
        BaremetalPxeServerClusterRefVO ref = new BaremetalPxeServerClusterRefVO();
        ref.setPxeServerUuid(pxeUuid);
        ref.setClusterUuid(clusterUuid);
        Host.persist(ref);
    }

    @Test
    public void connectMarksTheServerConnectedWithTheAgentsCapacity() {
        // Starts Disconnected, so the Connected status afterwards can only come from the connect
        // job.
        BaremetalPxeServerVO vo = server(UP, BaremetalPxeServerStatus.Disconnected);
        ConnectBaremetalPxeServerMsg msg = new ConnectBaremetalPxeServerMsg();
        msg.setUuid(vo.getUuid());
        assertOk(call(msg));
        assertEquals(BaremetalPxeServerStatus.Connected, reload(vo).getStatus());
        assertEquals(AGENT_AVAILABLE, (long) reload(vo).getAvailableCapacity());
        // A successful connect must also put the server under periodic ping.
        assertTrue(Host.bean(BaremetalPxeServerPingTracker.class).isTracked(vo.getUuid()));
    }

    @Test
    public void pingMarksAnUnansweringServerDisconnectedAndReconnectsItWhenItAnswers() {
        // Stored as Connected, so the Disconnected status afterwards can only come from the failed
        // ping.
        BaremetalPxeServerVO vo = server(DOWN, BaremetalPxeServerStatus.Connected);
        PingBaremetalPxeServerMsg ping = new PingBaremetalPxeServerMsg();
        ping.setUuid(vo.getUuid());
        assertFalse(call(ping).isSuccess());
        assertEquals(BaremetalPxeServerStatus.Disconnected, reload(vo).getStatus());

        // Pointing the same row at the answering address, so the next ping reaches an agent.
        BaremetalPxeServerVO up = reload(vo);
        up.setHostname(UP);
        Host.bean(DatabaseFacade.class).update(up);
        ping = new PingBaremetalPxeServerMsg();
        ping.setUuid(vo.getUuid());
        assertOk(call(ping));
        // The reconnect is polled rather than asserted once, since the ping reply may come back
        // before the status turns Connected.
        assertTrue(Host.await(() -> reload(vo).getStatus() == BaremetalPxeServerStatus.Connected));
    }

    @Test
    public void startEnablesAndStopDisablesTheServer() {
        BaremetalPxeServerVO vo = server(UP, BaremetalPxeServerStatus.Connected);
        StopBaremetalPxeServerMsg stop = new StopBaremetalPxeServerMsg();
        stop.setUuid(vo.getUuid());
        StopBaremetalPxeServerReply stopped = call(stop);
        assertOk(stopped);
        // The reply inventory carries the state as text, while the row holds the enum; both are
        // checked.
        assertEquals("Disabled", stopped.getInventory().getState());
        assertEquals(BaremetalPxeServerState.Disabled, reload(vo).getState());

        StartBaremetalPxeServerMsg start = new StartBaremetalPxeServerMsg();
        start.setUuid(vo.getUuid());
        StartBaremetalPxeServerReply started = call(start);
        assertOk(started);
        assertEquals("Enabled", started.getInventory().getState());
        assertEquals(BaremetalPxeServerState.Enabled, reload(vo).getState());
    }

    @Test
    public void deleteStopsTheServerDeletesItsCachesAndRowsAndUntracksIt() {
        BaremetalPxeServerVO vo = server(UP, BaremetalPxeServerStatus.Connected);
        // One cluster ref, one cache and tracking give the delete job something to clear in each
        // place it must clean.
        clusterRef(vo.getUuid(), "cluster1");
        BaremetalImageCacheVO c = cache(vo.getUuid(), image(10), 10, 3);
        Host.bean(BaremetalPxeServerPingTracker.class).track(vo.getUuid());

        DeleteBaremetalPxeServerMsg msg = new DeleteBaremetalPxeServerMsg();
        msg.setUuid(vo.getUuid());
        assertOk(call(msg));
        // Everything after this checks a separate piece of cleanup: cluster refs, the cache row,
        // tracking, and the stop and deletecache agent calls.
        assertNull(reload(vo));
        assertFalse(Q.New(BaremetalPxeServerClusterRefVO.class).eq(BaremetalPxeServerClusterRefVO_.pxeServerUuid, vo.getUuid()).isExists());
        assertNull(Host.bean(DatabaseFacade.class).findById(c.getId(), BaremetalImageCacheVO.class));
        assertFalse(Host.bean(BaremetalPxeServerPingTracker.class).isTracked(vo.getUuid()));
        agentCall("/baremetal/pxeserver/stop", vo.getUuid());
        // The deletecache command must name the same path the cache row recorded.
        assertEquals(c.getInstallUrl(), agentCall("/baremetal/pxeserver/deletecache", vo.getUuid()).get("cacheInstallPath").getAsString());
    }

    @Test
    public void detachRemovesOnlyThatClusterAndTellsTheExtensions() {
        // Registered as a singleton before the detach, so the manager can find this probe among
        // the extensions it calls; each call records "pxeUuid/clusterUuid".
        List<String> detached = new CopyOnWriteArrayList<>();
        ((GenericApplicationContext) Host.context()).getBeanFactory().registerSingleton("detachProbe",
                (BaremetalPxeServerDetachExtensionPoint) (inv, clusterUuid) -> detached.add(inv.getUuid() + "/" + clusterUuid));
        BaremetalPxeServerVO vo = server(UP, BaremetalPxeServerStatus.Connected);
        clusterRef(vo.getUuid(), "c1");
        clusterRef(vo.getUuid(), "c2");

        DetachBaremetalPxeServerFromClusterMsg msg = new DetachBaremetalPxeServerFromClusterMsg();
        msg.setPxeServerUuid(vo.getUuid());
        msg.setClusterUuid("c1");
        DetachBaremetalPxeServerFromClusterReply r = call(msg);
        assertOk(r);
        // The reply's inventory is the server the cluster was detached from.
        assertEquals(vo.getUuid(), r.getInventory().getUuid());
        List<String> left = Q.New(BaremetalPxeServerClusterRefVO.class).eq(BaremetalPxeServerClusterRefVO_.pxeServerUuid, vo.getUuid())
                .select(BaremetalPxeServerClusterRefVO_.clusterUuid).listValues();
        // Only c1 goes; the ref to c2 survives.
        assertEquals(List.of("c2"), left);
        // The extension ran once, for c1 alone.
        assertEquals(List.of(vo.getUuid() + "/c1"), detached);
    }

    @Test
    public void dhcpConfigOfAChassisIsCreatedAndDeleted() {
        BaremetalPxeServerVO vo = server(UP, BaremetalPxeServerStatus.Connected);
        CreateBaremetalDhcpConfigMsg create = new CreateBaremetalDhcpConfigMsg();
        create.setPxeServerUuid(vo.getUuid());
        // Putting the server uuid in the chassis uuid makes the agentCall lookups below unique to
        // this run.
        create.setChassisUuid("chassis-" + vo.getUuid());
        assertOk(call(create));
        agentCall("/baremetal/pxeserver/createdhcpconfig", "chassis-" + vo.getUuid());

        DeleteBaremetalDhcpConfigMsg delete = new DeleteBaremetalDhcpConfigMsg();
        delete.setPxeServerUuid(vo.getUuid());
        delete.setChassisUuid("chassis-" + vo.getUuid());
        assertOk(call(delete));
        agentCall("/baremetal/pxeserver/deletedhcpconfig", "chassis-" + vo.getUuid());
    }

    @Test
    public void instanceConfigsAreCreatedWithOneNicConfigPerNicAndDeleted() {
        BaremetalPxeServerVO vo = server(UP, BaremetalPxeServerStatus.Connected);
        // Both NICs belong to this instance and sit on separate L3 networks, each with its own DNS
        // entry.
        String bm = Platform.getUuid();
        for (String mac : List.of("aa:00", "aa:01")) {
            BaremetalNicVO nic = new BaremetalNicVO();
            nic.setUuid(Platform.getUuid());
            nic.setBaremetalInstanceUuid(bm);
            nic.setL3NetworkUuid(Platform.getUuid());
            nic.setMac(mac);
            // Only aa:00 is the PXE NIC, matching setPxeNicMac below.
            nic.setPxe(mac.equals("aa:00"));
            Host.persist(nic);
            L3NetworkDnsVO dns = new L3NetworkDnsVO();
            dns.setL3NetworkUuid(nic.getL3NetworkUuid());
            // A nameserver of "dns-<mac>" lets each NIC config be paired with the DNS entry of its
            // own network.
            dns.setDns("dns-" + mac);
            Host.persist(dns);
        }
        CreateBaremetalInstanceConfigsMsg create = new CreateBaremetalInstanceConfigsMsg();
        create.setPxeServerUuid(vo.getUuid());
        create.setBmUuid(bm);
        create.setPxeNicMac("aa:00");
        assertOk(call(create));
        JsonObject cmd = agentCall("/baremetal/pxeserver/createbmconfigs", bm);
        // One NIC config per NIC, the PXE NIC included.
        assertEquals(2, cmd.getAsJsonArray("nicCfgs").size());
        for (JsonElement cfg : cmd.getAsJsonArray("nicCfgs")) {
            // E.g. the config with mac aa:01 must carry nameserver dns-aa:01, taken from that
            // NIC's L3 network.
            assertEquals("dns-" + cfg.getAsJsonObject().get("mac").getAsString(), cfg.getAsJsonObject().get("nameserver").getAsString());
        }

        DeleteBaremetalInstanceConfigsMsg delete = new DeleteBaremetalInstanceConfigsMsg();
        delete.setPxeServerUuid(vo.getUuid());
        delete.setPxeNicMac("aa:00");
        assertOk(call(delete));
        // The delete carries no instance uuid, so the call is looked up by the server uuid.
        agentCall("/baremetal/pxeserver/deletebmconfigs", vo.getUuid());
    }

    @Test
    public void noVncProxyCreationFiresItsEventAndTheProxyIsDeleted() {
        List<Object> fired = new CopyOnWriteArrayList<>();
        // Subscribed before the create, so the event cannot be missed.
        Host.bean(EventFacade.class).on("/baremetal/instance/novncproxy/create", fired::add);
        BaremetalPxeServerVO vo = server(UP, BaremetalPxeServerStatus.Connected);
        String bm = Platform.getUuid();
        CreateBaremetalNoVNCProxyMsg create = new CreateBaremetalNoVNCProxyMsg();
        create.setPxeServerUuid(vo.getUuid());
        create.setBaremetalInstanceUuid(bm);
        assertOk(call(create));
        // The fired event's data is the instance uuid.
        assertTrue(fired.contains(bm));
        agentCall("/baremetal/pxeserver/createbmnovncproxy", bm);

        DeleteBaremetalNoVNCProxyMsg delete = new DeleteBaremetalNoVNCProxyMsg();
        delete.setPxeServerUuid(vo.getUuid());
        delete.setBaremetalInstanceUuid(bm);
        assertOk(call(delete));
        agentCall("/baremetal/pxeserver/deletebmnovncproxy", bm);
    }

    @Test
    public void terminalProxyIsCreatedWithItsUpstreamAndDeleted() {
        BaremetalPxeServerVO vo = server(UP, BaremetalPxeServerStatus.Connected);
        String bm = Platform.getUuid();
        CreateBaremetalTerminalProxyMsg create = new CreateBaremetalTerminalProxyMsg();
        create.setPxeServerUuid(vo.getUuid());
        create.setBaremetalInstanceUuid(bm);
        // An arbitrary upstream block that the job must pass through unchanged.
        create.setUpstream("location /" + bm + " { proxy_pass http://10.0.0.9:4200/; }");
        assertOk(call(create));
        // The agent gets the upstream verbatim.
        assertEquals(create.getUpstream(), agentCall("/baremetal/pxeserver/createbmterminalproxy", bm).get("upstream").getAsString());

        DeleteBaremetalTerminalProxyMsg delete = new DeleteBaremetalTerminalProxyMsg();
        delete.setPxeServerUuid(vo.getUuid());
        delete.setBaremetalInstanceUuid(bm);
        assertOk(call(delete));
        agentCall("/baremetal/pxeserver/deletebmterminalproxy", bm);
    }

    @Test
    public void downloadWritesTheCacheAndHasTheAgentCopyTheImageFromTheImageStore() {
        BaremetalPxeServerVO vo = server(UP, BaremetalPxeServerStatus.Connected);
        String img = image(100);
        ImageStoreBackupStorageVO bs = new ImageStoreBackupStorageVO();
        bs.setType("ImageStoreBackupStorage");
        bs.setHostname("10.0.0.5");
        storeOn(img, bs);

        DownloadBaremetalImageCacheMsg msg = new DownloadBaremetalImageCacheMsg();
        msg.setPxeServerUuid(vo.getUuid());
        msg.setImageUuid(img);
        DownloadBaremetalImageCacheReply r = call(msg);
        assertOk(r);
        // Install URL is the server's storage path "/storage/pxe/" plus "cache/" plus the image
        // uuid.
        assertEquals("/storage/pxe/cache/" + img, r.getInventory().getInstallUrl());
        BaremetalImageCacheVO c = Q.New(BaremetalImageCacheVO.class).eq(BaremetalImageCacheVO_.imageUuid, img).find();
        assertEquals(vo.getUuid(), c.getPxeServerUuid());
        // A fresh cache starts at utilization 1.
        assertEquals(1L, (long) c.getUtilization());
        JsonObject cmd = agentCall("/baremetal/pxeserver/imagestore/download", img);
        assertEquals("10.0.0.5", cmd.get("hostname").getAsString());
        assertEquals("/bs/" + img, cmd.get("imageInstallPath").getAsString());
        // The agent's report after the download replaces the stored capacity.
        assertEquals(AGENT_AVAILABLE, (long) reload(vo).getAvailableCapacity());

        // Repeating the same request reuses the cache and raises utilization from 1 to 2.
        assertEquals(2L, (long) ((DownloadBaremetalImageCacheReply) call(msg)).getInventory().getUtilization());
        // Still a single cache row for the image after the repeat.
        assertEquals(1L, (long) Q.New(BaremetalImageCacheVO.class).eq(BaremetalImageCacheVO_.imageUuid, img).count());
        // The agent was asked to download the image only once across both requests.
        assertEquals(1L, Host.bean(AgentStandIn.class).getCalls().stream().filter(x -> x.startsWith("/baremetal/pxeserver/imagestore/download ") && x.contains(img)).count());
    }

    @Test
    public void deleteImageCacheRemovesItOnTheAgentAndItsRow() {
        BaremetalPxeServerVO vo = server(UP, BaremetalPxeServerStatus.Connected);
        // Utilization 2, so the cache row is removed even while its count is above 1.
        BaremetalImageCacheVO c = cache(vo.getUuid(), image(10), 10, 2);
        DeleteBaremetalImageCacheMsg msg = new DeleteBaremetalImageCacheMsg();
        msg.setPxeServerUuid(vo.getUuid());
        msg.setCacheId(c.getId());
        assertOk(call(msg));
        assertNull(Host.bean(DatabaseFacade.class).findById(c.getId(), BaremetalImageCacheVO.class));
        // The agent's deletecache command for this install URL also names the cache's image.
        assertEquals(c.getImageUuid(), agentCall("/baremetal/pxeserver/deletecache", c.getInstallUrl()).get("imageUuid").getAsString());
        // a second delete of the same cache finds no row: it is answered and frees the queue
        assertOk(call(msg));
        assertOk(call(msg));
    }
}
