/*
 * Keeps periodic pings running for each app build system that this management node is responsible
 * for. When this node becomes ready, and whenever another management node joins or leaves, it
 * stops tracking everything. It then re-tracks the build system uuids that the destination maker
 * assigns to this node. Each ping is a PingAppBuildSystemMsg addressed to the "app.buildsystem"
 * service for that uuid. Interval and parallelism are read from global config each time they are
 * requested, and replies get no extra handling.
 */
package org.fenlario.appcenter.buildsystem;

import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.fenlario.appcenter.AppCenterGlobalConfig;
import org.fenlario.core.cloudbus.ResourceDestinationMaker;
import org.fenlario.core.config.GlobalConfig;
import org.fenlario.core.config.GlobalConfigUpdateExtensionPoint;
import org.fenlario.core.db.Q;
import org.fenlario.core.tracker.PingTracker;
import org.fenlario.header.buildsystem.AppBuildSystemVO;
import org.fenlario.header.buildsystem.PingAppBuildSystemMsg;
import org.fenlario.header.managementnode.ManagementNodeChangeListener;
import org.fenlario.header.managementnode.ManagementNodeInventory;
import org.fenlario.header.managementnode.ManagementNodeReadyExtensionPoint;
import org.fenlario.header.message.MessageReply;
import org.fenlario.header.message.NeedReplyMessage;
import org.fenlario.header.vo.ResourceVO_;
import org.fenlario.utils.Utils;
import org.fenlario.utils.logging.CLogger;

public class AppBuildSystemPingTracker extends PingTracker implements ManagementNodeReadyExtensionPoint, ManagementNodeChangeListener {
    private static final CLogger logger = Utils.getLogger(AppBuildSystemPingTracker.class);

    @Autowired
    private ResourceDestinationMaker destMaker;

    @Override
    public String getResourceName() {
        return "app center build system";
    }

    @Override
    public NeedReplyMessage getPingMessage(String resUuid) {
        PingAppBuildSystemMsg msg = new PingAppBuildSystemMsg();
        msg.setBuildSystemUuid(resUuid);

        // The target service is derived from the build system uuid, so the ping reaches whichever
        // node handles that resource rather than a fixed node.
        bus.makeTargetServiceIdByResourceUuid(msg, "app.buildsystem", resUuid);
        return msg;
    }

    @Override
    protected void startHook() {
        // Only the interval setting gets an update hook here; each change to it calls
        // pingIntervalChanged on the base tracker.
        AppCenterGlobalConfig.PING_INTERVAL.installUpdateExtension(new GlobalConfigUpdateExtensionPoint() {
            @Override
            public void updateGlobalConfig(GlobalConfig oldConfig, GlobalConfig newConfig) {
                pingIntervalChanged();
            }
        });
    }

    @Override
    public int getPingInterval() {
        return AppCenterGlobalConfig.PING_INTERVAL.value(Integer.class);
    }

    @Override
    public int getParallelismDegree() {
        return AppCenterGlobalConfig.PING_PARALLELISM_DEGREE.value(Integer.class);
    }

    @Override
    public void handleReply(String resourceUuid, MessageReply reply) {
    }

    @Override
    public void nodeJoin(ManagementNodeInventory inv) {
        // A change in management node membership can shift which node owns each build system, so
        // ownership is recomputed.
        reScanBuidSystem();
    }

    @Override
    public void nodeLeft(ManagementNodeInventory inv) {
        reScanBuidSystem();
    }

    @Override
    public void iAmDead(ManagementNodeInventory inv) {

    }

    @Override
    public void iJoin(ManagementNodeInventory inv) {

    }

    @Override
    public void managementNodeReady() {
        reScanBuidSystem();
    }

    /**
     * Rebuilds the tracked set from scratch: every build system in the database is checked against
     * isManagedByUs, and only the matches are tracked.
     */
    private void reScanBuidSystem() {
        // Untracking first makes sure uuids now owned by another node stop being pinged here,
        // since track only adds.
        untrackAll();

        List<String> bsUuids = Q.New(AppBuildSystemVO.class).select(ResourceVO_.uuid).listValues();
        List<String> byUs = bsUuids.stream().filter(bsUuid -> destMaker.isManagedByUs(bsUuid)).collect(Collectors.toList());
        track(byUs);
    }
}
