package org.fenlario.baremetal.instance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ThreadLocalRandom;
import java.util.concurrent.TimeUnit;

import org.apache.commons.codec.digest.Sha2Crypt;
import org.fenlario.core.Platform;
import org.fenlario.core.cloudbus.CloudBus;
import org.fenlario.core.db.DatabaseFacade;
import org.fenlario.core.db.Q;
import org.fenlario.core.host.AgentStandIn;
import org.fenlario.header.baremetal.chassis.BaremetalChassisState;
import org.fenlario.header.baremetal.chassis.BaremetalChassisStatus;
import org.fenlario.header.baremetal.chassis.BaremetalChassisVO;
import org.fenlario.header.baremetal.instance.BaremetalImageCacheVO;
import org.fenlario.header.baremetal.instance.BaremetalImageCacheVO_;
import org.fenlario.header.baremetal.instance.BaremetalInstanceState;
import org.fenlario.header.baremetal.instance.BaremetalInstanceStatus;
import org.fenlario.header.baremetal.instance.BaremetalInstanceVO;
import org.fenlario.header.baremetal.instance.BaremetalInstanceVO_;
import org.fenlario.header.baremetal.instance.DestroyBaremetalInstanceMsg;
import org.fenlario.header.baremetal.instance.StartBaremetalInstanceMsg;
import org.fenlario.header.baremetal.instance.StartBaremetalInstanceReply;
import org.fenlario.header.baremetal.network.BaremetalNicVO;
import org.fenlario.header.baremetal.network.BaremetalNicVO_;
import org.fenlario.header.baremetal.network.BaremetalVlanNicVO;
import org.fenlario.header.baremetal.pxeserver.BaremetalPxeServerClusterRefVO;
import org.fenlario.header.baremetal.pxeserver.BaremetalPxeServerState;
import org.fenlario.header.baremetal.pxeserver.BaremetalPxeServerStatus;
import org.fenlario.header.baremetal.pxeserver.BaremetalPxeServerVO;
import org.fenlario.header.image.ImageBackupStorageRefVO;
import org.fenlario.header.image.ImageVO;
import org.fenlario.header.message.MessageReply;
import org.fenlario.header.message.NeedReplyMessage;
import org.fenlario.storage.backup.imagestore.ImageStoreBackupStorageVO;
import org.fenlario.test.Host;
import org.junit.Test;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

/**
 * The instance jobs through the joined code: chassis, PXE-server and instance rows go in behind
 * the licence check; the agent stand-in answers the PXE servers at 127.0.0.1, nothing answers at
 * 127.0.0.2, and the BMC stand-in answers at 127.x addresses only.
 */
public class BaremetalInstanceTest {
    static final String UP = "127.0.0.1";
    static final String DOWN = "127.0.0.2";
    /**
     * The PXE NIC values that instance() writes; tests expect them back in agent bodies, as
     * pxeNicMac and as the terminal-proxy upstream host.
     */
    static final String PXE_MAC = "aa:bb:cc:00:00:01";
    static final String PXE_IP = "10.0.0.5";

    /**
     * Persisted Enabled and Available so that create or start can take it. The IPMI port is drawn
     * from 10000 to 59999 and becomes part of the state file name that bootdev() reads.
     */
    static BaremetalChassisVO chassis(String ipmiAddress) {
        BaremetalChassisVO vo = new BaremetalChassisVO();
        vo.setUuid(Platform.getUuid());
        vo.setName("chassis");
        vo.setIpmiAddress(ipmiAddress);
        vo.setIpmiPort(ThreadLocalRandom.current().nextInt(10000, 60000));
        vo.setState(BaremetalChassisState.Enabled);
        vo.setStatus(BaremetalChassisStatus.Available);
        return Host.persist(vo);
    }

    /** A connected PXE server attached to the cluster. */
    static BaremetalPxeServerVO pxeServer(String host, String cluster, long available) {
        BaremetalPxeServerVO vo = new BaremetalPxeServerVO();
        vo.setUuid(Platform.getUuid());
        vo.setName("pxe");
        vo.setHostname(host);
        vo.setStoragePath("/storage/pxe");
        vo.setAvailableCapacity(available);
        vo.setStatus(BaremetalPxeServerStatus.Connected);
        vo.setState(BaremetalPxeServerState.Enabled);
        Host.persist(vo);
        BaremetalPxeServerClusterRefVO ref = new BaremetalPxeServerClusterRefVO();
        ref.setPxeServerUuid(vo.getUuid());
        ref.setClusterUuid(cluster);
        Host.persist(ref);
        return vo;
    }

    /** An image of the given size on an image store. */
    static String image(long actualSize) {
        ImageVO image = new ImageVO();
        image.setUuid(Platform.getUuid());
        image.setUrl("http://images/" + image.getUuid());
        image.setMediaType("RootVolumeTemplate");
        image.setSize(actualSize);
        image.setActualSize(actualSize);
        Host.persist(image);
        ImageStoreBackupStorageVO bs = new ImageStoreBackupStorageVO();
        bs.setUuid(Platform.getUuid());
        bs.setType("ImageStoreBackupStorage");
        bs.setHostname("10.0.0.9");
        Host.persist(bs);
        ImageBackupStorageRefVO ref = new ImageBackupStorageRefVO();
        ref.setImageUuid(image.getUuid());
        ref.setBackupStorageUuid(bs.getUuid());
        ref.setInstallPath("/bs/" + image.getUuid());
        Host.persist(ref);
        return image.getUuid();
    }

    /** An instance row with its PXE NIC. */
    static BaremetalInstanceVO instance(BaremetalChassisVO chassis, String cluster, String pxeServerUuid, BaremetalInstanceStatus status) {
        BaremetalInstanceVO vo = new BaremetalInstanceVO();
        vo.setUuid(Platform.getUuid());
        vo.setChassisUuid(chassis.getUuid());
        vo.setClusterUuid(cluster);
        vo.setImageUuid(image(100));
        vo.setPxeServerUuid(pxeServerUuid);
        vo.setUsername("root");
        vo.setPassword("secret");
        vo.setState(BaremetalInstanceState.Stopped);
        vo.setStatus(status);
        Host.persist(vo);
        BaremetalNicVO nic = new BaremetalNicVO();
        nic.setUuid(Platform.getUuid());
        nic.setBaremetalInstanceUuid(vo.getUuid());
        nic.setMac(PXE_MAC);
        nic.setIp(PXE_IP);
        nic.setPxe(true);
        Host.persist(nic);
        return vo;
    }

    /**
     * Tests rely on this returning null once the row is deleted.
     */
    static <T> T reload(T vo) {
        return Host.bean(DatabaseFacade.class).reload(vo);
    }

    /**
     * The reply is awaited for at most 15 seconds. A timeout, an interruption or a failed cast is
     * wrapped in IllegalStateException, so the test fails at the call.
     */
    static <T extends MessageReply> T call(NeedReplyMessage msg) {
        CloudBus bus = Host.bean(CloudBus.class);
        bus.makeLocalServiceId(msg, BaremetalInstanceManagerImpl.SERVICE_ID);
        CompletableFuture<MessageReply> r = new CompletableFuture<>();
        bus.send(msg, r::complete);
        try {
            return r.get(15, TimeUnit.SECONDS).castReply();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static StartBaremetalInstanceReply start(BaremetalInstanceVO vo) {
        StartBaremetalInstanceMsg msg = new StartBaremetalInstanceMsg();
        msg.setUuid(vo.getUuid());
        return call(msg);
    }

    /** The bodies of the agent calls on the path that mention the text. */
    static List<JsonObject> agentCalls(String path, String text) {
        // Each recorded call is the path, a space, then the JSON body. Matching on path plus space
        // keeps one path from matching a longer one that starts with it. The text may match
        // anywhere in the recorded string.
        return Host.bean(AgentStandIn.class).getCalls().stream()
                .filter(c -> c.startsWith(path + " ") && c.contains(text))
                .map(c -> JsonParser.parseString(c.substring(path.length() + 1)).getAsJsonObject())
                .collect(java.util.stream.Collectors.toList());
    }

    /** The boot device the BMC stand-in keeps for the chassis. */
    static String bootdev(BaremetalChassisVO chassis) throws Exception {
        String dir = System.getenv("FENLARIO_BMC_STATE") != null ? System.getenv("FENLARIO_BMC_STATE")
                : Paths.get(System.getenv().getOrDefault("TMPDIR", "/tmp"), "fenlario-bmc").toString();
        return Files.readString(Paths.get(dir, chassis.getIpmiAddress() + "-" + chassis.getIpmiPort() + ".bootdev")).trim();
    }

    @Test
    public void createWritesTheInstanceAndItsNicsTakesTheChassisAndStartsIt() {
        String cluster = Platform.getUuid();
        BaremetalPxeServerVO pxe = pxeServer(UP, cluster, 1L << 40);
        BaremetalChassisVO chassis = chassis(UP);
        // Only the first NIC carries pxe and an IP. The second has vlan 10 and no pxe flag, so it
        // should be stored as a VLAN NIC row.
        String nics = "[{\"mac\":\"" + PXE_MAC + "\",\"l3NetworkUuid\":\"l3\",\"ip\":\"" + PXE_IP + "\",\"pxe\":true},"
                + "{\"mac\":\"aa:bb:cc:00:00:02\",\"l3NetworkUuid\":\"l3v\",\"vlan\":10}]";
        // nicCfgs goes out as a JSON string holding the array text, not as a nested array.
        Host.Reply r = Host.call("POST", "/baremetal/instances", String.format(
                "{\"params\":{\"name\":\"bm\",\"chassisUuid\":\"%s\",\"clusterUuid\":\"%s\",\"imageUuid\":\"%s\",\"password\":\"secret\",\"nicCfgs\":%s}}",
                chassis.getUuid(), cluster, image(100), new JsonPrimitive(nics)));
        assertEquals(r.json.toString(), 200, r.status);

        BaremetalInstanceVO vo = Host.bean(DatabaseFacade.class).findByUuid(r.json.getAsJsonObject("inventory").get("uuid").getAsString(), BaremetalInstanceVO.class);
        // Create answers while the start is still under way: the state is Starting, the status is
        // Unprovisioned, and the chassis is already Allocated.
        assertEquals(BaremetalInstanceState.Starting, vo.getState());
        assertEquals(BaremetalInstanceStatus.Unprovisioned, vo.getStatus());
        assertEquals(pxe.getUuid(), vo.getPxeServerUuid());
        assertEquals(BaremetalChassisStatus.Allocated, reload(chassis).getStatus());
        List<BaremetalNicVO> rows = Q.New(BaremetalNicVO.class).eq(BaremetalNicVO_.baremetalInstanceUuid, vo.getUuid()).list();
        assertEquals(2, rows.size());
        // The VLAN NIC is the row without pxe. The cast holds only because the row loads as
        // BaremetalVlanNicVO.
        BaremetalNicVO vlanNic = rows.stream().filter(n -> !n.getPxe()).findFirst().get();
        assertEquals(10, (int) ((BaremetalVlanNicVO) vlanNic).getVlan());
    }

    @Test
    public void aFailedCreateRemovesItsRowsAndGivesTheChassisBack() {
        // no PXE server in the cluster: the start fails
        BaremetalChassisVO chassis = chassis(UP);
        // A UUID used as the MAC makes the later NIC count match only rows from this test.
        String mac = Platform.getUuid();
        String nics = "[{\"mac\":\"" + mac + "\",\"l3NetworkUuid\":\"l3\",\"pxe\":true}]";
        Host.Reply r = Host.call("POST", "/baremetal/instances", String.format(
                "{\"params\":{\"name\":\"bm\",\"chassisUuid\":\"%s\",\"clusterUuid\":\"empty\",\"imageUuid\":\"%s\",\"nicCfgs\":%s}}",
                chassis.getUuid(), image(100), new JsonPrimitive(nics)));
        // The cluster "empty" has no PXE server. The create must fail, remove its instance and NIC
        // rows, and hand the chassis back as Available.
        assertEquals(503, r.status);
        assertTrue(r.json.toString(), r.json.toString().contains("failed to allocate baremetal pxeserver"));
        assertEquals(BaremetalChassisStatus.Available, reload(chassis).getStatus());
        assertEquals(0L, (long) Q.New(BaremetalInstanceVO.class).eq(BaremetalInstanceVO_.chassisUuid, chassis.getUuid()).count());
        assertEquals(0L, (long) Q.New(BaremetalNicVO.class).eq(BaremetalNicVO_.mac, mac).count());
    }

    @Test
    public void startProvisionsOverPxeAndOnceProvisionedBootsFromDisk() throws Exception {
        String cluster = Platform.getUuid();
        BaremetalPxeServerVO pxe = pxeServer(UP, cluster, 1L << 40);
        BaremetalChassisVO chassis = chassis(UP);
        // The PXE server is null, so this start has to allocate the only server in the fresh
        // cluster.
        BaremetalInstanceVO vo = instance(chassis, cluster, null, BaremetalInstanceStatus.Unprovisioned);

        StartBaremetalInstanceReply r = start(vo);
        assertTrue(String.valueOf(r.getError()), r.isSuccess());
        assertEquals(pxe.getUuid(), r.getInventory().getPxeServerUuid());
        assertEquals("Starting", r.getInventory().getState());
        // Provisioning leaves an image cache row for this image on the chosen server.
        assertTrue(Q.New(BaremetalImageCacheVO.class).eq(BaremetalImageCacheVO_.imageUuid, vo.getImageUuid())
                .eq(BaremetalImageCacheVO_.pxeServerUuid, pxe.getUuid()).isExists());
        JsonObject cfg = agentCalls("/baremetal/pxeserver/createbmconfigs", vo.getUuid()).get(0);
        assertEquals(PXE_MAC, cfg.get("pxeNicMac").getAsString());
        // the password reaches the PXE server as a SHA-512 crypt hash of itself
        String hash = cfg.get("password").getAsString();
        assertTrue(hash, hash.startsWith("$6$"));
        // sha512Crypt, given the stored hash as its salt, reproduces the hash only for the
        // password that made it.
        assertEquals(hash, Sha2Crypt.sha512Crypt("secret".getBytes(), hash));
        assertEquals("pxe", bootdev(chassis));
        // The power status output ends with the state word; replaceAll drops everything up to the
        // last space, leaving "on".
        assertEquals("on", Host.bean(org.fenlario.baremetal.chassis.BaremetalChassisManagerImpl.class)
                .ipmitool(chassis, "chassis", "power", "status").replaceAll(".* ", ""));

        // Once the row is Provisioned, a second start only sets the boot device to disk. The
        // createbmconfigs count for the instance stays at one.
        BaremetalInstanceVO provisioned = reload(vo);
        provisioned.setStatus(BaremetalInstanceStatus.Provisioned);
        Host.bean(DatabaseFacade.class).update(provisioned);
        assertTrue(start(vo).isSuccess());
        assertEquals("disk", bootdev(chassis));
        assertEquals(1, agentCalls("/baremetal/pxeserver/createbmconfigs", vo.getUuid()).size());
    }

    @Test
    public void deployCompleteSwapsTheProxiesAndMarksTheInstanceProvisioned() {
        BaremetalPxeServerVO pxe = pxeServer(UP, "c", 1L << 40);
        BaremetalInstanceVO vo = instance(chassis(UP), "c", pxe.getUuid(), BaremetalInstanceStatus.Unprovisioned);
        // The notify is handled asynchronously, so the test polls the row instead of checking
        // right away.
        Host.call("POST", BaremetalInstanceCommands.NOTIFY_DEPLOY_COMPLETE_PATH, "{\"baremetalInstanceUuid\":\"" + vo.getUuid() + "\"}");
        assertTrue(Host.await(() -> reload(vo).getStatus() == BaremetalInstanceStatus.Provisioned));
        assertEquals(BaremetalInstanceState.Rebooting, reload(vo).getState());
        // The config removal body names the PXE server, so the lookup filters on the server UUID
        // rather than the instance UUID.
        assertEquals(PXE_MAC, agentCalls("/baremetal/pxeserver/deletebmconfigs", pxe.getUuid()).get(0).get("pxeNicMac").getAsString());
        assertFalse(agentCalls("/baremetal/pxeserver/deletebmnovncproxy", vo.getUuid()).isEmpty());
        assertEquals(String.format("location /%s { proxy_pass http://%s:4200/; }", vo.getUuid(), PXE_IP),
                agentCalls("/baremetal/pxeserver/createbmterminalproxy", vo.getUuid()).get(0).get("upstream").getAsString());
    }

    @Test
    public void deployCompleteThatCannotReachThePxeServerMarksTheInstanceError() {
        // The PXE server is at DOWN, so the swap of configs and proxies cannot reach it. The
        // instance must end in Error with its status left Unprovisioned.
        BaremetalInstanceVO vo = instance(chassis(UP), "c", pxeServer(DOWN, "c", 1L << 40).getUuid(), BaremetalInstanceStatus.Unprovisioned);
        Host.call("POST", BaremetalInstanceCommands.NOTIFY_DEPLOY_COMPLETE_PATH, "{\"baremetalInstanceUuid\":\"" + vo.getUuid() + "\"}");
        assertTrue(Host.await(() -> reload(vo).getState() == BaremetalInstanceState.Error));
        assertEquals(BaremetalInstanceStatus.Unprovisioned, reload(vo).getStatus());
    }

    @Test
    public void osRunningMarksTheInstanceRunning() {
        // Only the status matters here; no PXE server is needed to reach Running.
        BaremetalInstanceVO vo = instance(chassis(UP), "c", null, BaremetalInstanceStatus.Provisioned);
        Host.call("POST", BaremetalInstanceCommands.NOTIFY_OS_RUNNING_PATH, "{\"baremetalInstanceUuid\":\"" + vo.getUuid() + "\"}");
        assertTrue(Host.await(() -> reload(vo).getState() == BaremetalInstanceState.Running));
    }

    @Test
    public void destroyRemovesConfigsAndProxiesAndSkipsAnInstanceWithoutPxeServer() {
        BaremetalInstanceVO vo = instance(chassis(UP), "c", pxeServer(UP, "c", 1L << 40).getUuid(), BaremetalInstanceStatus.Provisioned);
        DestroyBaremetalInstanceMsg msg = new DestroyBaremetalInstanceMsg();
        msg.setUuid(vo.getUuid());
        assertTrue(call(msg).isSuccess());
        assertFalse(agentCalls("/baremetal/pxeserver/deletebmconfigs", vo.getPxeServerUuid()).isEmpty());
        assertFalse(agentCalls("/baremetal/pxeserver/deletebmnovncproxy", vo.getUuid()).isEmpty());
        assertFalse(agentCalls("/baremetal/pxeserver/deletebmterminalproxy", vo.getUuid()).isEmpty());

        // An instance with no PXE server still destroys successfully and sends no terminal-proxy
        // removal for itself.
        BaremetalInstanceVO bare = instance(chassis(UP), "c", null, BaremetalInstanceStatus.Unprovisioned);
        msg = new DestroyBaremetalInstanceMsg();
        msg.setUuid(bare.getUuid());
        assertTrue(call(msg).isSuccess());
        assertTrue(agentCalls("/baremetal/pxeserver/deletebmterminalproxy", bare.getUuid()).isEmpty());
    }

    @Test
    public void deleteDestroysTheInstanceRemovesItsRowsAndFreesTheChassis() {
        BaremetalChassisVO chassis = chassis(UP);
        // The chassis is marked Allocated first, so the test can see that delete sets it back to
        // Available.
        chassis.setStatus(BaremetalChassisStatus.Allocated);
        Host.bean(DatabaseFacade.class).update(chassis);
        BaremetalInstanceVO vo = instance(chassis, "c", pxeServer(UP, "c", 1L << 40).getUuid(), BaremetalInstanceStatus.Provisioned);

        assertEquals(200, Host.call("DELETE", "/baremetal/instances/" + vo.getUuid(), null).status);
        assertNull(reload(vo));
        assertEquals(0L, (long) Q.New(BaremetalNicVO.class).eq(BaremetalNicVO_.baremetalInstanceUuid, vo.getUuid()).count());
        assertEquals(BaremetalChassisStatus.Available, reload(chassis).getStatus());
        assertFalse(agentCalls("/baremetal/pxeserver/deletebmterminalproxy", vo.getUuid()).isEmpty());
        // an instance that is gone counts as deleted
        assertEquals(200, Host.call("DELETE", "/baremetal/instances/" + vo.getUuid(), null).status);
    }

    @Test
    public void pxeServerIsTheOneHoldingTheImageCacheElseTheRoomiestWithSpaceForTheImage() {
        // the servers do not answer: the start fails after the allocation, at the download (at the
        // configs on the server that caches the image)
        String cluster = Platform.getUuid();
        // Both servers are at DOWN. The cached one has less room, 1L << 35 against 1L << 40, yet
        // must win because it already holds the image's cache row.
        BaremetalPxeServerVO cached = pxeServer(DOWN, cluster, 1L << 35);
        BaremetalPxeServerVO roomy = pxeServer(DOWN, cluster, 1L << 40);
        BaremetalInstanceVO vo = instance(chassis(UP), cluster, null, BaremetalInstanceStatus.Unprovisioned);
        BaremetalImageCacheVO cache = new BaremetalImageCacheVO();
        cache.setPxeServerUuid(cached.getUuid());
        cache.setImageUuid(vo.getImageUuid());
        cache.setActualSize(100L);
        cache.setUtilization(1L);
        Host.persist(cache);
        assertFalse(start(vo).isSuccess());
        // the start took the cache of the server holding the image
        assertEquals(2L, (long) Host.bean(DatabaseFacade.class).reload(cache).getUtilization());

        // This instance has its own new image, so no server holds a cache for it. The roomiest
        // server, roomy, is chosen, and the choice is still recorded after the download fails.
        BaremetalInstanceVO other = instance(chassis(UP), cluster, null, BaremetalInstanceStatus.Unprovisioned);
        assertFalse(start(other).isSuccess());
        // the choice stays recorded when the download fails
        assertEquals(roomy.getUuid(), reload(other).getPxeServerUuid());

        // 1 GiB reserved: a server needs more than the image plus 1 GiB
        String tight = Platform.getUuid();
        // Capacity (1L << 30) + 100 is 1073741924, which exactly equals the 100-byte image plus 1
        // GiB. It is not more than that, so allocation fails and no server UUID is written.
        pxeServer(DOWN, tight, (1L << 30) + 100);
        BaremetalInstanceVO none = instance(chassis(UP), tight, null, BaremetalInstanceStatus.Unprovisioned);
        StartBaremetalInstanceReply r = start(none);
        assertTrue(String.valueOf(r.getError()), r.getError().getDetails().contains("failed to allocate baremetal pxeserver"));
        assertNull(reload(none).getPxeServerUuid());
    }

    @Test
    public void aPowerOnFailureRollsBackThePxeConfigsAndThePxeServerChoice() {
        String cluster = Platform.getUuid();
        BaremetalPxeServerVO pxe = pxeServer(UP, cluster, 1L << 40);
        // 192.0.2.1 is no BMC of the stand-in
        BaremetalInstanceVO vo = instance(chassis("192.0.2.1"), cluster, null, BaremetalInstanceStatus.Unprovisioned);
        StartBaremetalInstanceReply r = start(vo);
        assertTrue(String.valueOf(r.getError()), r.getError().getDetails().contains("Unable to establish"));
        assertFalse(agentCalls("/baremetal/pxeserver/createbmconfigs", vo.getUuid()).isEmpty());
        assertFalse(agentCalls("/baremetal/pxeserver/deletebmconfigs", pxe.getUuid()).isEmpty());
        assertNull(reload(vo).getPxeServerUuid());
        assertEquals(BaremetalInstanceState.Stopped, reload(vo).getState());
    }
}
