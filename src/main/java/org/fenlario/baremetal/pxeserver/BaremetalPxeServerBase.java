/*
 * Acts for one PXE server row and answers the bus messages addressed to it. handleMessage sends
 * each message type to its own handle overload. Connect, delete, detach and the two image cache
 * messages are submitted to the thread facade as chain tasks. Every other message posts a command
 * straight to the agent URL built by buildUrl and leaves the reply to a callback. The state shared
 * with the $N pieces is self, the cached row, which is reloaded after each write made through SQL.
 */
package org.fenlario.baremetal.pxeserver;

import java.nio.file.Paths;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowire;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Configurable;
import org.springframework.beans.factory.aspectj.AnnotationBeanConfigurerAspect;
import org.springframework.beans.factory.aspectj.ConfigurableObject;
import org.springframework.web.util.UriComponentsBuilder;
import org.fenlario.core.ansible.SshFileMd5Checker;
import org.fenlario.core.cloudbus.CloudBus;
import org.fenlario.core.cloudbus.EventFacade;
import org.fenlario.core.cloudbus.MessageSafe;
import org.fenlario.core.db.DatabaseFacade;
import org.fenlario.core.db.Q;
import org.fenlario.core.db.SQL;
import org.fenlario.core.thread.ThreadFacade;
import org.fenlario.core.workflow.FlowChainBuilder;
import org.fenlario.header.baremetal.instance.BaremetalImageCacheInventory;
import org.fenlario.header.baremetal.instance.BaremetalImageCacheVO;
import org.fenlario.header.baremetal.instance.BaremetalImageCacheVO_;
import org.fenlario.header.baremetal.pxeserver.BaremetalPxeServerCommands;
import org.fenlario.header.baremetal.pxeserver.BaremetalPxeServerStatus;
import org.fenlario.header.baremetal.pxeserver.BaremetalPxeServerStatusEvent;
import org.fenlario.header.baremetal.pxeserver.BaremetalPxeServerVO;
import org.fenlario.header.baremetal.pxeserver.BaremetalPxeServerVO_;
import org.fenlario.header.baremetal.pxeserver.ConnectBaremetalPxeServerMsg;
import org.fenlario.header.baremetal.pxeserver.CreateBaremetalDhcpConfigMsg;
import org.fenlario.header.baremetal.pxeserver.CreateBaremetalDhcpConfigReply;
import org.fenlario.header.baremetal.pxeserver.CreateBaremetalInstanceConfigsMsg;
import org.fenlario.header.baremetal.pxeserver.CreateBaremetalInstanceConfigsReply;
import org.fenlario.header.baremetal.pxeserver.CreateBaremetalNoVNCProxyMsg;
import org.fenlario.header.baremetal.pxeserver.CreateBaremetalNoVNCProxyReply;
import org.fenlario.header.baremetal.pxeserver.CreateBaremetalTerminalProxyMsg;
import org.fenlario.header.baremetal.pxeserver.CreateBaremetalTerminalProxyReply;
import org.fenlario.header.baremetal.pxeserver.DeleteBaremetalDhcpConfigMsg;
import org.fenlario.header.baremetal.pxeserver.DeleteBaremetalDhcpConfigReply;
import org.fenlario.header.baremetal.pxeserver.DeleteBaremetalImageCacheMsg;
import org.fenlario.header.baremetal.pxeserver.DeleteBaremetalInstanceConfigsMsg;
import org.fenlario.header.baremetal.pxeserver.DeleteBaremetalInstanceConfigsReply;
import org.fenlario.header.baremetal.pxeserver.DeleteBaremetalNoVNCProxyMsg;
import org.fenlario.header.baremetal.pxeserver.DeleteBaremetalNoVNCProxyReply;
import org.fenlario.header.baremetal.pxeserver.DeleteBaremetalPxeServerMsg;
import org.fenlario.header.baremetal.pxeserver.DeleteBaremetalPxeServerReply;
import org.fenlario.header.baremetal.pxeserver.DeleteBaremetalTerminalProxyMsg;
import org.fenlario.header.baremetal.pxeserver.DeleteBaremetalTerminalProxyReply;
import org.fenlario.header.baremetal.pxeserver.DetachBaremetalPxeServerFromClusterMsg;
import org.fenlario.header.baremetal.pxeserver.DetachBaremetalPxeServerFromClusterReply;
import org.fenlario.header.baremetal.pxeserver.DownloadBaremetalImageCacheMsg;
import org.fenlario.header.baremetal.pxeserver.PingBaremetalPxeServerMsg;
import org.fenlario.header.baremetal.pxeserver.PingBaremetalPxeServerReply;
import org.fenlario.header.baremetal.pxeserver.StartBaremetalPxeServerMsg;
import org.fenlario.header.baremetal.pxeserver.StartBaremetalPxeServerReply;
import org.fenlario.header.baremetal.pxeserver.StopBaremetalPxeServerMsg;
import org.fenlario.header.baremetal.pxeserver.StopBaremetalPxeServerReply;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.Completion;
import org.fenlario.header.core.ReturnValueCompletion;
import org.fenlario.header.core.workflow.FlowChain;
import org.fenlario.header.message.Message;
import org.fenlario.header.rest.RESTFacade;
import org.fenlario.header.vo.ResourceVO_;
import org.fenlario.utils.Utils;
import org.fenlario.utils.logging.CLogger;

/**
 * One PXE server, built by the manager from its row for each message. Every handler constructs
 * and runs the pieces BaremetalPxeServerBase$N that hold its logic: chain tasks for the work that
 * must not overlap, REST callbacks for the agent's answers.
 */
@Configurable(preConstruction = true, autowire = Autowire.BY_TYPE)
public class BaremetalPxeServerBase implements ConfigurableObject {
    /**
     * Package-visible so that the $N callbacks and flows can log through it, which they do.
     */
    static final CLogger logger = Utils.getLogger(BaremetalPxeServerBase.class);

    /**
     * The current row of this server. After a write, refresh assigns a new object to self rather
     * than changing the old one, so a copy of self taken earlier goes stale; the $N pieces read it
     * as base.self.
     */
    protected BaremetalPxeServerVO self;

    /**
     * The services below are injected by type when configureBean runs in the constructor. Being
     * protected also makes them visible in the package, so the $N pieces use them as base.bus,
     * base.restf and base.tracker.
     */
    @Autowired
    protected CloudBus bus;
    @Autowired
    protected DatabaseFacade dbf;
    @Autowired
    protected ThreadFacade thdf;
    @Autowired
    protected RESTFacade restf;
    @Autowired
    protected EventFacade evf;
    /**
     * Both connect handlers pass the server uuid to track, on success and on failure.
     */
    @Autowired
    protected BaremetalPxeServerPingTracker tracker;
    @Autowired
    protected BaremetalPxeServerExtensionPointEmitter extpEmitter;

    /**
     * The NIC config of one NIC of an instance, as CreateBmConfigsCmd carries it; fields without
     * a matching DNS, VLAN or bonding row stay unset.
     */
    class BaremetalNicCfg {
        /**
         * These fields are boxed types, so a field that nothing sets stays null rather than false
         * or 0.
         */
        Boolean pxe;
        String mac;
        String ip;
        String netmask;
        String gateway;
        String nameserver;
        Integer vlanid;
        String bondName;
        String bondMode;
        String bondSlaves;
        String bondOpts;
    }

    public BaremetalPxeServerBase(BaremetalPxeServerVO self) {
        this.self = self;
        // the @Configurable injection that weaving adds to the constructor
        AnnotationBeanConfigurerAspect.aspectOf().configureBean(this);
    }

    /**
     * The URL of an agent path on this PXE server, such as http://host:7771/baremetal/pxeserver/ping.
     */
    String buildUrl(String path) {
        // The hostname is read from the current self, so a refreshed row with a new hostname
        // changes the URLs built after it.
        UriComponentsBuilder ub = UriComponentsBuilder.newInstance();
        ub.scheme("http");
        ub.host(self.getHostname());
        // AGENT_PORT is a static global property, so every server object reaches its agent on the
        // same port.
        ub.port(BaremetalPxeServerGlobalProperty.AGENT_PORT);
        ub.path(path);
        return ub.build().toUriString();
    }

    /**
     * Where the cache of an image lives on this PXE server: under its storage path.
     */
    String makeCachedImageInstallPath(String imageUuid) {
        // removeEnd strips one trailing slash so the join does not double it: storage path
        // /data/bm/ with image abc gives /data/bm/cache/abc, the same result as /data/bm.
        return String.format("%s/cache/%s", StringUtils.removeEnd(self.getStoragePath(), "/"), imageUuid);
    }

    /**
     * The checker that tells whether the agent package on this PXE server differs from the one on
     * this management node.
     */
    SshFileMd5Checker getPxeServerMd5Checker() {
        // The checker logs in over SSH with the hostname, user name, password and port stored on
        // the row.
        SshFileMd5Checker checker = new SshFileMd5Checker();
        checker.setTargetIp(self.getHostname());
        checker.setUsername(self.getSshUsername());
        checker.setPassword(self.getSshPassword());
        checker.setSshPort(self.getSshPort());
        // The destination keeps only the file name of the local package. A package at
        // /opt/pkg/agent.tar.gz is compared with
        // /var/lib/fenlario/baremetalpxeserver/package/agent.tar.gz on the server.
        checker.addSrcDestPair(BaremetalPxeServerGlobalProperty.AGENT_PACKAGE,
                String.format("/var/lib/fenlario/baremetalpxeserver/package/%s",
                        Paths.get(BaremetalPxeServerGlobalProperty.AGENT_PACKAGE).getFileName()));
        return checker;
    }

    /**
     * Stores the capacity the agent reports for the storage under the storage path.
     */
    void updateCapacity(long total, long avail) {
        // The update goes to the database directly, so self still holds the old capacities until
        // the refresh that follows.
        SQL.New(BaremetalPxeServerVO.class).eq(ResourceVO_.uuid, self.getUuid())
                .set(BaremetalPxeServerVO_.totalCapacity, total)
                .set(BaremetalPxeServerVO_.availableCapacity, avail)
                .update();
        refresh();
    }

    /**
     * Moves the connection status to the one the event leads to; nothing is written when it is
     * there already.
     */
    void changeConnectionState(BaremetalPxeServerStatusEvent event) {
        BaremetalPxeServerStatus next = BaremetalPxeServerStatus.of(event);
        // Reloading first means the check is against the stored status rather than a possibly
        // stale self, so a status already set by another writer is not written again.
        refresh();
        // This is an enum identity check; an unchanged status returns with no write and no log
        // line.
        if (self.getStatus() == next) {
            return;
        }
        // before is taken after the reload, so the log line shows the value that was actually
        // stored.
        BaremetalPxeServerStatus before = self.getStatus();
        SQL.New(BaremetalPxeServerVO.class).eq(ResourceVO_.uuid, self.getUuid())
                .set(BaremetalPxeServerVO_.status, next)
                .update();
        // The second reload makes self carry the new status for the rest of the handler.
        refresh();
        logger.debug(String.format("baremetal pxeserver[uuid:%s] changed its status from %s to %s",
                self.getUuid(), before, next));
    }

    /**
     * Replaces self with the current row; a row deleted meanwhile leaves self as it was.
     */
    private void refresh() {
        BaremetalPxeServerVO vo = dbf.reload(self);
        if (vo != null) {
            self = vo;
        }
    }

    @MessageSafe
    public void handleMessage(Message msg) {
        // Each instanceof test picks the private handle overload through the cast type. A message
        // that matches none of the tests goes to dealWithUnknownMessage.
        if (msg instanceof ConnectBaremetalPxeServerMsg) {
            handle((ConnectBaremetalPxeServerMsg) msg);
        } else if (msg instanceof PingBaremetalPxeServerMsg) {
            handle((PingBaremetalPxeServerMsg) msg);
        } else if (msg instanceof StartBaremetalPxeServerMsg) {
            handle((StartBaremetalPxeServerMsg) msg);
        } else if (msg instanceof StopBaremetalPxeServerMsg) {
            handle((StopBaremetalPxeServerMsg) msg);
        } else if (msg instanceof DeleteBaremetalPxeServerMsg) {
            handle((DeleteBaremetalPxeServerMsg) msg);
        } else if (msg instanceof DetachBaremetalPxeServerFromClusterMsg) {
            handle((DetachBaremetalPxeServerFromClusterMsg) msg);
        } else if (msg instanceof CreateBaremetalInstanceConfigsMsg) {
            handle((CreateBaremetalInstanceConfigsMsg) msg);
        } else if (msg instanceof DeleteBaremetalInstanceConfigsMsg) {
            handle((DeleteBaremetalInstanceConfigsMsg) msg);
        } else if (msg instanceof CreateBaremetalNoVNCProxyMsg) {
            handle((CreateBaremetalNoVNCProxyMsg) msg);
        } else if (msg instanceof DeleteBaremetalNoVNCProxyMsg) {
            handle((DeleteBaremetalNoVNCProxyMsg) msg);
        } else if (msg instanceof CreateBaremetalTerminalProxyMsg) {
            handle((CreateBaremetalTerminalProxyMsg) msg);
        } else if (msg instanceof DeleteBaremetalTerminalProxyMsg) {
            handle((DeleteBaremetalTerminalProxyMsg) msg);
        } else if (msg instanceof CreateBaremetalDhcpConfigMsg) {
            handle((CreateBaremetalDhcpConfigMsg) msg);
        } else if (msg instanceof DeleteBaremetalDhcpConfigMsg) {
            handle((DeleteBaremetalDhcpConfigMsg) msg);
        } else if (msg instanceof DownloadBaremetalImageCacheMsg) {
            handle((DownloadBaremetalImageCacheMsg) msg);
        } else if (msg instanceof DeleteBaremetalImageCacheMsg) {
            handle((DeleteBaremetalImageCacheMsg) msg);
        } else {
            bus.dealWithUnknownMessage(msg);
        }
    }

    /**
     * Queued by the server uuid: deploys the agent when its package changed, sets the agent up and
     * marks the server Connected.
     */
    private void handle(ConnectBaremetalPxeServerMsg msg) {
        // msg is passed both as the task's async backup and as the message the task answers; the
        // other chain handlers do the same.
        thdf.chainSubmit(new BaremetalPxeServerBase$1(this, msg, new AsyncBackup[0], msg));
    }

    private void handle(PingBaremetalPxeServerMsg msg) {
        // The reply is created here and handed, together with msg, to the completion $15; the ping
        // callback $19 settles that completion.
        PingBaremetalPxeServerReply reply = new PingBaremetalPxeServerReply();
        ping(new BaremetalPxeServerBase$15(this, msg, new AsyncBackup[0], msg, reply));
    }

    /**
     * The completion learns the result only through the callback $19, never from this method.
     */
    private void ping(Completion completion) {
        // Only the server uuid is sent to the agent.
        BaremetalPxeServerCommands.PingCmd cmd = new BaremetalPxeServerCommands.PingCmd();
        cmd.uuid = self.getUuid();
        restf.asyncJsonPost(buildUrl(BaremetalPxeServerCommands.PING_PATH), cmd,
                new BaremetalPxeServerBase$19(this, completion, new AsyncBackup[0], completion));
    }

    /**
     * Start and stop are not submitted through chainSubmit. The command goes straight to the
     * agent, and $10 or $11 receives the reply and msg.
     */
    private void handle(StartBaremetalPxeServerMsg msg) {
        StartBaremetalPxeServerReply reply = new StartBaremetalPxeServerReply();
        BaremetalPxeServerCommands.StartCmd cmd = new BaremetalPxeServerCommands.StartCmd();
        cmd.uuid = self.getUuid();
        restf.asyncJsonPost(buildUrl(BaremetalPxeServerCommands.START_PATH), cmd,
                new BaremetalPxeServerBase$10(this, msg, new AsyncBackup[0], reply, msg));
    }

    private void handle(StopBaremetalPxeServerMsg msg) {
        StopBaremetalPxeServerReply reply = new StopBaremetalPxeServerReply();
        BaremetalPxeServerCommands.StopCmd cmd = new BaremetalPxeServerCommands.StopCmd();
        cmd.uuid = self.getUuid();
        restf.asyncJsonPost(buildUrl(BaremetalPxeServerCommands.STOP_PATH), cmd,
                new BaremetalPxeServerBase$11(this, msg, new AsyncBackup[0], reply, msg));
    }

    private void handle(DeleteBaremetalPxeServerMsg msg) {
        // The handler does not reply itself; the reply object goes to $12 along with msg.
        DeleteBaremetalPxeServerReply reply = new DeleteBaremetalPxeServerReply();
        thdf.chainSubmit(new BaremetalPxeServerBase$12(this, msg, new AsyncBackup[0], msg, reply));
    }

    private void handle(DetachBaremetalPxeServerFromClusterMsg msg) {
        DetachBaremetalPxeServerFromClusterReply reply = new DetachBaremetalPxeServerFromClusterReply();
        thdf.chainSubmit(new BaremetalPxeServerBase$18(this, msg, new AsyncBackup[0], msg, reply));
    }

    /**
     * Builds one NIC config per NIC of the instance, then asks the agent to write the configs.
     */
    private void handle(CreateBaremetalInstanceConfigsMsg msg) {
        CreateBaremetalInstanceConfigsReply reply = new CreateBaremetalInstanceConfigsReply();
        // $3 builds the NIC configs synchronously, from this object and msg, before any agent call
        // is made.
        List<BaremetalNicCfg> nicCfgs = new BaremetalPxeServerBase$3(this, msg).execute();
        BaremetalPxeServerCommands.CreateBmConfigsCmd cmd = new BaremetalPxeServerCommands.CreateBmConfigsCmd();
        cmd.uuid = self.getUuid();
        cmd.bmUuid = msg.getBmUuid();
        cmd.imageUuid = msg.getImageUuid();
        cmd.pxeNicMac = msg.getPxeNicMac();
        cmd.username = msg.getUsername();
        // The user name and password from msg travel to the agent in the command body.
        cmd.password = msg.getPassword();
        cmd.templateUuid = msg.getTemplateUuid();
        cmd.nicCfgs = nicCfgs;
        restf.asyncJsonPost(buildUrl(BaremetalPxeServerCommands.CREATE_BM_CONFIGS_PATH), cmd,
                new BaremetalPxeServerBase$4(this, msg, new AsyncBackup[0], reply, msg));
    }

    private void handle(DeleteBaremetalInstanceConfigsMsg msg) {
        // Besides the server uuid, the command carries only the PXE NIC MAC.
        DeleteBaremetalInstanceConfigsReply reply = new DeleteBaremetalInstanceConfigsReply();
        BaremetalPxeServerCommands.DeleteBmConfigsCmd cmd = new BaremetalPxeServerCommands.DeleteBmConfigsCmd();
        cmd.uuid = self.getUuid();
        cmd.pxeNicMac = msg.getPxeNicMac();
        restf.asyncJsonPost(buildUrl(BaremetalPxeServerCommands.DELETE_BM_CONFIGS_PATH), cmd,
                new BaremetalPxeServerBase$5(this, msg, new AsyncBackup[0], reply, msg));
    }

    private void handle(CreateBaremetalNoVNCProxyMsg msg) {
        // Each handler from here to the DHCP ones follows one shape: a new reply, a command with
        // the server uuid and fields from msg, one post, then the reply and msg handed to a $N
        // callback. None of them replies directly.
        CreateBaremetalNoVNCProxyReply reply = new CreateBaremetalNoVNCProxyReply();
        BaremetalPxeServerCommands.CreateBmNoVNCProxyCmd cmd = new BaremetalPxeServerCommands.CreateBmNoVNCProxyCmd();
        cmd.uuid = self.getUuid();
        cmd.baremetalInstanceUuid = msg.getBaremetalInstanceUuid();
        restf.asyncJsonPost(buildUrl(BaremetalPxeServerCommands.CREATE_BM_NOVNC_PROXY_PATH), cmd,
                new BaremetalPxeServerBase$6(this, msg, new AsyncBackup[0], reply, msg));
    }

    private void handle(DeleteBaremetalNoVNCProxyMsg msg) {
        DeleteBaremetalNoVNCProxyReply reply = new DeleteBaremetalNoVNCProxyReply();
        BaremetalPxeServerCommands.DeleteBmNoVNCProxyCmd cmd = new BaremetalPxeServerCommands.DeleteBmNoVNCProxyCmd();
        cmd.uuid = self.getUuid();
        cmd.baremetalInstanceUuid = msg.getBaremetalInstanceUuid();
        restf.asyncJsonPost(buildUrl(BaremetalPxeServerCommands.DELETE_BM_NOVNC_PROXY_PATH), cmd,
                new BaremetalPxeServerBase$7(this, msg, new AsyncBackup[0], reply, msg));
    }

    private void handle(CreateBaremetalTerminalProxyMsg msg) {
        CreateBaremetalTerminalProxyReply reply = new CreateBaremetalTerminalProxyReply();
        BaremetalPxeServerCommands.CreateBmTerminalProxyCmd cmd = new BaremetalPxeServerCommands.CreateBmTerminalProxyCmd();
        cmd.uuid = self.getUuid();
        cmd.baremetalInstanceUuid = msg.getBaremetalInstanceUuid();
        cmd.upstream = msg.getUpstream();
        restf.asyncJsonPost(buildUrl(BaremetalPxeServerCommands.CREATE_BM_TERMINAL_PROXY_PATH), cmd,
                new BaremetalPxeServerBase$8(this, msg, new AsyncBackup[0], reply, msg));
    }

    private void handle(DeleteBaremetalTerminalProxyMsg msg) {
        DeleteBaremetalTerminalProxyReply reply = new DeleteBaremetalTerminalProxyReply();
        BaremetalPxeServerCommands.DeleteBmTerminalProxyCmd cmd = new BaremetalPxeServerCommands.DeleteBmTerminalProxyCmd();
        cmd.uuid = self.getUuid();
        cmd.baremetalInstanceUuid = msg.getBaremetalInstanceUuid();
        restf.asyncJsonPost(buildUrl(BaremetalPxeServerCommands.DELETE_BM_TERMINAL_PROXY_PATH), cmd,
                new BaremetalPxeServerBase$9(this, msg, new AsyncBackup[0], reply, msg));
    }

    private void handle(CreateBaremetalDhcpConfigMsg msg) {
        CreateBaremetalDhcpConfigReply reply = new CreateBaremetalDhcpConfigReply();
        // Both DHCP commands carry only the chassis uuid from msg, besides the server uuid.
        BaremetalPxeServerCommands.CreateBmDhcpConfigCmd cmd = new BaremetalPxeServerCommands.CreateBmDhcpConfigCmd();
        cmd.uuid = self.getUuid();
        cmd.chassisUuid = msg.getChassisUuid();
        restf.asyncJsonPost(buildUrl(BaremetalPxeServerCommands.CREATE_BM_DHCP_CONFIG_PATH), cmd,
                new BaremetalPxeServerBase$16(this, msg, new AsyncBackup[0], reply, msg));
    }

    private void handle(DeleteBaremetalDhcpConfigMsg msg) {
        DeleteBaremetalDhcpConfigReply reply = new DeleteBaremetalDhcpConfigReply();
        BaremetalPxeServerCommands.DeleteBmDhcpConfigCmd cmd = new BaremetalPxeServerCommands.DeleteBmDhcpConfigCmd();
        cmd.uuid = self.getUuid();
        cmd.chassisUuid = msg.getChassisUuid();
        restf.asyncJsonPost(buildUrl(BaremetalPxeServerCommands.DELETE_BM_DHCP_CONFIG_PATH), cmd,
                new BaremetalPxeServerBase$17(this, msg, new AsyncBackup[0], reply, msg));
    }

    private void handle(DownloadBaremetalImageCacheMsg msg) {
        // Download and delete of an image cache both run as chain tasks. $13 reaches the private
        // downloadImageCache through access$3.
        thdf.chainSubmit(new BaremetalPxeServerBase$13(this, msg, new AsyncBackup[0], msg));
    }

    /**
     * Only msg goes to $14; unlike the server delete, no reply object is made here.
     */
    private void handle(DeleteBaremetalImageCacheMsg msg) {
        thdf.chainSubmit(new BaremetalPxeServerBase$14(this, msg, new AsyncBackup[0], msg));
    }

    /**
     * The accessor the download task $13 calls for the private download.
     */
    static void access$3(BaremetalPxeServerBase base, DownloadBaremetalImageCacheMsg msg, ReturnValueCompletion completion) {
        base.downloadImageCache(msg, completion);
    }

    /**
     * An image this server caches already gets that cache, its utilization counted up, with no agent
     * call. Otherwise it clears orphan caches, makes space, writes the cache row and has the agent
     * copy the image ($27 and its flows); the completion gets the cache, or the error after the
     * rollback.
     */
    private void downloadImageCache(DownloadBaremetalImageCacheMsg msg, ReturnValueCompletion<BaremetalImageCacheInventory> completion) {
        // limit(1).find returns at most one row, or null when this server holds no cache of the
        // image.
        BaremetalImageCacheVO cache = Q.New(BaremetalImageCacheVO.class).eq(BaremetalImageCacheVO_.pxeServerUuid, self.getUuid())
                .eq(BaremetalImageCacheVO_.imageUuid, msg.getImageUuid()).limit(1).find();
        if (cache != null) {
            // Reusing a cache counts its utilization up, for example from 2 to 3. updateAndRefresh
            // writes the count and returns the stored row, which the inventory is built from.
            cache.setUtilization(cache.getUtilization() + 1);
            completion.success(BaremetalImageCacheInventory.valueOf(dbf.updateAndRefresh(cache)));
            // Returning here keeps the flow chain below from also running and settling the
            // completion a second time.
            return;
        }
        // The chain is a share flow chain. Its name carries both uuids, as in
        // download-image-<image>-into-baremetal-image-cache-of-pxeserver-<server>.
        FlowChain chain = FlowChainBuilder.newShareFlowChain();
        chain.setName(String.format("download-image-%s-into-baremetal-image-cache-of-pxeserver-%s",
                msg.getImageUuid(), self.getUuid()));
        // $27 receives the completion and msg, so the completion is settled from inside the chain
        // rather than by this method.
        chain.then(new BaremetalPxeServerBase$27(this, completion, msg)).start();
    }
}
