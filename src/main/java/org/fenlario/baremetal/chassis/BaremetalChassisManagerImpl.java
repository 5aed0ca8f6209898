/*
 * API messages become local messages to this same service, a long job, a flow chain or a task on
 * the thread facade's queue, and the numbered pieces receive the outcomes. BMC commands go through
 * ipmitool(), which runs the external program synchronously and throws OperationFailureException
 * on failure. The power helpers and getHardwareInfo turn that exception into a Completion fail. A
 * new chassis is first persisted and then PXE-booted through getHardwareInfo, whose success starts
 * a timer that polls for the chassis's hardware info.
 */
package org.fenlario.baremetal.chassis;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Timer;
import java.util.concurrent.TimeUnit;

import org.fenlario.core.Platform;
import org.fenlario.core.asyncbatch.While;
import org.fenlario.core.cascade.CascadeFacade;
import org.fenlario.core.cloudbus.CloudBus;
import org.fenlario.core.db.DatabaseFacade;
import org.fenlario.core.db.SQL;
import org.fenlario.core.license.LicenseManager;
import org.fenlario.core.thread.ThreadFacade;
import org.fenlario.core.workflow.FlowChainBuilder;
import org.fenlario.header.AbstractService;
import org.fenlario.header.baremetal.chassis.APIBatchCreateBaremetalChassisEvent;
import org.fenlario.header.baremetal.chassis.APIBatchCreateBaremetalChassisMsg;
import org.fenlario.header.baremetal.chassis.APIChangeBaremetalChassisStateEvent;
import org.fenlario.header.baremetal.chassis.APIChangeBaremetalChassisStateMsg;
import org.fenlario.header.baremetal.chassis.APICreateBaremetalChassisEvent;
import org.fenlario.header.baremetal.chassis.APICreateBaremetalChassisMsg;
import org.fenlario.header.baremetal.chassis.APIDeleteBaremetalChassisEvent;
import org.fenlario.header.baremetal.chassis.APIDeleteBaremetalChassisMsg;
import org.fenlario.header.baremetal.chassis.APIGetBaremetalChassisPowerStatusMsg;
import org.fenlario.header.baremetal.chassis.APIGetBaremetalChassisPowerStatusReply;
import org.fenlario.header.baremetal.chassis.APIInspectBaremetalChassisEvent;
import org.fenlario.header.baremetal.chassis.APIInspectBaremetalChassisMsg;
import org.fenlario.header.baremetal.chassis.APIPowerOffBaremetalChassisEvent;
import org.fenlario.header.baremetal.chassis.APIPowerOffBaremetalChassisMsg;
import org.fenlario.header.baremetal.chassis.APIPowerOnBaremetalChassisEvent;
import org.fenlario.header.baremetal.chassis.APIPowerOnBaremetalChassisMsg;
import org.fenlario.header.baremetal.chassis.APIPowerResetBaremetalChassisEvent;
import org.fenlario.header.baremetal.chassis.APIPowerResetBaremetalChassisMsg;
import org.fenlario.header.baremetal.chassis.BaremetalChassisInventory;
import org.fenlario.header.baremetal.chassis.BaremetalChassisState;
import org.fenlario.header.baremetal.chassis.BaremetalChassisStatus;
import org.fenlario.header.baremetal.chassis.BaremetalChassisValidator;
import org.fenlario.header.baremetal.chassis.BaremetalChassisVO;
import org.fenlario.header.baremetal.chassis.BatchCreateBaremetalChassisMsg;
import org.fenlario.header.baremetal.chassis.BatchCreateBaremetalChassisReply;
import org.fenlario.header.baremetal.chassis.CreateBaremetalChassisMsg;
import org.fenlario.header.baremetal.chassis.CreateBaremetalChassisReply;
import org.fenlario.header.baremetal.chassis.CreateBaremetalChassisResult;
import org.fenlario.header.baremetal.chassis.DeleteBaremetalChassisMsg;
import org.fenlario.header.baremetal.chassis.DeleteBaremetalChassisReply;
import org.fenlario.header.baremetal.chassis.InspectBaremetalChassisMsg;
import org.fenlario.header.baremetal.chassis.InspectBaremetalChassisReply;
import org.fenlario.header.baremetal.instance.BaremetalInstanceState;
import org.fenlario.header.baremetal.instance.BaremetalInstanceVO;
import org.fenlario.header.baremetal.instance.BaremetalInstanceVO_;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.Completion;
import org.fenlario.header.core.ReturnValueCompletion;
import org.fenlario.header.core.workflow.FlowChain;
import org.fenlario.header.errorcode.ErrorCode;
import org.fenlario.header.errorcode.OperationFailureException;
import org.fenlario.header.longjob.LongJobConstants;
import org.fenlario.header.longjob.SubmitLongJobMsg;
import org.fenlario.header.message.APIDeleteMessage;
import org.fenlario.header.message.APIMessage;
import org.fenlario.header.message.Message;
import org.fenlario.utils.Utils;
import org.fenlario.utils.gson.JSONObjectUtil;
import org.fenlario.utils.logging.CLogger;
import org.springframework.beans.factory.annotation.Autowired;

import static org.fenlario.core.Platform.operr;

/**
 * The chassis service: adds chassis (behind the licence check), changes their state, powers them
 * through their BMC over IPMI, boots them from PXE for hardware discovery and deletes them. The
 * handlers build and run the class's pieces ($2 ... $24), which hold the rest of its logic.
 */
public class BaremetalChassisManagerImpl extends AbstractService {
    static final CLogger logger = Utils.getLogger(BaremetalChassisManagerImpl.class);
    /**
     * Used for getId and for the local messages this service sends itself; the chassis cascade
     * extension routes deletes to the same id.
     */
    static final String SERVICE_ID = "baremetal.chassis";
    /** The default BMC port, when a create names none. */
    static final int DEFAULT_IPMI_PORT = 623;
    /** The hardware-info check runs this often; its piece counts in the same steps. */
    static final long CHECK_HW_INFO_INTERVAL = TimeUnit.SECONDS.toMillis(10);

    @Autowired
    CloudBus bus;
    @Autowired
    DatabaseFacade dbf;
    @Autowired
    ThreadFacade thdf;
    @Autowired
    CascadeFacade casf;
    /**
     * Read by the deletion pieces $3, $4, $5 and $6, which reach it through the manager.
     */
    @Autowired
    LicenseManager licMgr;
    @Autowired
    BaremetalChassisValidator chassisValidator;

    @Override
    public String getId() {
        return bus.makeLocalServiceId(SERVICE_ID);
    }

    @Override
    public boolean start() {
        return true;
    }

    @Override
    public boolean stop() {
        return true;
    }

    @Override
    public void handleMessage(Message msg) {
        // Local messages are mostly ones this service sends itself, such as the create that each
        // API or batch create turns into.
        if (msg instanceof APIMessage) {
            handleApiMessage((APIMessage) msg);
        } else {
            handleLocalMessage(msg);
        }
    }

    private void handleApiMessage(APIMessage msg) {
        if (msg instanceof APICreateBaremetalChassisMsg) {
            handle((APICreateBaremetalChassisMsg) msg);
        } else if (msg instanceof APIBatchCreateBaremetalChassisMsg) {
            handle((APIBatchCreateBaremetalChassisMsg) msg);
        } else if (msg instanceof APIDeleteBaremetalChassisMsg) {
            handle((APIDeleteBaremetalChassisMsg) msg);
        } else if (msg instanceof APIChangeBaremetalChassisStateMsg) {
            handle((APIChangeBaremetalChassisStateMsg) msg);
        } else if (msg instanceof APIPowerOnBaremetalChassisMsg) {
            handle((APIPowerOnBaremetalChassisMsg) msg);
        } else if (msg instanceof APIPowerOffBaremetalChassisMsg) {
            handle((APIPowerOffBaremetalChassisMsg) msg);
        } else if (msg instanceof APIPowerResetBaremetalChassisMsg) {
            handle((APIPowerResetBaremetalChassisMsg) msg);
        } else if (msg instanceof APIGetBaremetalChassisPowerStatusMsg) {
            handle((APIGetBaremetalChassisPowerStatusMsg) msg);
        } else if (msg instanceof APIInspectBaremetalChassisMsg) {
            handle((APIInspectBaremetalChassisMsg) msg);
        } else {
            bus.dealWithUnknownMessage(msg);
        }
    }

    private void handleLocalMessage(Message msg) {
        if (msg instanceof CreateBaremetalChassisMsg) {
            handle((CreateBaremetalChassisMsg) msg);
        } else if (msg instanceof BatchCreateBaremetalChassisMsg) {
            handle((BatchCreateBaremetalChassisMsg) msg);
        } else if (msg instanceof InspectBaremetalChassisMsg) {
            handle((InspectBaremetalChassisMsg) msg);
        } else if (msg instanceof DeleteBaremetalChassisMsg) {
            handle((DeleteBaremetalChassisMsg) msg);
        } else {
            bus.dealWithUnknownMessage(msg);
        }
    }

    /**
     * Turns the API create into a local CreateBaremetalChassisMsg so that it goes down the same
     * queued, licence-checked path as batch items; $2 receives the reply together with the event.
     */
    private void handle(APICreateBaremetalChassisMsg msg) {
        APICreateBaremetalChassisEvent evt = new APICreateBaremetalChassisEvent(msg.getId());
        CreateBaremetalChassisMsg cmsg = new CreateBaremetalChassisMsg();
        cmsg.setResourceUuid(msg.getResourceUuid());
        cmsg.setName(msg.getName());
        cmsg.setDescription(msg.getDescription());
        cmsg.setIpmiAddress(msg.getIpmiAddress());
        cmsg.setIpmiPort(msg.getIpmiPort());
        cmsg.setIpmiUsername(msg.getIpmiUsername());
        cmsg.setIpmiPassword(msg.getIpmiPassword());
        bus.makeLocalServiceId(cmsg, SERVICE_ID);
        bus.send(cmsg, new BaremetalChassisManagerImpl$2(this, msg, new AsyncBackup[0], evt));
    }

    /**
     * Deletes through the cascade: check then delete (permissive), or force delete (enforcing);
     * the chassis's own extension sends the DeleteBaremetalChassisMsg.
     */
    private void handle(APIDeleteBaremetalChassisMsg msg) {
        APIDeleteBaremetalChassisEvent evt = new APIDeleteBaremetalChassisEvent(msg.getId());
        BaremetalChassisVO bmc = dbf.findByUuid(msg.getUuid(), BaremetalChassisVO.class);
        // A chassis that is already gone counts as deleted.
        if (bmc == null) {
            bus.publish(evt);
            return;
        }

        String issuer = BaremetalChassisVO.class.getSimpleName();
        // A single-element snapshot taken before deletion; every step and the done handler get
        // this same list as the cascade context.
        List<BaremetalChassisInventory> ctx = Arrays.asList(BaremetalChassisInventory.valueOf(bmc));
        FlowChain chain = FlowChainBuilder.newSimpleFlowChain();
        chain.setName(String.format("delete-baremetal-chassis-%s", msg.getUuid()));
        // Permissive runs a check and then a delete. Any other mode goes straight to force delete.
        if (msg.getDeletionMode() == APIDeleteMessage.DeletionMode.Permissive) {
            chain.then(new BaremetalChassisManagerImpl$3(this, issuer, ctx))
                    .then(new BaremetalChassisManagerImpl$4(this, issuer, ctx));
        } else {
            chain.then(new BaremetalChassisManagerImpl$5(this, issuer, ctx));
        }
        // Both handlers get the API message as their async backup and the event to publish.
        chain.done(new BaremetalChassisManagerImpl$6(this, msg, new AsyncBackup[0], issuer, ctx, evt))
                .error(new BaremetalChassisManagerImpl$7(this, msg, new AsyncBackup[0], evt))
                .start();
    }

    private void handle(APIChangeBaremetalChassisStateMsg msg) {
        APIChangeBaremetalChassisStateEvent evt = new APIChangeBaremetalChassisStateEvent(msg.getId());
        // The state change runs as a task in the thread facade's queue ($8) rather than on the
        // message thread.
        thdf.chainSubmit(new BaremetalChassisManagerImpl$8(this, msg, new AsyncBackup[0], msg, evt));
    }

    private void handle(APIPowerOnBaremetalChassisMsg msg) {
        APIPowerOnBaremetalChassisEvent evt = new APIPowerOnBaremetalChassisEvent(msg.getId());
        BaremetalChassisVO bmc = dbf.findByUuid(msg.getChassisUuid(), BaremetalChassisVO.class);
        // The power helpers run ipmitool synchronously, so $9 has its outcome before this handler
        // returns.
        powerOnBaremetalChassis(bmc, new BaremetalChassisManagerImpl$9(this, msg, new AsyncBackup[0], msg, evt));
    }

    private void handle(APIPowerOffBaremetalChassisMsg msg) {
        APIPowerOffBaremetalChassisEvent evt = new APIPowerOffBaremetalChassisEvent(msg.getId());
        BaremetalChassisVO bmc = dbf.findByUuid(msg.getChassisUuid(), BaremetalChassisVO.class);
        powerOffBaremetalChassis(bmc, new BaremetalChassisManagerImpl$10(this, msg, new AsyncBackup[0], msg, evt));
    }

    private void handle(APIPowerResetBaremetalChassisMsg msg) {
        APIPowerResetBaremetalChassisEvent evt = new APIPowerResetBaremetalChassisEvent(msg.getId());
        BaremetalChassisVO bmc = dbf.findByUuid(msg.getChassisUuid(), BaremetalChassisVO.class);
        powerResetBaremetalChassis(bmc, new BaremetalChassisManagerImpl$11(this, msg, new AsyncBackup[0], evt));
    }

    private void handle(APIGetBaremetalChassisPowerStatusMsg msg) {
        APIGetBaremetalChassisPowerStatusReply reply = new APIGetBaremetalChassisPowerStatusReply();
        BaremetalChassisVO bmc = dbf.findByUuid(msg.getChassisUuid(), BaremetalChassisVO.class);
        try {
            // The BMC answers "Chassis Power is on" or "Chassis Power is off".
            String out = ipmitool(bmc, "chassis", "power", "status");
            // lastIndexOf finds the space before the last word, so "Chassis Power is off" gives
            // "off". Output with no space gives -1 and therefore the whole text.
            reply.setStatus(out.substring(out.lastIndexOf(' ') + 1));
        } catch (OperationFailureException e) {
            // The reply is sent either way, carrying the error when ipmitool failed.
            reply.setError(e.getErrorCode());
        }
        bus.reply(msg, reply);
    }

    private void handle(APIInspectBaremetalChassisMsg msg) {
        APIInspectBaremetalChassisEvent evt = new APIInspectBaremetalChassisEvent(msg.getId());
        InspectBaremetalChassisMsg imsg = new InspectBaremetalChassisMsg();
        imsg.setUuid(msg.getUuid());
        bus.makeLocalServiceId(imsg, SERVICE_ID);
        // Inspection goes through a local message, so the API handler and the local one share one
        // path; $12 publishes from its reply.
        bus.send(imsg, new BaremetalChassisManagerImpl$12(this, msg, new AsyncBackup[0], evt));
    }

    private void handle(DeleteBaremetalChassisMsg msg) {
        DeleteBaremetalChassisReply reply = new DeleteBaremetalChassisReply();
        FlowChain chain = FlowChainBuilder.newSimpleFlowChain();
        chain.setName(String.format("delete-baremetal-chassis-%s-and-its-configs", msg.getUuid()));
        // The single step $13 removes the chassis and its configs, and $14 or $15 replies,
        // depending on how the chain ends.
        chain.then(new BaremetalChassisManagerImpl$13(this, msg, reply))
                .done(new BaremetalChassisManagerImpl$14(this, msg, new AsyncBackup[0], msg, reply))
                .error(new BaremetalChassisManagerImpl$15(this, msg, new AsyncBackup[0], reply, msg))
                .start();
    }

    /**
     * Runs ipmitool against the chassis's BMC and answers its output; a command that fails or
     * outlasts BaremetalChassis.ipmitoolTimeout throws the operation error. The instance part
     * powers its chassis through it too.
     */
    public String ipmitool(BaremetalChassisVO bmc, String... command) {
        // Builds the argument list without a shell. For example, a chassis at host-a, port 623,
        // user admin with a password gives IPMITOOL -I lanplus -H host-a -p 623 -U admin -P and
        // the password, then the command words, such as chassis power status.
        List<String> cmd = new ArrayList<>(Arrays.asList(BaremetalChassisGlobalProperty.IPMITOOL, "-I", "lanplus",
                "-H", bmc.getIpmiAddress(), "-p", String.valueOf(bmc.getIpmiPort())));
        // A null username or password leaves its flag out entirely, so a BMC without credentials
        // is called with neither -U nor -P.
        if (bmc.getIpmiUsername() != null) {
            cmd.addAll(Arrays.asList("-U", bmc.getIpmiUsername()));
        }
        if (bmc.getIpmiPassword() != null) {
            cmd.addAll(Arrays.asList("-P", bmc.getIpmiPassword()));
        }
        cmd.addAll(Arrays.asList(command));
        // Only the command words go into error messages, without the address flags or the
        // password.
        String what = String.join(" ", command);
        try {
            // Merging stderr into stdout puts ipmitool's error text into out, so the failure
            // message below can quote it.
            Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
            // Blocks the calling thread for up to the timeout. The process is killed before the
            // error is thrown, so a timed-out command does not keep running.
            if (!p.waitFor(BaremetalChassisGlobalProperty.IPMITOOL_TIMEOUT, TimeUnit.SECONDS)) {
                p.destroyForcibly();
                throw new OperationFailureException(operr("ipmitool %s timed out on baremetal chassis[uuid:%s, ipmi:%s:%s]",
                        what, bmc.getUuid(), bmc.getIpmiAddress(), bmc.getIpmiPort()));
            }
            // Trimmed so that a trailing newline does not become part of the last word parsed by
            // the power-status handler.
            String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8).trim();
            // exitValue can be read here only because waitFor has already seen the process end.
            if (p.exitValue() != 0) {
                throw new OperationFailureException(operr("failed to run ipmitool %s on baremetal chassis[uuid:%s, ipmi:%s:%s]: %s",
                        what, bmc.getUuid(), bmc.getIpmiAddress(), bmc.getIpmiPort(), out));
            }
            return out;
        } catch (IOException e) {
            throw new OperationFailureException(operr("cannot run ipmitool[%s]: %s", BaremetalChassisGlobalProperty.IPMITOOL, e.getMessage()));
        } catch (InterruptedException e) {
            // Restores the interrupt flag that waitFor cleared, so callers further up can still
            // see it.
            Thread.currentThread().interrupt();
            throw new OperationFailureException(operr("interrupted while running ipmitool %s", what));
        }
    }

    /**
     * Synchronous: the completion is called before this method returns, and its fail gets the
     * exception's error code unchanged.
     */
    private void chassisPower(BaremetalChassisVO bmc, String action, Completion completion) {
        try {
            ipmitool(bmc, "chassis", "power", action);
        } catch (OperationFailureException e) {
            completion.fail(e.getErrorCode());
            return;
        }
        logger.debug(String.format("baremetal chassis[uuid:%s] power %s", bmc.getUuid(), action));
        completion.success();
    }

    void powerOnBaremetalChassis(BaremetalChassisVO bmc, Completion completion) {
        chassisPower(bmc, "on", completion);
    }

    void powerOffBaremetalChassis(BaremetalChassisVO bmc, Completion completion) {
        chassisPower(bmc, "off", completion);
    }

    void powerResetBaremetalChassis(BaremetalChassisVO bmc, Completion completion) {
        chassisPower(bmc, "reset", completion);
    }

    /**
     * Writes a new chassis (Enabled, its hardware info unknown) and boots it from PXE so that it
     * reports its hardware info; the boot's outcome is only logged.
     */
    BaremetalChassisVO createBaremetalChassisVO(CreateBaremetalChassisMsg msg) {
        BaremetalChassisVO vo = new BaremetalChassisVO();
        // A resource uuid chosen by the caller is kept; otherwise a new one is made.
        vo.setUuid(msg.getResourceUuid() == null ? Platform.getUuid() : msg.getResourceUuid());
        vo.setName(msg.getName());
        vo.setDescription(msg.getDescription());
        vo.setIpmiAddress(msg.getIpmiAddress());
        // A create that names no port gets 623.
        vo.setIpmiPort(msg.getIpmiPort() == null ? DEFAULT_IPMI_PORT : msg.getIpmiPort());
        vo.setIpmiUsername(msg.getIpmiUsername());
        vo.setIpmiPassword(msg.getIpmiPassword());
        vo.setState(BaremetalChassisState.Enabled);
        vo.setStatus(BaremetalChassisStatus.HardwareInfoUnknown);
        // Uses the refreshed row, so getHardwareInfo and the caller see the values as they were
        // stored.
        vo = dbf.persistAndRefresh(vo);

        // getHardwareInfo runs its ipmitool calls before this method returns, so the create waits
        // for the PXE boot command and the reset, though not for the hardware info itself.
        getHardwareInfo(vo, new BaremetalChassisManagerImpl$16(this, msg, new AsyncBackup[0], msg));
        return vo;
    }

    /**
     * Sets the chassis to boot from PXE and resets its power; once it is rebooting, the
     * hardware-info check starts.
     */
    void getHardwareInfo(BaremetalChassisVO bmc, Completion completion) {
        try {
            // The boot device is set before the reset, so the reset boots the chassis from PXE; a
            // failure here stops the process before any reset.
            ipmitool(bmc, "chassis", "bootdev", "pxe");
        } catch (OperationFailureException e) {
            completion.fail(e.getErrorCode());
            return;
        }
        powerResetBaremetalChassis(bmc, new Completion(completion) {
            @Override
            public void success() {
                // Polling starts only after a successful reset, and the completion is called once
                // the timer is scheduled, not when the info arrives.
                checkHwInfo(bmc.getUuid());
                completion.success();
            }

            @Override
            public void fail(ErrorCode errorCode) {
                completion.fail(errorCode);
            }
        });
    }

    /**
     * Polls every ten seconds for the chassis's hardware info, until it arrives or
     * BaremetalChassis.hardwareInfoTimeout has passed.
     */
    void checkHwInfo(String chassisUuid) {
        // One daemon Timer thread per check, named with the chassis uuid, so it never keeps the
        // JVM alive; $18 gets the timer along with the deadline.
        Timer timer = new Timer(String.format("check-hardware-info-of-baremetal-chassis-%s", chassisUuid), true);
        // The timeout is in seconds and is turned into milliseconds: the default 600 gives 600000
        // ms, about 60 runs at the 10000 ms period.
        long expiredTime = TimeUnit.SECONDS.toMillis(BaremetalChassisGlobalProperty.HARDWARE_INFO_TIMEOUT);
        // The first run has no delay; after that, one runs every CHECK_HW_INFO_INTERVAL.
        timer.schedule(new BaremetalChassisManagerImpl$18(this, 0, chassisUuid, timer, expiredTime), 0, CHECK_HW_INFO_INTERVAL);
    }

    /**
     * The batch runs as a long job (BatchCreateBaremetalChassisJob), which sends the
     * BatchCreateBaremetalChassisMsg back here.
     */
    private void handle(APIBatchCreateBaremetalChassisMsg msg) {
        APIBatchCreateBaremetalChassisEvent evt = new APIBatchCreateBaremetalChassisEvent(msg.getId());
        BatchCreateBaremetalChassisMsg bmsg = new BatchCreateBaremetalChassisMsg();
        // The API's chassis list is passed on as it came, still as text; the long job carries it
        // as the JSON form of this message.
        bmsg.setBaremetalChassisInfo(msg.getBaremetalChassisInfo());

        SubmitLongJobMsg smsg = new SubmitLongJobMsg();
        smsg.setName("batch-create-baremetal-chassis");
        smsg.setApiId(msg.getId());
        // The job is named after the API message class, and its data is the serialised batch
        // message.
        smsg.setJobName(msg.getClass().getSimpleName());
        smsg.setJobData(JSONObjectUtil.toJsonString(bmsg));
        bus.makeLocalServiceId(smsg, LongJobConstants.SERVICE_ID);
        bus.send(smsg, new BaremetalChassisManagerImpl$19(this, msg, new AsyncBackup[0], evt));
    }

    /**
     * Creates are queued under one signature, so that no two pass the licence check at once.
     */
    private void handle(CreateBaremetalChassisMsg msg) {
        // The reply is made here and filled in by $20 when the queued create finishes.
        thdf.chainSubmit(new BaremetalChassisManagerImpl$20(this, msg, new AsyncBackup[0], msg, new CreateBaremetalChassisReply()));
    }

    private void handle(BatchCreateBaremetalChassisMsg msg) {
        BatchCreateBaremetalChassisReply reply = new BatchCreateBaremetalChassisReply();
        // $21 gets the list of per-item results and sends the reply.
        batchCreateBaremetalChassis(msg, new BaremetalChassisManagerImpl$21(this, msg, new AsyncBackup[0], reply, msg));
    }

    private void handle(InspectBaremetalChassisMsg msg) {
        InspectBaremetalChassisReply reply = new InspectBaremetalChassisReply();
        BaremetalChassisVO bmc = dbf.findByUuid(msg.getUuid(), BaremetalChassisVO.class);
        // Inspection reuses the PXE boot path of create; $22 gets the chassis and the reply to
        // fill in.
        getHardwareInfo(bmc, new BaremetalChassisManagerImpl$22(this, msg, new AsyncBackup[0], reply, bmc, msg));
    }

    /**
     * Sends one CreateBaremetalChassisMsg per item of the batch; each answer becomes a result, so
     * one failed item does not stop the others.
     */
    private void batchCreateBaremetalChassis(BatchCreateBaremetalChassisMsg msg, ReturnValueCompletion<List<CreateBaremetalChassisResult>> completion) {
        // The batch text is a JSON array of create messages: an array of two objects gives two
        // sends, and an empty array gives a While with nothing to run.
        List<CreateBaremetalChassisMsg> cmsgs = Arrays.asList(JSONObjectUtil.toObject(msg.getBaremetalChassisInfo(), CreateBaremetalChassisMsg[].class));
        // Synchronized because the $23 callbacks add results as replies arrive, possibly on
        // several threads at once.
        List<CreateBaremetalChassisResult> results = Collections.synchronizedList(new ArrayList<>());
        new While<>(cmsgs).all((cmsg, whileCompletion) -> {
            bus.makeLocalServiceId(cmsg, SERVICE_ID);
            // Each item goes to this service as an ordinary create, so it is queued and
            // licence-checked like a single create.
            bus.send(cmsg, new BaremetalChassisManagerImpl$23(this, whileCompletion, new AsyncBackup[0], cmsg, results, whileCompletion));
        }).run(new BaremetalChassisManagerImpl$24(this, completion, new AsyncBackup[0], results, completion));
    }

    /**
     * Answers the licence's refusal when the licence does not cover bare metal, else null.
     */
    ErrorCode checkBaremetalLicense(CreateBaremetalChassisMsg msg) {
        // Decided by the "baremetal" module of the licence alone; a null answer means the create
        // may go on.
        return licMgr.checkModule("baremetal");
    }

    /**
     * Sets the state of the bare metal instance on the chassis, if one is there.
     */
    void updateBaremetalInstanceState(String chassisUuid, BaremetalInstanceState state) {
        // One update by chassis uuid. When no instance is on the chassis it changes zero rows and
        // raises no error.
        SQL.New(BaremetalInstanceVO.class).eq(BaremetalInstanceVO_.chassisUuid, chassisUuid)
                .set(BaremetalInstanceVO_.state, state).update();
    }
}
