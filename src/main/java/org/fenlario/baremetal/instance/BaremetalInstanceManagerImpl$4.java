/*
 * Runs inside the share-flow chain that the create handler starts, so its flows share the fields
 * msg, evt and vo. setup parses the NIC configs once, then adds the flows in run order. The done
 * handler publishes evt with the reloaded inventory, and the error handler publishes it with the
 * error. vo is set by the row-creating flow and read by every later step, so the start flow and
 * the done handler both depend on that flow having run.
 */
package org.fenlario.baremetal.instance;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.fenlario.core.cloudbus.CloudBusCallBack;
import org.fenlario.core.workflow.ShareFlow;
import org.fenlario.header.baremetal.instance.APICreateBaremetalInstanceEvent;
import org.fenlario.header.baremetal.instance.APICreateBaremetalInstanceMsg;
import org.fenlario.header.baremetal.instance.BaremetalInstanceInventory;
import org.fenlario.header.baremetal.instance.BaremetalInstanceVO;
import org.fenlario.header.baremetal.instance.StartBaremetalInstanceMsg;
import org.fenlario.header.baremetal.network.BaremetalNicInfoStruct;
import org.fenlario.header.core.workflow.Flow;
import org.fenlario.header.core.workflow.FlowDoneHandler;
import org.fenlario.header.core.workflow.FlowErrorHandler;
import org.fenlario.header.core.workflow.FlowRollback;
import org.fenlario.header.core.workflow.FlowTrigger;
import org.fenlario.header.core.workflow.NoRollbackFlow;
import org.fenlario.header.errorcode.ErrorCode;
import org.fenlario.header.message.MessageReply;

import com.google.gson.Gson;

/**
 * Shared-flow chain that creates an instance: the chassis is taken (Allocated), the instance row
 * and its NIC rows are written, then the instance is started, which deploys its OS over PXE. A
 * failure undoes the rows and gives the chassis back (Available).
 */
class BaremetalInstanceManagerImpl$4 extends ShareFlow {
    final BaremetalInstanceManagerImpl manager;
    private final APICreateBaremetalInstanceMsg msg;
    private final APICreateBaremetalInstanceEvent evt;
    /**
     * This stays null until the row-creating flow returns, and that flow's rollback checks it
     * before removing anything.
     */
    BaremetalInstanceVO vo;

    BaremetalInstanceManagerImpl$4(BaremetalInstanceManagerImpl manager, APICreateBaremetalInstanceMsg msg,
            APICreateBaremetalInstanceEvent evt) {
        this.manager = manager;
        this.msg = msg;
        this.evt = evt;
    }

    @Override
    public void setup() {
        // nicCfgs is a JSON string. A null value gives an empty list, so the instance is written
        // with no NIC rows. The type from $4$1 tells Gson the element type of the list.
        List<BaremetalNicInfoStruct> nics = msg.getNicCfgs() == null ? new ArrayList<>()
                : new Gson().fromJson(msg.getNicCfgs(), new BaremetalInstanceManagerImpl$4$1(this).getType());

        flow(new BaremetalInstanceManagerImpl$4$2(this, msg));

        flow(new Flow() {
            String __name__ = "create-baremetal-instance-vo";

            @Override
            public void run(FlowTrigger trigger, Map data) {
                // Storing the row in the shared field is what lets the start flow, the rollback
                // and the done handler find it.
                vo = manager.createBaremetalInstanceVO(msg, nics);
                trigger.next();
            }

            @Override
            public void rollback(FlowRollback trigger, Map data) {
                if (vo != null) {
                    manager.removeBaremetalInstanceVO(vo.getUuid());
                }
                trigger.rollback();
            }
        });

        // A failed start has nothing of its own to undo. Failing the trigger rolls back the flows
        // before it, so the new instance and NIC rows are removed.
        flow(new NoRollbackFlow() {
            String __name__ = "start-baremetal-instance";

            @Override
            public void run(FlowTrigger trigger, Map data) {
                StartBaremetalInstanceMsg smsg = new StartBaremetalInstanceMsg();
                smsg.setUuid(vo.getUuid());
                manager.bus.makeTargetServiceIdByResourceUuid(smsg, BaremetalInstanceManagerImpl.SERVICE_ID, vo.getUuid());
                manager.bus.send(smsg, new CloudBusCallBack(trigger) {
                    @Override
                    public void run(MessageReply reply) {
                        if (reply.isSuccess()) {
                            trigger.next();
                        } else {
                            trigger.fail(reply.getError());
                        }
                    }
                });
            }
        });

        done(new FlowDoneHandler(msg) {
            @Override
            public void handle(Map data) {
                // The row is reloaded so the published inventory shows what later steps changed,
                // not the copy written at creation.
                evt.setInventory(BaremetalInstanceInventory.valueOf(manager.dbf.reload(vo)));
                manager.bus.publish(evt);
            }
        });

        error(new FlowErrorHandler(msg) {
            @Override
            public void handle(ErrorCode errCode, Map data) {
                // The error goes back in the same event type the caller waits for on success.
                evt.setError(errCode);
                manager.bus.publish(evt);
            }
        });
    }
}
