/*
 * Keeps this management node's ping tracker in step with the PXE servers it owns, and builds the
 * ping message for each of them. When the node is ready, every PXE server uuid is read, only those
 * the destination maker assigns to this node are kept, and the tracked set is reset to exactly
 * those. The overrides give the PingTracker base its resource name, ping message, interval,
 * parallelism and the handling of each answer.
 */
package org.fenlario.baremetal.pxeserver;

import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.fenlario.core.cloudbus.CloudBus;
import org.fenlario.core.cloudbus.ResourceDestinationMaker;
import org.fenlario.core.db.Q;
import org.fenlario.core.tracker.PingTracker;
import org.fenlario.header.baremetal.pxeserver.BaremetalPxeServerVO;
import org.fenlario.header.baremetal.pxeserver.PingBaremetalPxeServerMsg;
import org.fenlario.header.managementnode.ManagementNodeReadyExtensionPoint;
import org.fenlario.header.message.MessageReply;
import org.fenlario.header.message.NeedReplyMessage;
import org.fenlario.header.vo.ResourceVO_;
import org.fenlario.utils.Utils;
import org.fenlario.utils.logging.CLogger;

/**
 * Pings every PXE server this management node owns. The ping handler itself marks a server
 * Disconnected when its agent does not answer and reconnects it when it answers again.
 */
public class BaremetalPxeServerPingTracker extends PingTracker implements ManagementNodeReadyExtensionPoint {
    private static final CLogger logger = Utils.getLogger(BaremetalPxeServerPingTracker.class);
    @Autowired
    private CloudBus bus;
    @Autowired
    private ResourceDestinationMaker dstMaker;

    @Override
    public String getResourceName() {
        return "baremetal pxeserver";
    }

    @Override
    public NeedReplyMessage getPingMessage(String resUuid) {
        PingBaremetalPxeServerMsg msg = new PingBaremetalPxeServerMsg();
        msg.setUuid(resUuid);
        // The ping is addressed by the server's uuid to the service whose id is
        // BaremetalPxeServerManagerImpl.SERVICE_ID.
        bus.makeTargetServiceIdByResourceUuid(msg, BaremetalPxeServerManagerImpl.SERVICE_ID, resUuid);
        return msg;
    }

    @Override
    public int getPingInterval() {
        return 60;
    }

    @Override
    public int getParallelismDegree() {
        return 10;
    }

    @Override
    public void handleReply(String resourceUuid, MessageReply reply) {
        // A failed ping is only logged at debug level here, and a successful one is ignored; this
        // method changes no status.
        if (!reply.isSuccess()) {
            logger.debug(String.format("baremetal pxeserver[uuid:%s] does not answer: %s", resourceUuid, reply.getError()));
        }
    }

    /**
     * Tracks the PXE servers this node owns once it is ready.
     */
    @Override
    public void managementNodeReady() {
        // Every PXE server uuid is read, and only those dstMaker says this node manages are kept,
        // in a set so that no uuid is tracked twice.
        List<String> uuids = Q.New(BaremetalPxeServerVO.class).select(ResourceVO_.uuid).listValues();
        Set<String> toTrack = uuids.stream().filter(uuid -> dstMaker.isManagedByUs(uuid)).collect(Collectors.toSet());
        // untrackAll comes before track, so servers tracked earlier but now managed by another
        // node are dropped rather than still pinged from here.
        untrackAll();
        track(toTrack);
    }
}
