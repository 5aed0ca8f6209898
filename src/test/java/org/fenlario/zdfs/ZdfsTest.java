/*
 * Checks how ZDFS rows get their Connected or Disconnected status from whether the agent at their
 * host answers a ping, and that a /zdfs/status/change event fires only when a status actually
 * changes. Rows are inserted directly; then ZdfsPingTracker, a fresh server process or the
 * reconnect REST action sets the status. The tests read the row back and count the events. Events
 * from other tests in the shared server reach the same listeners, so counts are taken per row
 * UUID.
 */
package org.fenlario.zdfs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.fenlario.core.Platform;
import org.fenlario.core.cloudbus.EventFacade;
import org.fenlario.core.db.DatabaseFacade;
import org.fenlario.core.host.AgentStandIn;
import org.fenlario.header.zdfs.ZdfsVO;
import org.fenlario.test.Host;
import org.junit.Test;

public class ZdfsTest {
    /**
     * Persists a row whose host is the agent address to ping and whose starting status is given,
     * so a test can choose whether a ping changes it.
     */
    private static ZdfsVO zdfs(String host, ZdfsStatus status) {
        ZdfsVO vo = new ZdfsVO();
        vo.setUuid(Platform.getUuid());
        vo.setName("zdfs-" + host);
        vo.setHostName(host);
        vo.setUrl("zdfs://" + host);
        vo.setStatus(status);
        return Host.persist(vo);
    }

    private static ZdfsStatus status(ZdfsVO vo) {
        // Reloads from the database, since the tracker updates the row and not the object held
        // here.
        return Host.bean(DatabaseFacade.class).reload(vo).getStatus();
    }

    @Test
    public void trackerSetsStatusFromTheAgentAndFiresOncePerChange() {
        Host.context();
        List<ZdfsCanonicalEvents.ZDFSStatusChangeData> events = new CopyOnWriteArrayList<>();
        Host.bean(EventFacade.class).on("/zdfs/status/change", d -> events.add((ZdfsCanonicalEvents.ZDFSStatusChangeData) d));
        // the agent stand-in listens on 127.0.0.1 only, so 127.0.0.2 does not answer
        ZdfsVO up = zdfs("127.0.0.1", ZdfsStatus.Disconnected);
        ZdfsVO down = zdfs("127.0.0.2", ZdfsStatus.Connected);
        ZdfsVO same = zdfs("127.0.0.1", ZdfsStatus.Connected);
        ZdfsPingTracker tracker = Host.bean(ZdfsPingTracker.class);

        // Pings every row: up flips to Connected and down to Disconnected, while same, already
        // Connected, stays as it is.
        tracker.managementNodeReady();
        assertTrue(Host.await(() -> status(up) == ZdfsStatus.Connected && status(down) == ZdfsStatus.Disconnected
                && events.size() >= 2));
        AgentStandIn agent = Host.bean(AgentStandIn.class);
        // Pings to same so far; the second round must add at least one, which shows the tracker
        // pinged it again.
        long pings = agent.getCalls().stream().filter(c -> c.contains(same.getUuid())).count();
        tracker.managementNodeReady();
        assertTrue(Host.await(() -> agent.getCalls().stream().filter(c -> c.contains(same.getUuid())).count() > pings));
        // Awaiting a condition that is never true just waits the full 300 ms, letting any late
        // events arrive.
        Host.await(() -> false, 300);
        long upEvents = events.stream().filter(e -> e.getZdfsUuid().equals(up.getUuid())).count();
        long sameEvents = events.stream().filter(e -> e.getZdfsUuid().equals(same.getUuid())).count();
        // up has one event although it was pinged twice, because its status did not change the
        // second time; same never changed and has none.
        assertEquals(1, upEvents);
        assertEquals(0, sameEvents);
        assertEquals("Disconnected", events.stream().filter(e -> e.getZdfsUuid().equals(down.getUuid()))
                .findFirst().get().getNewStatus());
    }

    /**
     * A start pings the rows it finds once the agent stand-in listens, so of two Connected rows only
     * the one nobody answers changes.
     */
    @Test
    public void aStartFiresOneChangeForTwoConnectedRowsOfWhichOneIsDown() throws Exception {
        // A file database under a fresh temp directory, so the child JVM can open what this test
        // wrote.
        String url = "jdbc:h2:file:" + Files.createTempDirectory("zdfs") + "/db";
        try (Connection c = DriverManager.getConnection(url, "sa", "")) {
            // Only the columns the start needs are created, and both rows begin Connected.
            c.createStatement().execute("CREATE TABLE ZdfsVO (uuid VARCHAR(255) PRIMARY KEY, hostName VARCHAR(255), status VARCHAR(255))");
            PreparedStatement insert = c.prepareStatement("INSERT INTO ZdfsVO VALUES (?, ?, ?)");
            for (String host : new String[]{"127.0.0.1", "127.0.0.2"}) {
                insert.setString(1, Platform.getUuid());
                insert.setString(2, host);
                insert.setString(3, ZdfsStatus.Connected.toString());
                insert.execute();
            }
        }
        List<String> lines = new CopyOnWriteArrayList<>();
        Process p = Host.start(url, lines);
        try {
            // Waits up to a minute for the child to boot and log its first event.
            assertTrue(Host.await(() -> lines.stream().anyMatch(l -> l.contains("/zdfs/status/change")), 60000));
            // Then two more seconds, so a second event, if any, would be logged before counting.
            Host.await(() -> false, 2000);
            assertEquals(1, lines.stream().filter(l -> l.contains("canonical event /zdfs/status/change")).count());
        } finally {
            // The child is killed whatever the outcome, so it does not outlive the test.
            p.destroyForcibly();
        }
    }

    @Test
    public void reconnectAnswersTheInventoryWithTheNewStatus() {
        List<ZdfsCanonicalEvents.ZDFSStatusChangeData> events = new CopyOnWriteArrayList<>();
        Host.bean(EventFacade.class).on("/zdfs/status/change", d -> events.add((ZdfsCanonicalEvents.ZDFSStatusChangeData) d));
        ZdfsVO vo = zdfs("127.0.0.1", ZdfsStatus.Disconnected);
        // Reconnects a Disconnected row whose agent answers.
        Host.Reply r = Host.call("PUT", "/zdfs/" + vo.getUuid() + "/actions", "{\"reconnectZdfs\":{}}");
        assertEquals(200, r.status);
        assertEquals("Connected", r.json.getAsJsonObject("inventory").get("status").getAsString());
        assertEquals(ZdfsStatus.Connected, status(vo));
        // Exactly one event for this row, with new status Connected.
        assertEquals(List.of("Connected"), events.stream().filter(e -> e.getZdfsUuid().equals(vo.getUuid()))
                .map(ZdfsCanonicalEvents.ZDFSStatusChangeData::getNewStatus).toList());

        Host.Reply unknown = Host.call("PUT", "/zdfs/nosuchzdfs/actions", "{\"reconnectZdfs\":{}}");
        // An unknown UUID gives 400.
        assertEquals(400, unknown.status);
    }
}
