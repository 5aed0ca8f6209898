package org.fenlario.baremetal.instance;

import org.fenlario.baremetal.chassis.BaremetalChassisManagerImpl;
import org.fenlario.core.cloudbus.CloudBus;
import org.fenlario.core.cloudbus.MessageSafe;
import org.fenlario.core.db.DatabaseFacade;
import org.fenlario.core.db.Q;
import org.fenlario.core.thread.ThreadFacade;
import org.fenlario.core.workflow.FlowChainBuilder;
import org.fenlario.header.baremetal.chassis.BaremetalChassisVO;
import org.fenlario.header.baremetal.instance.BaremetalInstanceDeletionPolicyManager.BaremetalInstanceDeletionPolicy;
import org.fenlario.header.baremetal.instance.BaremetalInstanceState;
import org.fenlario.header.baremetal.instance.BaremetalInstanceStatus;
import org.fenlario.header.baremetal.instance.BaremetalInstanceVO;
import org.fenlario.header.baremetal.instance.DestroyBaremetalInstanceMsg;
import org.fenlario.header.baremetal.instance.StartBaremetalInstanceMsg;
import org.fenlario.header.baremetal.network.BaremetalNicVO;
import org.fenlario.header.baremetal.network.BaremetalNicVO_;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.Completion;
import org.fenlario.header.core.workflow.FlowChain;
import org.fenlario.header.errorcode.OperationFailureException;
import org.fenlario.header.message.Message;
import org.fenlario.utils.Utils;
import org.fenlario.utils.logging.CLogger;
import org.springframework.beans.factory.annotation.Autowire;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Configurable;
import org.springframework.beans.factory.aspectj.AnnotationBeanConfigurerAspect;
import org.springframework.beans.factory.aspectj.ConfigurableObject;

/**
 * One bare metal instance, built by the manager from its row for each message. Its handlers
 * construct and run the pieces that hold its logic: StartBaremetalInstanceTask with its completion,
 * the provisioning share flow BaremetalInstanceBase$4, the disk-boot flow $5 with its handlers $6
 * and $7, the destroy task $3 and the Delete*Flow steps.
 */
@Configurable(preConstruction = true, autowire = Autowire.BY_TYPE)
public class BaremetalInstanceBase implements ConfigurableObject {
    static final CLogger logger = Utils.getLogger(BaremetalInstanceBase.class);

    BaremetalInstanceVO self;

    @Autowired
    CloudBus bus;
    @Autowired
    DatabaseFacade dbf;
    @Autowired
    ThreadFacade thdf;
    @Autowired
    BaremetalChassisManagerImpl chassisMgr;

    public BaremetalInstanceBase(BaremetalInstanceVO self) {
        this.self = self;
        // the @Configurable injection that weaving adds to the constructor
        AnnotationBeanConfigurerAspect.aspectOf().configureBean(this);
    }

    @MessageSafe
    public void handleMessage(Message msg) {
        if (msg instanceof StartBaremetalInstanceMsg) {
            handle((StartBaremetalInstanceMsg) msg);
        } else if (msg instanceof DestroyBaremetalInstanceMsg) {
            handle((DestroyBaremetalInstanceMsg) msg);
        } else {
            bus.dealWithUnknownMessage(msg);
        }
    }

    /**
     * Queued by the instance uuid; the task hands the message to handle(msg, completion) and its
     * completion replies.
     */
    private void handle(StartBaremetalInstanceMsg msg) {
        thdf.chainSubmit(new StartBaremetalInstanceTask(this, msg, new AsyncBackup[0], msg));
    }

    private void handle(DestroyBaremetalInstanceMsg msg) {
        thdf.chainSubmit(new BaremetalInstanceBase$3(this, msg, new AsyncBackup[0], msg));
    }

    /**
     * An instance whose OS is not deployed yet boots from PXE: a PXE server is allocated, the
     * image cached there, the PXE configs made and the chassis powered on with boot device pxe
     * ($4). A provisioned one powers on from its disk ($5).
     */
    void handle(StartBaremetalInstanceMsg msg, Completion completion) {
        // an earlier task of the queue may have changed the row since this base was built
        BaremetalInstanceVO vo = dbf.reload(self);
        if (vo != null) {
            self = vo;
        }

        FlowChain chain = FlowChainBuilder.newShareFlowChain();
        if (self.getStatus() == BaremetalInstanceStatus.Provisioned) {
            chain.setName(String.format("start-baremetal-instance-%s-from-disk", self.getUuid()));
            chain.then(new BaremetalInstanceBase$5(this, msg))
                    .done(new BaremetalInstanceBase$6(this, completion, new AsyncBackup[0], completion))
                    .error(new BaremetalInstanceBase$7(this, completion, new AsyncBackup[0], completion))
                    .start();
        } else {
            chain.setName(String.format("provision-baremetal-instance-%s", self.getUuid()));
            chain.then(new BaremetalInstanceBase$4(this, completion, msg)).start();
        }
    }

    BaremetalInstanceDeletionPolicy getBaremetalDeletionPolicy(DestroyBaremetalInstanceMsg msg) {
        return BaremetalInstanceDeletionPolicy.Direct;
    }

    /**
     * Removes the instance's configs, NoVNC proxy and terminal proxy from its PXE server; each
     * step is skipped when the instance has no PXE server and goes on whatever the server answers.
     */
    void destroy(BaremetalInstanceDeletionPolicy deletionPolicy, Completion completion) {
        logger.debug(String.format("destroy baremetal instance[uuid:%s] with deletion policy %s", self.getUuid(), deletionPolicy));
        FlowChain chain = FlowChainBuilder.newSimpleFlowChain();
        chain.setName(String.format("destroy-baremetal-instance-%s", self.getUuid()));
        chain.then(new DeleteConfigsFlow(this))
                .then(new DeleteNoVncProxyFlow(this))
                .then(new DeleteTerminalProxyFlow(this))
                .done(new BaremetalInstanceBase$6(this, completion, new AsyncBackup[0], completion))
                .error(new BaremetalInstanceBase$7(this, completion, new AsyncBackup[0], completion))
                .start();
    }

    /**
     * The MAC of the NIC the instance boots from.
     */
    String getPxeBootMacAddress(String bmUuid) {
        return Q.New(BaremetalNicVO.class).select(BaremetalNicVO_.mac)
                .eq(BaremetalNicVO_.baremetalInstanceUuid, bmUuid)
                .eq(BaremetalNicVO_.pxe, true)
                .findValue();
    }

    /**
     * Sets the chassis's boot device, then powers it on (a chassis that is on already is reset
     * when reboot is asked); the instance is then Starting, as a power-on of its chassis makes it.
     */
    void chassisPower(BaremetalChassisVO chassis, String bootDev, boolean reboot, Completion completion) {
        try {
            chassisMgr.ipmitool(chassis, "chassis", "bootdev", bootDev);
            String action = reboot && chassisMgr.ipmitool(chassis, "chassis", "power", "status").endsWith("on") ? "reset" : "on";
            chassisMgr.ipmitool(chassis, "chassis", "power", action);
        } catch (OperationFailureException e) {
            completion.fail(e.getErrorCode());
            return;
        }

        self.setState(BaremetalInstanceState.Starting);
        self = dbf.updateAndRefresh(self);
        completion.success();
    }
}
