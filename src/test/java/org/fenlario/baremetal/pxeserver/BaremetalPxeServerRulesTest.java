/*
 * Covers the rules and error paths of the PXE-server message handlers, using the shared helpers
 * from BaremetalPxeServerTest. The cases are: not-found replies, agent redeploy when the package
 * bytes change, connect and ping with an unreachable or disabled server, and stop, delete and
 * cache delete that cannot reach the agent. Further cases cover NIC config building from DNS, VLAN
 * and bonding rows, cache eviction before a download, and cleanup after a failed download. Each
 * test makes its own server rows and checks reloaded rows and the recorded agent calls.
 */
package org.fenlario.baremetal.pxeserver;

import static org.fenlario.baremetal.pxeserver.BaremetalPxeServerTest.DOWN;
import static org.fenlario.baremetal.pxeserver.BaremetalPxeServerTest.UP;
import static org.fenlario.baremetal.pxeserver.BaremetalPxeServerTest.agentCall;
import static org.fenlario.baremetal.pxeserver.BaremetalPxeServerTest.assertOk;
import static org.fenlario.baremetal.pxeserver.BaremetalPxeServerTest.cache;
import static org.fenlario.baremetal.pxeserver.BaremetalPxeServerTest.call;
import static org.fenlario.baremetal.pxeserver.BaremetalPxeServerTest.image;
import static org.fenlario.baremetal.pxeserver.BaremetalPxeServerTest.reload;
import static org.fenlario.baremetal.pxeserver.BaremetalPxeServerTest.server;
import static org.fenlario.baremetal.pxeserver.BaremetalPxeServerTest.storeOn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.fenlario.core.Platform;
import org.fenlario.core.db.DatabaseFacade;
import org.fenlario.core.db.Q;
import org.fenlario.header.baremetal.instance.BaremetalImageCacheVO;
import org.fenlario.header.baremetal.instance.BaremetalImageCacheVO_;
import org.fenlario.header.baremetal.network.BaremetalBondingVO;
import org.fenlario.header.baremetal.network.BaremetalNicVO;
import org.fenlario.header.baremetal.network.BaremetalVlanNicVO;
import org.fenlario.header.baremetal.pxeserver.BaremetalPxeServerState;
import org.fenlario.header.baremetal.pxeserver.BaremetalPxeServerStatus;
import org.fenlario.header.baremetal.pxeserver.BaremetalPxeServerVO;
import org.fenlario.header.baremetal.pxeserver.ConnectBaremetalPxeServerMsg;
import org.fenlario.header.baremetal.pxeserver.CreateBaremetalInstanceConfigsMsg;
import org.fenlario.header.baremetal.pxeserver.DeleteBaremetalImageCacheMsg;
import org.fenlario.header.baremetal.pxeserver.DeleteBaremetalPxeServerMsg;
import org.fenlario.header.baremetal.pxeserver.DownloadBaremetalImageCacheMsg;
import org.fenlario.header.baremetal.pxeserver.PingBaremetalPxeServerMsg;
import org.fenlario.header.baremetal.pxeserver.StopBaremetalPxeServerMsg;
import org.fenlario.header.errorcode.SysErrors;
import org.fenlario.header.message.MessageReply;
import org.fenlario.header.network.l3.L3NetworkDnsVO;
import org.fenlario.header.storage.backup.BackupStorageVO;
import org.fenlario.storage.backup.imagestore.ImageStoreBackupStorageVO;
import org.fenlario.test.Host;
import org.junit.Test;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * The rules and error paths the PXE-server jobs rest on.
 */
public class BaremetalPxeServerRulesTest {
    private static MessageReply connect(BaremetalPxeServerVO vo) {
        ConnectBaremetalPxeServerMsg msg = new ConnectBaremetalPxeServerMsg();
        msg.setUuid(vo.getUuid());
        return call(msg);
    }

    private static MessageReply download(BaremetalPxeServerVO vo, String img) {
        DownloadBaremetalImageCacheMsg msg = new DownloadBaremetalImageCacheMsg();
        msg.setPxeServerUuid(vo.getUuid());
        msg.setImageUuid(img);
        return call(msg);
    }

    /**
     * Matches a cache row for the image on any server, not just one.
     */
    private static boolean cached(String img) {
        return Q.New(BaremetalImageCacheVO.class).eq(BaremetalImageCacheVO_.imageUuid, img).isExists();
    }

    /**
     * Cache rows are looked up by their numeric id, not by a UUID.
     */
    private static boolean exists(BaremetalImageCacheVO c) {
        return Host.bean(DatabaseFacade.class).findById(c.getId(), BaremetalImageCacheVO.class) != null;
    }

    /**
     * An unsaved row that carries only the type. storeOn uses it so the download takes the path
     * for that storage type.
     */
    private static BackupStorageVO bs(String type) {
        BackupStorageVO bs = new BackupStorageVO();
        bs.setType(type);
        return bs;
    }

    @Test
    public void aMessageForAnUnknownServerIsAnsweredNotFound() {
        Host.context();
        StopBaremetalPxeServerMsg msg = new StopBaremetalPxeServerMsg();
        msg.setUuid(Platform.getUuid());
        // The random UUID has no server row, so the reply must carry RESOURCE_NOT_FOUND rather
        // than reach a handler.
        MessageReply r = call(msg);
        assertEquals(SysErrors.RESOURCE_NOT_FOUND.toString(), r.getError().getCode());
    }

    @Test
    public void connectDeploysTheAgentOnlyWhenItsPackageChangedAndDisconnectsWhenTheAgentIsDown() throws Exception {
        Path pkg = Files.createTempFile("pxeagent", ".tar.gz");
        // The package path is swapped for a temp file and restored in finally, so other tests keep
        // the original property value.
        String before = BaremetalPxeServerGlobalProperty.AGENT_PACKAGE;
        BaremetalPxeServerGlobalProperty.AGENT_PACKAGE = pkg.toString();
        try {
            BaremetalPxeServerVO vo = server(UP, BaremetalPxeServerStatus.Disconnected);
            Files.write(pkg, "v1".getBytes(StandardCharsets.UTF_8));
            // needDeploy is true before the first connect and again after the file bytes change. A
            // successful connect turns it false.
            assertTrue(new BaremetalPxeServerBase(vo).getPxeServerMd5Checker().needDeploy());
            assertOk(connect(vo));
            assertFalse(new BaremetalPxeServerBase(vo).getPxeServerMd5Checker().needDeploy());
            Files.write(pkg, "v2".getBytes(StandardCharsets.UTF_8));
            assertTrue(new BaremetalPxeServerBase(vo).getPxeServerMd5Checker().needDeploy());
            assertOk(connect(vo));
            assertFalse(new BaremetalPxeServerBase(vo).getPxeServerMd5Checker().needDeploy());
        } finally {
            BaremetalPxeServerGlobalProperty.AGENT_PACKAGE = before;
            Files.delete(pkg);
        }

        // The server at DOWN starts Connected. The failed connect must mark it Disconnected and
        // hand it to the ping tracker.
        BaremetalPxeServerVO down = server(DOWN, BaremetalPxeServerStatus.Connected);
        assertFalse(connect(down).isSuccess());
        assertEquals(BaremetalPxeServerStatus.Disconnected, reload(down).getStatus());
        assertTrue(Host.bean(BaremetalPxeServerPingTracker.class).isTracked(down.getUuid()));
    }

    @Test
    public void aPingThatSucceedsReconnectsOnlyAnEnabledServer() {
        BaremetalPxeServerVO vo = server(UP, BaremetalPxeServerStatus.Disconnected);
        vo.setState(BaremetalPxeServerState.Disabled);
        Host.bean(DatabaseFacade.class).update(vo);
        PingBaremetalPxeServerMsg ping = new PingBaremetalPxeServerMsg();
        ping.setUuid(vo.getUuid());
        assertOk(call(ping));
        // The condition never holds, so this only waits out the timeout. A reconnect the ping
        // might trigger gets time to land before the status is checked.
        Host.await(() -> false, 300);
        assertEquals(BaremetalPxeServerStatus.Disconnected, reload(vo).getStatus());
    }

    @Test
    public void anUnreachableAgentChangesNothing() {
        BaremetalPxeServerVO vo = server(DOWN, BaremetalPxeServerStatus.Connected);
        StopBaremetalPxeServerMsg stop = new StopBaremetalPxeServerMsg();
        stop.setUuid(vo.getUuid());
        // Stop fails against DOWN and the state must stay Enabled. Likewise, the cache delete
        // below must fail and keep its row.
        assertFalse(call(stop).isSuccess());
        assertEquals(BaremetalPxeServerState.Enabled, reload(vo).getState());

        BaremetalImageCacheVO c = cache(vo.getUuid(), image(10), 10, 4);
        DeleteBaremetalImageCacheMsg delete = new DeleteBaremetalImageCacheMsg();
        delete.setPxeServerUuid(vo.getUuid());
        delete.setCacheId(c.getId());
        assertFalse(call(delete).isSuccess());
        assertTrue(exists(c));
    }

    @Test
    public void deleteGoesOnWhenTheServerCannotBeStopped() {
        BaremetalPxeServerVO vo = server(DOWN, BaremetalPxeServerStatus.Connected);
        DeleteBaremetalPxeServerMsg msg = new DeleteBaremetalPxeServerMsg();
        msg.setUuid(vo.getUuid());
        // Delete succeeds and removes the row even though the stop it makes cannot reach the
        // agent.
        assertOk(call(msg));
        assertNull(reload(vo));
    }

    @Test
    public void nicConfigsTakeTheDnsVlanAndBondingOfTheirNetworkAndBond() {
        BaremetalPxeServerVO vo = server(UP, BaremetalPxeServerStatus.Connected);
        String bm = Platform.getUuid();
        BaremetalNicVO plain = new BaremetalNicVO();
        plain.setUuid(Platform.getUuid());
        plain.setBaremetalInstanceUuid(bm);
        plain.setL3NetworkUuid(Platform.getUuid());
        plain.setMac("bb:00");
        Host.persist(plain);
        BaremetalBondingVO bond = new BaremetalBondingVO();
        bond.setUuid(Platform.getUuid());
        bond.setName("bond0");
        bond.setMode("802.3ad");
        bond.setSlaves("eth1,eth2");
        bond.setOpts("miimon=100");
        Host.persist(bond);
        // The VLAN NIC's network has a DNS row and a bond, so its config must carry that DNS,
        // vlanid 100, and the bond name and slaves.
        BaremetalVlanNicVO vlan = new BaremetalVlanNicVO();
        vlan.setUuid(Platform.getUuid());
        vlan.setBaremetalInstanceUuid(bm);
        vlan.setL3NetworkUuid(Platform.getUuid());
        vlan.setBaremetalBondingUuid(bond.getUuid());
        vlan.setMac("bb:01");
        vlan.setVlan(100);
        Host.persist(vlan);
        L3NetworkDnsVO dns = new L3NetworkDnsVO();
        dns.setL3NetworkUuid(vlan.getL3NetworkUuid());
        dns.setDns("10.0.0.53");
        Host.persist(dns);

        CreateBaremetalInstanceConfigsMsg msg = new CreateBaremetalInstanceConfigsMsg();
        msg.setPxeServerUuid(vo.getUuid());
        msg.setBmUuid(bm);
        assertOk(call(msg));
        JsonArray cfgs = agentCall("/baremetal/pxeserver/createbmconfigs", bm).getAsJsonArray("nicCfgs");
        // The order of nicCfgs is not fixed, so the entries are told apart by MAC.
        JsonObject p = cfgs.get(0).getAsJsonObject().get("mac").getAsString().equals("bb:00") ? cfgs.get(0).getAsJsonObject() : cfgs.get(1).getAsJsonObject();
        JsonObject v = p == cfgs.get(0).getAsJsonObject() ? cfgs.get(1).getAsJsonObject() : cfgs.get(0).getAsJsonObject();
        assertEquals("223.5.5.5", p.get("nameserver").getAsString());
        assertFalse(p.has("vlanid") || p.has("bondName"));
        assertEquals("10.0.0.53", v.get("nameserver").getAsString());
        assertEquals(100, v.get("vlanid").getAsInt());
        assertEquals("bond0", v.get("bondName").getAsString());
        assertEquals("eth1,eth2", v.get("bondSlaves").getAsString());

        // An instance UUID with no NIC rows still succeeds and sends an empty nicCfgs array.
        msg = new CreateBaremetalInstanceConfigsMsg();
        msg.setPxeServerUuid(vo.getUuid());
        msg.setBmUuid(Platform.getUuid());
        assertOk(call(msg));
        assertEquals(0, agentCall("/baremetal/pxeserver/createbmconfigs", msg.getBmUuid()).getAsJsonArray("nicCfgs").size());
    }

    @Test
    public void downloadClearsOrphanCachesAndEvictsTheLeastUsedCachesForSpace() {
        BaremetalPxeServerVO vo = server(UP, BaremetalPxeServerStatus.Connected);
        // With zero available capacity, every byte for the new image must come from evicting
        // caches.
        vo.setAvailableCapacity(0L);
        Host.bean(DatabaseFacade.class).update(vo);
        // This cache's image UUID has no image row, making it an orphan that the download removes.
        // Orphans and caches on the other server must stay untouched.
        BaremetalImageCacheVO orphan = cache(vo.getUuid(), Platform.getUuid(), 1, 9);
        String other = server(UP, BaremetalPxeServerStatus.Connected).getUuid();
        BaremetalImageCacheVO othersOrphan = cache(other, Platform.getUuid(), 1, 9);
        BaremetalImageCacheVO othersCache = cache(other, image(1000), 1000, 0);
        // a and b have utilization 0 and 200 bytes each, while kept has utilization 8. The
        // least-used a and b are evicted, freeing 400 bytes for the 300-byte image, and kept
        // survives.
        BaremetalImageCacheVO a = cache(vo.getUuid(), image(200), 200, 0);
        BaremetalImageCacheVO b = cache(vo.getUuid(), image(200), 200, 0);
        BaremetalImageCacheVO kept = cache(vo.getUuid(), image(500), 500, 8);
        String img = image(300);
        storeOn(img, bs("Ceph"));

        assertOk(download(vo, img));
        assertFalse(exists(orphan) || exists(a) || exists(b));
        assertTrue(exists(kept) && cached(img));
        assertTrue(exists(othersOrphan) && exists(othersCache));
        // Looks up the Ceph download call for the image, since the image sits on a Ceph-type
        // backup storage.
        agentCall("/baremetal/pxeserver/cephb/download", img);
    }

    @Test
    public void aFailedDownloadLeavesNoCacheRow() {
        BaremetalPxeServerVO vo = server(UP, BaremetalPxeServerStatus.Connected);
        vo.setAvailableCapacity(0L);
        Host.bean(DatabaseFacade.class).update(vo);
        // An image of 2^60 bytes on a server with zero capacity cannot fit even after eviction.
        // The download fails with the no-space message and no cache row is left.
        String huge = image(1L << 60);
        storeOn(huge, bs("Ceph"));
        MessageReply r = download(vo, huge);
        assertTrue(r.getError().getDetails().contains("no enough space left in baremetal image cache"));
        assertFalse(cached(huge));

        BaremetalPxeServerVO roomy = server(UP, BaremetalPxeServerStatus.Connected);
        String sftp = image(10);
        storeOn(sftp, bs("Sftp"));
        // An Sftp-type store is unsupported. The download fails without a row for roomy, keeps the
        // existing row on the other server, and sends a deletecache call naming the image.
        BaremetalImageCacheVO elsewhere = cache(vo.getUuid(), sftp, 10, 1);
        r = download(roomy, sftp);
        assertEquals("unsupported backup storage type for baremetal", r.getError().getDetails());
        assertFalse(Q.New(BaremetalImageCacheVO.class).eq(BaremetalImageCacheVO_.pxeServerUuid, roomy.getUuid()).isExists());
        assertTrue(exists(elsewhere));
        assertNotNull(agentCall("/baremetal/pxeserver/deletecache", sftp));

        BaremetalPxeServerVO down = server(DOWN, BaremetalPxeServerStatus.Connected);
        String img = image(10);
        ImageStoreBackupStorageVO store = new ImageStoreBackupStorageVO();
        store.setType("ImageStoreBackupStorage");
        store.setHostname("10.0.0.5");
        storeOn(img, store);
        // The server at DOWN cannot download from the image store, so the failed download leaves
        // no cache row.
        assertFalse(download(down, img).isSuccess());
        assertFalse(cached(img));
    }
}
