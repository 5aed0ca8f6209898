package org.fenlario.zdfs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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

        tracker.managementNodeReady();
        assertTrue(Host.await(() -> status(up) == ZdfsStatus.Connected && status(down) == ZdfsStatus.Disconnected
                && events.size() >= 2));
        AgentStandIn agent = Host.bean(AgentStandIn.class);
        long pings = agent.getCalls().stream().filter(c -> c.contains(same.getUuid())).count();
        tracker.managementNodeReady();
        assertTrue(Host.await(() -> agent.getCalls().stream().filter(c -> c.contains(same.getUuid())).count() > pings));
        Host.await(() -> false, 300);
        long upEvents = events.stream().filter(e -> e.getZdfsUuid().equals(up.getUuid())).count();
        long sameEvents = events.stream().filter(e -> e.getZdfsUuid().equals(same.getUuid())).count();
        assertEquals(1, upEvents);
        assertEquals(0, sameEvents);
        assertEquals("Disconnected", events.stream().filter(e -> e.getZdfsUuid().equals(down.getUuid()))
                .findFirst().get().getNewStatus());
    }

    @Test
    public void reconnectAnswersTheInventoryWithTheNewStatus() {
        List<ZdfsCanonicalEvents.ZDFSStatusChangeData> events = new CopyOnWriteArrayList<>();
        Host.bean(EventFacade.class).on("/zdfs/status/change", d -> events.add((ZdfsCanonicalEvents.ZDFSStatusChangeData) d));
        ZdfsVO vo = zdfs("127.0.0.1", ZdfsStatus.Disconnected);
        Host.Reply r = Host.call("PUT", "/zdfs/" + vo.getUuid() + "/actions", "{\"reconnectZdfs\":{}}");
        assertEquals(200, r.status);
        assertEquals("Connected", r.json.getAsJsonObject("inventory").get("status").getAsString());
        assertEquals(ZdfsStatus.Connected, status(vo));
        assertEquals(List.of("Connected"), events.stream().filter(e -> e.getZdfsUuid().equals(vo.getUuid()))
                .map(ZdfsCanonicalEvents.ZDFSStatusChangeData::getNewStatus).toList());

        Host.Reply unknown = Host.call("PUT", "/zdfs/nosuchzdfs/actions", "{\"reconnectZdfs\":{}}");
        assertEquals(400, unknown.status);
    }
}
