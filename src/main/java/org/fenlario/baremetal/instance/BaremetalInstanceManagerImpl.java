/*
 * Serves as the bus service for bare metal instances. handleMessage sends each instance message to
 * a fresh BaremetalInstanceBase, and sends API messages to the create and destroy handlers. Create
 * runs the $4 share-flow chain, and destroy goes through deleteBaremetalInstance and its cascade
 * chain. The HTTP paths registered in start parse JSON bodies into the command classes and queue
 * tasks on the thread facade. The flows and the cascade extension call createBaremetalInstanceVO
 * and removeBaremetalInstanceVO to write and remove rows, and the two PXE lookups read the boot
 * NIC.
 */
package org.fenlario.baremetal.instance;

import java.util.Arrays;
import java.util.List;

import org.fenlario.core.Platform;
import org.fenlario.core.cascade.CascadeFacade;
import org.fenlario.core.cloudbus.CloudBus;
import org.fenlario.core.cloudbus.MessageSafe;
import org.fenlario.core.db.DatabaseFacade;
import org.fenlario.core.db.Q;
import org.fenlario.core.db.SQLBatch;
import org.fenlario.core.host.RestFront;
import org.fenlario.core.thread.ThreadFacade;
import org.fenlario.core.workflow.FlowChainBuilder;
import org.fenlario.header.AbstractService;
import org.fenlario.header.baremetal.instance.APICreateBaremetalInstanceEvent;
import org.fenlario.header.baremetal.instance.APICreateBaremetalInstanceMsg;
import org.fenlario.header.baremetal.instance.APIDestroyBaremetalInstanceEvent;
import org.fenlario.header.baremetal.instance.APIDestroyBaremetalInstanceMsg;
import org.fenlario.header.baremetal.instance.BaremetalInstanceInventory;
import org.fenlario.header.baremetal.instance.BaremetalInstanceMessage;
import org.fenlario.header.baremetal.instance.BaremetalInstanceState;
import org.fenlario.header.baremetal.instance.BaremetalInstanceStatus;
import org.fenlario.header.baremetal.instance.BaremetalInstanceVO;
import org.fenlario.header.baremetal.network.BaremetalNicInfoStruct;
import org.fenlario.header.baremetal.network.BaremetalNicVO;
import org.fenlario.header.baremetal.network.BaremetalNicVO_;
import org.fenlario.header.baremetal.network.BaremetalVlanNicVO;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.Completion;
import org.fenlario.header.core.workflow.FlowChain;
import org.fenlario.header.errorcode.ErrorCode;
import org.fenlario.header.errorcode.SysErrors;
import org.fenlario.header.message.APIMessage;
import org.fenlario.header.message.Message;
import org.fenlario.utils.Utils;
import org.fenlario.utils.gson.JSONObjectUtil;
import org.fenlario.utils.logging.CLogger;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * The service "baremetal.instance": creates and deletes bare metal instances, hands every message
 * that names an instance to a BaremetalInstanceBase built from its row, and serves the two
 * callbacks of a deploying instance (deploy complete, OS running) on the host's HTTP front. The
 * handlers build and run the class's pieces ($2, $3, $4, $13 ... $15), which hold the rest of its
 * logic.
 */
public class BaremetalInstanceManagerImpl extends AbstractService {
    static final CLogger logger = Utils.getLogger(BaremetalInstanceManagerImpl.class);
    public static final String SERVICE_ID = "baremetal.instance";

    /**
     * These fields are package-visible because the class's pieces, such as $4, reach them through
     * the manager reference.
     */
    @Autowired
    CloudBus bus;
    @Autowired
    DatabaseFacade dbf;
    @Autowired
    ThreadFacade thdf;
    @Autowired
    CascadeFacade casf;
    @Autowired
    RestFront restFront;

    @Override
    public String getId() {
        return bus.makeLocalServiceId(SERVICE_ID);
    }

    /**
     * Registers the paths a deploying instance calls back on.
     */
    @Override
    public boolean start() {
        // Each handler returns null, so the caller gets no body back; the work is only queued.
        restFront.registerPathHandler(BaremetalInstanceCommands.NOTIFY_DEPLOY_COMPLETE_PATH, body -> {
            handle(JSONObjectUtil.toObject(body, BaremetalInstanceCommands.NotifyDeployCompleteCmd.class));
            return null;
        });
        restFront.registerPathHandler(BaremetalInstanceCommands.NOTIFY_OS_RUNNING_PATH, body -> {
            handle(JSONObjectUtil.toObject(body, BaremetalInstanceCommands.NotifyOSRunningCmd.class));
            return null;
        });
        return true;
    }

    @Override
    public boolean stop() {
        return true;
    }

    @Override
    @MessageSafe
    public void handleMessage(Message msg) {
        // Instance messages are tested first, so a message that is both an instance message and an
        // API message goes to the instance base.
        if (msg instanceof BaremetalInstanceMessage) {
            passThrough((BaremetalInstanceMessage) msg);
        } else if (msg instanceof APIMessage) {
            handleApiMessage((APIMessage) msg);
        } else {
            bus.dealWithUnknownMessage(msg);
        }
    }

    /**
     * A new base is built from the current row for every message, so no instance state is kept
     * here between messages.
     */
    private void passThrough(BaremetalInstanceMessage msg) {
        BaremetalInstanceVO vo = dbf.findByUuid(msg.getBaremetalInstanceUuid(), BaremetalInstanceVO.class);
        if (vo == null) {
            // An unknown or deleted uuid is answered with RESOURCE_NOT_FOUND, and no base is
            // built.
            bus.replyErrorByMessageType((Message) msg, Platform.err(SysErrors.RESOURCE_NOT_FOUND,
                    "cannot find baremetal instance[uuid:%s], it may have been deleted", msg.getBaremetalInstanceUuid()));
            return;
        }
        new BaremetalInstanceBase(vo).handleMessage((Message) msg);
    }

    private void handleApiMessage(APIMessage msg) {
        if (msg instanceof APICreateBaremetalInstanceMsg) {
            handle((APICreateBaremetalInstanceMsg) msg);
        } else if (msg instanceof APIDestroyBaremetalInstanceMsg) {
            handle((APIDestroyBaremetalInstanceMsg) msg);
        } else {
            bus.dealWithUnknownMessage(msg);
        }
    }

    private void handle(APICreateBaremetalInstanceMsg msg) {
        APICreateBaremetalInstanceEvent evt = new APICreateBaremetalInstanceEvent(msg.getId());
        // A share-flow chain lets the flows of $4 share its fields, and the chain name carries the
        // chassis uuid.
        FlowChain chain = FlowChainBuilder.newShareFlowChain();
        chain.setName(String.format("create-baremetal-instance-on-chassis-%s", msg.getChassisUuid()));
        chain.then(new BaremetalInstanceManagerImpl$4(this, msg, evt)).start();
    }

    private void handle(APIDestroyBaremetalInstanceMsg msg) {
        APIDestroyBaremetalInstanceEvent evt = new APIDestroyBaremetalInstanceEvent(msg.getId());
        BaremetalInstanceVO vo = dbf.findByUuid(msg.getUuid(), BaremetalInstanceVO.class);
        // an instance that is already gone counts as deleted
        if (vo == null) {
            bus.publish(evt);
            return;
        }

        // Success and failure both publish evt, so the caller gets one event either way, with the
        // error set on failure.
        deleteBaremetalInstance(vo, new Completion(msg) {
            @Override
            public void success() {
                bus.publish(evt);
            }

            @Override
            public void fail(ErrorCode errorCode) {
                evt.setError(errorCode);
                bus.publish(evt);
            }
        });
    }

    /**
     * Deletes through the force-delete cascade, where BaremetalInstanceCascadeExtension destroys
     * the instance and removes its rows; the cleanup cascade follows.
     */
    void deleteBaremetalInstance(BaremetalInstanceVO vo, Completion completion) {
        // This must equal the cascade extension's resource name, or its handleDeletion finds no
        // context and destroys nothing.
        String issuer = BaremetalInstanceVO.class.getSimpleName();
        // The context is a one-element list, so the cascade acts on this instance only.
        List<BaremetalInstanceInventory> ctx = BaremetalInstanceInventory.valueOf(Arrays.asList(vo));
        FlowChain chain = FlowChainBuilder.newSimpleFlowChain();
        chain.setName(String.format("delete-baremetal-instance-%s", vo.getUuid()));
        // $13 gets the issuer and context for the cascade, and its completion $13$1 moves the
        // chain on or fails it. The done and error pieces hold the caller's completion.
        chain.then(new BaremetalInstanceManagerImpl$13(this, issuer, ctx))
                .done(new BaremetalInstanceManagerImpl$14(this, completion, new AsyncBackup[0], issuer, ctx, completion))
                .error(new BaremetalInstanceManagerImpl$15(this, completion, new AsyncBackup[0], completion))
                .start();
    }

    /**
     * Deploy complete: queued by the instance uuid, the task removes the PXE configs and the
     * NoVNC proxy, makes the terminal proxy and marks the instance Rebooting and Provisioned.
     */
    private void handle(BaremetalInstanceCommands.NotifyDeployCompleteCmd cmd) {
        thdf.chainSubmit(new BaremetalInstanceManagerImpl$2(this, null, new AsyncBackup[0], cmd));
    }

    private void handle(BaremetalInstanceCommands.NotifyOSRunningCmd cmd) {
        // $3 takes the OS-running command the same way $2 takes the deploy-complete one, with no
        // async backup attached.
        thdf.chainSubmit(new BaremetalInstanceManagerImpl$3(this, null, new AsyncBackup[0], cmd));
    }

    /**
     * The MAC of the NIC the instance boots from.
     */
    String getPxeBootMacAddress(String bmUuid) {
        // This selects the mac of this instance's NIC row that has pxe true.
        // createBaremetalInstanceVO writes false wherever a config leaves pxe unset.
        return Q.New(BaremetalNicVO.class).select(BaremetalNicVO_.mac)
                .eq(BaremetalNicVO_.baremetalInstanceUuid, bmUuid)
                .eq(BaremetalNicVO_.pxe, true)
                .findValue();
    }

    /**
     * The IP address of the NIC the instance boots from.
     */
    String getPxeBootIpAddress(String bmUuid) {
        // This uses the same filter as the MAC lookup but selects ip.
        return Q.New(BaremetalNicVO.class).select(BaremetalNicVO_.ip)
                .eq(BaremetalNicVO_.baremetalInstanceUuid, bmUuid)
                .eq(BaremetalNicVO_.pxe, true)
                .findValue();
    }

    /**
     * Writes a new instance (Stopped, Unprovisioned) with one NIC row per NIC of the message, a
     * VLAN NIC for one with a vlan.
     */
    BaremetalInstanceVO createBaremetalInstanceVO(APICreateBaremetalInstanceMsg msg, List<BaremetalNicInfoStruct> nics) {
        BaremetalInstanceVO vo = new BaremetalInstanceVO();
        // The caller may fix the uuid through resourceUuid; otherwise a new one is generated.
        vo.setUuid(msg.getResourceUuid() == null ? Platform.getUuid() : msg.getResourceUuid());
        vo.setName(msg.getName());
        vo.setDescription(msg.getDescription());
        vo.setChassisUuid(msg.getChassisUuid());
        vo.setClusterUuid(msg.getClusterUuid());
        vo.setImageUuid(msg.getImageUuid());
        vo.setTemplateUuid(msg.getTemplateUuid());
        vo.setUsername(msg.getUsername());
        vo.setPassword(msg.getPassword());
        vo.setState(BaremetalInstanceState.Stopped);
        vo.setStatus(BaremetalInstanceStatus.Unprovisioned);

        // The instance row is persisted before its NIC rows, all within one SQLBatch.
        new SQLBatch() {
            @Override
            protected void scripts() {
                persist(vo);
                for (BaremetalNicInfoStruct s : nics) {
                    // Worked case: config A with no vlan and pxe true, and config B with a vlan
                    // and pxe unset. They give a plain BaremetalNicVO with pxe true and a
                    // BaremetalVlanNicVO with B's vlan and pxe false.
                    BaremetalNicVO nic = s.getVlan() == null ? new BaremetalNicVO() : new BaremetalVlanNicVO();
                    if (s.getVlan() != null) {
                        ((BaremetalVlanNicVO) nic).setVlan(s.getVlan());
                    }
                    // Each NIC gets a fresh uuid; only the instance uuid can come from the
                    // message.
                    nic.setUuid(Platform.getUuid());
                    nic.setBaremetalInstanceUuid(vo.getUuid());
                    nic.setL3NetworkUuid(s.getL3NetworkUuid());
                    nic.setMac(s.getMac());
                    nic.setIp(s.getIp());
                    nic.setNetmask(s.getNetmask());
                    nic.setGateway(s.getGateway());
                    // Boolean.TRUE.equals maps a null pxe to false instead of failing on unboxing.
                    nic.setPxe(Boolean.TRUE.equals(s.getPxe()));
                    persist(nic);
                }
            }
        }.execute();
        return vo;
    }

    /**
     * Removes the instance's NIC rows and its row.
     */
    void removeBaremetalInstanceVO(String bmUuid) {
        // NIC rows are removed before the instance row, so no NIC row is left naming a removed
        // instance if the second removal fails.
        List<BaremetalNicVO> nics = Q.New(BaremetalNicVO.class).eq(BaremetalNicVO_.baremetalInstanceUuid, bmUuid).list();
        dbf.removeCollection(nics, BaremetalNicVO.class);
        dbf.removeByPrimaryKey(bmUuid, BaremetalInstanceVO.class);
    }
}
