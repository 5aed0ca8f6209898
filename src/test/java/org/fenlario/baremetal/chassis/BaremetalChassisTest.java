package org.fenlario.baremetal.chassis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Timer;
import java.util.concurrent.ThreadLocalRandom;

import org.fenlario.baremetal.pxeserver.BaremetalPxeServerTest;
import org.fenlario.core.host.AgentStandIn;
import org.fenlario.header.baremetal.pxeserver.BaremetalPxeServerStatus;
import org.fenlario.core.Platform;
import org.fenlario.core.db.DatabaseFacade;
import org.fenlario.core.db.Q;
import org.fenlario.header.baremetal.chassis.BaremetalChassisState;
import org.fenlario.header.baremetal.chassis.BaremetalChassisStatus;
import org.fenlario.header.baremetal.chassis.BaremetalChassisVO;
import org.fenlario.header.baremetal.chassis.BaremetalChassisVO_;
import org.fenlario.header.baremetal.chassis.BaremetalChassisValidator;
import org.fenlario.header.baremetal.chassis.BaremetalHardwareInfoVO;
import org.fenlario.header.baremetal.chassis.BaremetalHardwareInfoVO_;
import org.fenlario.header.baremetal.chassis.CreateBaremetalChassisMsg;
import org.fenlario.header.baremetal.instance.BaremetalInstanceState;
import org.fenlario.header.baremetal.instance.BaremetalInstanceVO;
import org.fenlario.header.longjob.LongJobState;
import org.fenlario.header.longjob.LongJobVO;
import org.fenlario.test.Host;
import org.junit.Test;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

public class BaremetalChassisTest {
    /** Chassis rows go in behind the licence check; each gets a BMC port of its own. */
    private static BaremetalChassisVO chassis(String ipmiAddress) {
        BaremetalChassisVO vo = new BaremetalChassisVO();
        vo.setUuid(Platform.getUuid());
        vo.setName("chassis-" + ipmiAddress);
        vo.setIpmiAddress(ipmiAddress);
        vo.setIpmiPort(ThreadLocalRandom.current().nextInt(10000, 60000));
        vo.setIpmiUsername("admin");
        vo.setIpmiPassword("password");
        vo.setState(BaremetalChassisState.Enabled);
        vo.setStatus(BaremetalChassisStatus.Available);
        return Host.persist(vo);
    }

    private static BaremetalInstanceVO instanceOn(BaremetalChassisVO chassis) {
        BaremetalInstanceVO vo = new BaremetalInstanceVO();
        vo.setUuid(Platform.getUuid());
        vo.setChassisUuid(chassis.getUuid());
        vo.setState(BaremetalInstanceState.Running);
        return Host.persist(vo);
    }

    private static BaremetalHardwareInfoVO hardwareInfo(BaremetalChassisVO chassis) {
        BaremetalHardwareInfoVO vo = new BaremetalHardwareInfoVO();
        vo.setChassisUuid(chassis.getUuid());
        vo.setType("cpu");
        vo.setContent("{\"cores\":8}");
        return Host.persist(vo);
    }

    /**
     * Reads the row back from the database; tests rely on it returning null once the row has been
     * deleted.
     */
    private static <T> T reload(T vo) {
        return Host.bean(DatabaseFacade.class).reload(vo);
    }

    private static Host.Reply action(BaremetalChassisVO chassis, String action) {
        // Sends the action with an empty object as its parameters.
        return Host.call("PUT", "/baremetal/chassis/" + chassis.getUuid() + "/actions", "{\"" + action + "\":{}}");
    }

    private static String powerStatus(BaremetalChassisVO chassis) {
        // Asserts 200 before reading the status, so it is only used on chassis whose BMC answers;
        // failures are checked with direct calls.
        Host.Reply r = Host.call("GET", "/baremetal/chassis/" + chassis.getUuid() + "/power-status", null);
        assertEquals(200, r.status);
        return r.json.get("status").getAsString();
    }

    @Test
    public void createAnswersTheLicenceRefusal() {
        Host.Reply r = Host.call("POST", "/baremetal/chassis",
                "{\"params\":{\"name\":\"c1\",\"ipmiAddress\":\"127.0.8.1\"}}");
        assertEquals(503, r.status);
        assertTrue(r.json.toString(), r.json.getAsJsonObject("error").get("details").getAsString().contains("license"));
        // The refused create writes no chassis row for that address.
        assertEquals(0L, (long) Q.New(BaremetalChassisVO.class).eq(BaremetalChassisVO_.ipmiAddress, "127.0.8.1").count());
    }

    @Test
    public void batchCreateIsALongJobWhoseResultListsEachChassisWithItsError() {
        String info = "[{\"name\":\"b\",\"ipmiAddress\":\"127.0.0.3\",\"ipmiPort\":623},"
                + "{\"name\":\"a\",\"ipmiAddress\":\"127.0.0.2\",\"ipmiPort\":624}]";
        // The chassis list travels as a JSON string: the JsonPrimitive prints info quoted and
        // escaped inside the request.
        Host.Reply r = Host.call("POST", "/baremetal/chassis/batch",
                "{\"params\":{\"baremetalChassisInfo\":" + new JsonPrimitive(info) + "}}");
        assertEquals(r.json.toString(), 200, r.status);
        LongJobVO job = Host.bean(DatabaseFacade.class).findByUuid(r.json.getAsJsonObject("inventory").get("uuid").getAsString(), LongJobVO.class);
        // The job ends Succeeded even though every chassis in it was refused; the per-chassis
        // errors are in its result.
        assertTrue(Host.await(() -> reload(job).getState() == LongJobState.Succeeded));

        JsonArray results = JsonParser.parseString(reload(job).getJobResult()).getAsJsonArray();
        assertEquals(2, results.size());
        // sorted by IPMI address, each with the licence refusal
        assertEquals("127.0.0.2", results.get(0).getAsJsonObject().get("ipmiAddress").getAsString());
        assertEquals(624, results.get(0).getAsJsonObject().get("ipmiPort").getAsInt());
        assertEquals("127.0.0.3", results.get(1).getAsJsonObject().get("ipmiAddress").getAsString());
        for (int i = 0; i < 2; i++) {
            assertTrue(results.get(i).getAsJsonObject().getAsJsonObject("error").get("details").getAsString().contains("license"));
        }
        // The job data keeps the submitted info string unchanged.
        assertEquals(info, JsonParser.parseString(reload(job).getJobData()).getAsString());
    }

    @Test
    public void batchWithUnreadableInfoFailsTheLongJobAndKeepsItsDataShort() {
        // 5000 characters that are not JSON, so the batch job fails.
        String info = "x".repeat(5000);
        Host.Reply r = Host.call("POST", "/baremetal/chassis/batch", "{\"params\":{\"baremetalChassisInfo\":\"" + info + "\"}}");
        assertEquals(200, r.status);
        LongJobVO job = Host.bean(DatabaseFacade.class).findByUuid(r.json.getAsJsonObject("inventory").get("uuid").getAsString(), LongJobVO.class);
        assertTrue(Host.await(() -> reload(job).getState() == LongJobState.Failed));
        String data = reload(job).getJobData();
        // The job data keeps the first 4096 characters and appends "......", giving 4102
        // characters.
        assertEquals(4096 + "......".length(), data.length());
        assertTrue(data.endsWith("x......"));
        assertNotNull(reload(job).getJobResult());
    }

    @Test
    public void changeStateDisablesAndEnablesAndRefusesAnUnknownEvent() {
        BaremetalChassisVO vo = chassis("127.0.0.1");
        String path = "/baremetal/chassis/" + vo.getUuid() + "/actions";
        Host.Reply r = Host.call("PUT", path, "{\"changeBaremetalChassisState\":{\"stateEvent\":\"disable\"}}");
        assertEquals(200, r.status);
        assertEquals("Disabled", r.json.getAsJsonObject("inventory").get("state").getAsString());
        assertEquals(BaremetalChassisState.Disabled, reload(vo).getState());

        r = Host.call("PUT", path, "{\"changeBaremetalChassisState\":{\"stateEvent\":\"enable\"}}");
        assertEquals("Enabled", r.json.getAsJsonObject("inventory").get("state").getAsString());

        // The unknown event "maintain" is refused with 400, and the state stays Enabled.
        r = Host.call("PUT", path, "{\"changeBaremetalChassisState\":{\"stateEvent\":\"maintain\"}}");
        assertEquals(400, r.status);
        assertEquals(BaremetalChassisState.Enabled, reload(vo).getState());
    }

    @Test
    public void powerOnOffAndResetDriveTheBmcAndTheInstanceState() {
        BaremetalChassisVO vo = chassis("127.0.0.1");
        BaremetalInstanceVO bm = instanceOn(vo);
        // An instance on a second chassis shows that power actions change only the target
        // chassis's instance.
        BaremetalInstanceVO other = instanceOn(chassis("127.0.0.1"));

        assertEquals(200, action(vo, "powerOnBaremetalChassis").status);
        assertEquals("on", powerStatus(vo));
        // Power on sets the chassis's instance to Starting, and power off sets it to Stopped.
        assertEquals(BaremetalInstanceState.Starting, reload(bm).getState());

        assertEquals(200, action(vo, "powerOffBaremetalChassis").status);
        assertEquals("off", powerStatus(vo));
        assertEquals(BaremetalInstanceState.Stopped, reload(bm).getState());

        assertEquals(200, action(vo, "powerResetBaremetalChassis").status);
        assertEquals("on", powerStatus(vo));
        // a reset changes no instance state, and only the chassis's own instance ever changed
        assertEquals(BaremetalInstanceState.Stopped, reload(bm).getState());
        assertEquals(BaremetalInstanceState.Running, reload(other).getState());
    }

    @Test
    public void aBmcThatDoesNotAnswerFailsEveryPowerJob() {
        // 192.0.2.1 is no BMC of the stand-in
        BaremetalChassisVO vo = chassis("192.0.2.1");
        BaremetalInstanceVO bm = instanceOn(vo);
        // All three power actions fail with 503, with "Unable to establish" in the details.
        for (String a : new String[] {"powerOnBaremetalChassis", "powerOffBaremetalChassis", "powerResetBaremetalChassis"}) {
            Host.Reply r = action(vo, a);
            assertEquals(a, 503, r.status);
            assertTrue(r.json.toString(), r.json.getAsJsonObject("error").get("details").getAsString().contains("Unable to establish"));
        }
        // The failed power jobs leave the instance state untouched.
        assertEquals(BaremetalInstanceState.Running, reload(bm).getState());
        assertEquals(503, Host.call("GET", "/baremetal/chassis/" + vo.getUuid() + "/power-status", null).status);
        // The power-status GET answers 503 for an unreachable BMC and 400 for an unknown chassis
        // uuid.
        assertEquals(400, Host.call("GET", "/baremetal/chassis/nosuchchassis/power-status", null).status);
    }

    @Test
    public void inspectBootsFromPxeAndMarksPxeBootFailedWhenNoHardwareInfoArrives() {
        Host.context();
        long timeout = BaremetalChassisGlobalProperty.HARDWARE_INFO_TIMEOUT;
        // A zero timeout makes the hardware-info check give up at once. The old value is restored
        // in the finally block.
        BaremetalChassisGlobalProperty.HARDWARE_INFO_TIMEOUT = 0;
        try {
            BaremetalChassisVO vo = chassis("127.0.0.1");
            Host.Reply r = action(vo, "inspectBaremetalChassis");
            assertEquals(r.json.toString(), 200, r.status);
            assertEquals(vo.getUuid(), r.json.getAsJsonObject("inventory").get("uuid").getAsString());
            assertEquals("on", powerStatus(vo));
            // After inspection powers the chassis on, no hardware info arrives, so its status
            // turns to PxeBootFailed asynchronously.
            assertTrue(Host.await(() -> reload(vo).getStatus() == BaremetalChassisStatus.PxeBootFailed));

            BaremetalChassisVO unreachable = chassis("192.0.2.1");
            // Inspecting a chassis whose BMC does not answer fails with 503.
            assertEquals(503, action(unreachable, "inspectBaremetalChassis").status);
        } finally {
            BaremetalChassisGlobalProperty.HARDWARE_INFO_TIMEOUT = timeout;
        }
    }

    @Test
    public void hardwareInfoCheckWaitsUntilItsTimeAndStopsWhenTheInfoArrives() {
        BaremetalChassisManagerImpl mgr = Host.bean(BaremetalChassisManagerImpl.class);
        BaremetalChassisVO waiting = chassis("127.0.0.1");
        // Daemon timers, so an uncancelled one would not keep the JVM alive.
        Timer timer = new Timer(true);
        BaremetalChassisManagerImpl$18 check = new BaremetalChassisManagerImpl$18(mgr, 0, waiting.getUuid(), timer, 20000);
        // Runs the check by hand instead of through the timer. After two runs, count reads 20000
        // and the chassis is still Available; the third run marks it PxeBootFailed.
        check.run();
        check.run();
        assertEquals(20000, check.count);
        assertEquals(BaremetalChassisStatus.Available, reload(waiting).getStatus());
        check.run();
        assertEquals(BaremetalChassisStatus.PxeBootFailed, reload(waiting).getStatus());

        BaremetalChassisVO reported = chassis("127.0.0.1");
        // Once a hardware info row exists, one run leaves the chassis Available.
        hardwareInfo(reported);
        Timer other = new Timer(true);
        new BaremetalChassisManagerImpl$18(mgr, 0, reported.getUuid(), other, 0).run();
        assertEquals(BaremetalChassisStatus.Available, reload(reported).getStatus());
        // both timers were cancelled: no task can be scheduled on them any more
        for (Timer t : new Timer[] {timer, other}) {
            try {
                // Timer.schedule throws IllegalStateException on a cancelled timer, so reaching
                // the AssertionError means the check left its timer running.
                t.schedule(new java.util.TimerTask() {
                    @Override
                    public void run() {
                    }
                }, 0);
                throw new AssertionError("timer still running");
            } catch (IllegalStateException expected) {
                // cancelled
            }
        }
    }

    @Test
    public void deleteRemovesTheChassisAndItsHardwareInfoEvenWhenItsPxeServerFails() {
        BaremetalChassisVO vo = chassis("127.0.0.1");
        // The PXE server uuid has no matching server row, yet the delete still succeeds and
        // removes both hardware info rows.
        vo.setPxeServerUuid(Platform.getUuid());
        Host.bean(DatabaseFacade.class).update(vo);
        hardwareInfo(vo);
        hardwareInfo(vo);

        assertEquals(200, Host.call("DELETE", "/baremetal/chassis/" + vo.getUuid(), null).status);
        assertNull(reload(vo));
        assertEquals(0L, (long) Q.New(BaremetalHardwareInfoVO.class).eq(BaremetalHardwareInfoVO_.chassisUuid, vo.getUuid()).count());

        BaremetalChassisVO forced = chassis("127.0.0.1");
        hardwareInfo(forced);
        // Enforcing mode gives the same result: the chassis and its hardware info are gone.
        assertEquals(200, Host.call("DELETE", "/baremetal/chassis/" + forced.getUuid() + "?deleteMode=Enforcing", null).status);
        assertNull(reload(forced));
        assertEquals(0L, (long) Q.New(BaremetalHardwareInfoVO.class).eq(BaremetalHardwareInfoVO_.chassisUuid, forced.getUuid()).count());

        // a chassis that is gone counts as deleted
        assertEquals(200, Host.call("DELETE", "/baremetal/chassis/" + vo.getUuid(), null).status);

        // with a PXE server that answers, its DHCP config is removed there
        BaremetalChassisVO served = chassis("127.0.0.1");
        served.setPxeServerUuid(BaremetalPxeServerTest.server("127.0.0.1", BaremetalPxeServerStatus.Connected).getUuid());
        Host.bean(DatabaseFacade.class).update(served);
        assertEquals(200, Host.call("DELETE", "/baremetal/chassis/" + served.getUuid(), null).status);
        assertNull(reload(served));
        assertTrue(Host.bean(AgentStandIn.class).getCalls().stream()
                .anyMatch(c -> c.startsWith("/baremetal/pxeserver/deletedhcpconfig") && c.contains(served.getUuid())));
    }

    @Test
    public void validatorRefusesASecondChassisOnTheSameBmc() {
        BaremetalChassisVO vo = chassis("127.0.9.9");
        BaremetalChassisValidator validator = Host.bean(BaremetalChassisValidator.class);
        CreateBaremetalChassisMsg msg = new CreateBaremetalChassisMsg();
        msg.setIpmiAddress(vo.getIpmiAddress());
        msg.setIpmiPort(vo.getIpmiPort());
        // A non-null result is a refusal. Only the same address together with the same port is
        // refused; changing either the port or the address passes.
        assertNotNull(validator.validate(msg));
        msg.setIpmiPort(vo.getIpmiPort() + 1);
        assertNull(validator.validate(msg));
        msg.setIpmiAddress("127.0.0.9");
        msg.setIpmiPort(vo.getIpmiPort());
        assertNull(validator.validate(msg));
    }
}
