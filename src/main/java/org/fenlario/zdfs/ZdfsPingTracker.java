/*
 * Keeps the zdfs resources owned by this management node under periodic ping and records whether
 * each one answers. A successful reply sets the resource to Connected, and a failed one sets it to
 * Disconnected. The database row is written, and a status-change event is fired, only when the
 * stored status actually differs. The set of tracked resources is rebuilt when this node becomes
 * ready and whenever another node joins or leaves, keeping only the UUIDs the destination maker
 * assigns to this node.
 */
package org.fenlario.zdfs;

import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.fenlario.core.cloudbus.CloudBus;
import org.fenlario.core.cloudbus.EventFacade;
import org.fenlario.core.cloudbus.ResourceDestinationMaker;
import org.fenlario.core.db.DatabaseFacade;
import org.fenlario.core.db.Q;
import org.fenlario.core.db.SQL;
import org.fenlario.core.tracker.PingTracker;
import org.fenlario.header.managementnode.ManagementNodeChangeListener;
import org.fenlario.header.managementnode.ManagementNodeInventory;
import org.fenlario.header.managementnode.ManagementNodeReadyExtensionPoint;
import org.fenlario.header.message.MessageReply;
import org.fenlario.header.message.NeedReplyMessage;
import org.fenlario.header.vo.ResourceVO_;
import org.fenlario.header.zdfs.PingZdfsMsg;
import org.fenlario.header.zdfs.ZdfsVO;
import org.fenlario.header.zdfs.ZdfsVO_;
import org.fenlario.utils.Utils;
import org.fenlario.utils.logging.CLogger;

public class ZdfsPingTracker extends PingTracker implements ManagementNodeReadyExtensionPoint, ManagementNodeChangeListener {
    private static final CLogger logger = Utils.getLogger(ZdfsPingTracker.class);
    @Autowired
    private CloudBus bus;
    @Autowired
    private ResourceDestinationMaker dstMaker;
    @Autowired
    private DatabaseFacade dbf;
    @Autowired
    private EventFacade evtf;

    @Override
    public String getResourceName() {
        return "zdfs";
    }

    @Override
    public NeedReplyMessage getPingMessage(String resUuid) {
        PingZdfsMsg msg = new PingZdfsMsg();
        msg.setUuid(resUuid);
        // Addresses the message to the "zdfs" service instance responsible for this resource UUID,
        // so the ping reaches the right handler.
        bus.makeTargetServiceIdByResourceUuid(msg, "zdfs", resUuid);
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

    /**
     * The current row is read first, so a repeated identical status causes no write and no event;
     * a missing row, such as a deleted resource, is silently skipped.
     */
    void updateZdfsStatusIfNeeded(ZdfsStatus newStatus, String resUuid) {
        ZdfsVO zdfs = dbf.findByUuid(resUuid, ZdfsVO.class);
        if (zdfs == null) {
            return;
        }
        if (zdfs.getStatus() == newStatus) {
            return;
        }

        SQL.New(ZdfsVO.class).eq(ResourceVO_.uuid, resUuid).set(ZdfsVO_.status, newStatus).update();

        // Host name and URL come from the row read before the update, which is valid because only
        // the status column changes.
        ZdfsCanonicalEvents.ZDFSStatusChangeData zdata = new ZdfsCanonicalEvents.ZDFSStatusChangeData();
        zdata.setZdfsUuid(resUuid);
        zdata.setNewStatus(newStatus.toString());
        zdata.setHostName(zdfs.getHostName());
        zdata.setUrl(zdfs.getUrl());
        evtf.fire("/zdfs/status/change", zdata);
    }

    @Override
    public void handleReply(String resourceUuid, MessageReply reply) {
        if (reply.isSuccess()) {
            updateZdfsStatusIfNeeded(ZdfsStatus.Connected, resourceUuid);
            return;
        }

        // Any reply that is not a success, whatever its error, counts as Disconnected.
        updateZdfsStatusIfNeeded(ZdfsStatus.Disconnected, resourceUuid);
    }

    @Override
    public void nodeJoin(ManagementNodeInventory inv) {
        rescanZdfs();
    }

    @Override
    public void nodeLeft(ManagementNodeInventory inv) {
        rescanZdfs();
    }

    /**
     * Leaves the tracked set unchanged.
     */
    @Override
    public void iAmDead(ManagementNodeInventory inv) {
    }

    @Override
    public void iJoin(ManagementNodeInventory inv) {
    }

    @Override
    public void managementNodeReady() {
        rescanZdfs();
    }

    private void rescanZdfs() {
        List<String> uuids = Q.New(ZdfsVO.class).select(ResourceVO_.uuid).listValues();
        // For example, with three zdfs rows of which one is managed by us, the set holds one UUID.
        Set<String> toTrack = uuids.stream().filter(taskUuid -> dstMaker.isManagedByUs(taskUuid)).collect(Collectors.toSet());
        // Clearing first drops resources that are now assigned to another node; otherwise they
        // would keep being pinged here.
        untrackAll();
        track(toTrack);
    }
}
