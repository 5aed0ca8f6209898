/*
 * Acts only on cascade actions whose parent issuer is the chassis itself, and reads the chassis
 * inventories from that action's context. Actions handed on to child resources are re-issued under
 * the chassis name with the same context. The deletes run in parallel through While.all. Failures
 * are gathered in a list shared by the reply callbacks, and the first of them fails the whole
 * action, but only after every send has been answered.
 */
package org.fenlario.baremetal.chassis;

import java.util.ArrayList;
import java.util.List;

import org.fenlario.core.asyncbatch.While;
import org.fenlario.core.cascade.AbstractAsyncCascadeExtension;
import org.fenlario.core.cascade.CascadeAction;
import org.fenlario.core.cascade.CascadeConstant;
import org.fenlario.core.cloudbus.CloudBus;
import org.fenlario.core.cloudbus.CloudBusCallBack;
import org.fenlario.header.baremetal.chassis.BaremetalChassisInventory;
import org.fenlario.header.baremetal.chassis.BaremetalChassisVO;
import org.fenlario.header.baremetal.chassis.DeleteBaremetalChassisMsg;
import org.fenlario.header.core.Completion;
import org.fenlario.header.core.WhileDoneCompletion;
import org.fenlario.header.errorcode.ErrorCodeList;
import org.fenlario.header.message.MessageReply;
import org.fenlario.utils.Utils;
import org.fenlario.utils.logging.CLogger;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * The chassis's part in a deletion cascade: the check lets every chassis go, delete and force
 * delete send one DeleteBaremetalChassisMsg per chassis in the context, cleanup has nothing left
 * to do. No other resource kind is a parent of the chassis.
 */
public class BaremetalChassisCascadeExtension extends AbstractAsyncCascadeExtension {
    private static final CLogger logger = Utils.getLogger(BaremetalChassisCascadeExtension.class);
    /**
     * Serves both as this extension's resource name and as the issuer it matches. The chassis
     * manager starts its cascades with the same simple class name, so the two must stay equal.
     */
    private static final String NAME = BaremetalChassisVO.class.getSimpleName();

    @Autowired
    private CloudBus bus;

    @Override
    public void asyncCascade(CascadeAction action, Completion completion) {
        // Only delete and force delete do work; check, cleanup and every other code succeed at
        // once.
        if (action.isActionCode(CascadeConstant.DELETION_DELETE_CODE, CascadeConstant.DELETION_FORCE_DELETE_CODE)) {
            handleDeletion(action, completion);
        } else {
            completion.success();
        }
    }

    private void handleDeletion(CascadeAction action, Completion completion) {
        // Gives null when another resource issued the action, so a cascade started elsewhere
        // deletes no chassis here.
        List<BaremetalChassisInventory> invs = chassisFromAction(action);
        if (invs == null || invs.isEmpty()) {
            completion.success();
            return;
        }

        ErrorCodeList errors = new ErrorCodeList();
        // While.all sends to every chassis without waiting, and the reply callbacks may run on
        // different threads; that is why the additions to errors are synchronized.
        new While<>(invs).all((inv, whileCompletion) -> {
            DeleteBaremetalChassisMsg msg = new DeleteBaremetalChassisMsg();
            msg.setUuid(inv.getUuid());
            // Routed by the chassis uuid to the chassis service instance that owns that resource.
            bus.makeTargetServiceIdByResourceUuid(msg, "baremetal.chassis", inv.getUuid());
            bus.send(msg, new CloudBusCallBack(whileCompletion) {
                @Override
                public void run(MessageReply reply) {
                    if (!reply.isSuccess()) {
                        synchronized (errors) {
                            errors.getCauses().add(reply.getError());
                        }
                    }
                    // done is called on failure too, so one failed chassis neither stops nor hangs
                    // the others.
                    whileCompletion.done();
                }
            });
        }).run(new WhileDoneCompletion(completion) {
            @Override
            public void done(ErrorCodeList errorCodeList) {
                if (!errors.getCauses().isEmpty()) {
                    logger.warn(String.format("failed to delete baremetal chassis: %s", errors.getCauses()));
                    completion.fail(errors.getCauses().get(0));
                    return;
                }
                completion.success();
            }
        });
    }

    private List<BaremetalChassisInventory> chassisFromAction(CascadeAction action) {
        if (NAME.equals(action.getParentIssuer())) {
            // The context is returned as a list of chassis inventories without a check; whoever
            // issues under this name must put that list there.
            return action.getParentIssuerContext();
        }
        return null;
    }

    @Override
    public List<String> getEdgeNames() {
        return new ArrayList<>();
    }

    @Override
    public String getCascadeResourceName() {
        return NAME;
    }

    @Override
    public CascadeAction createActionForChildResource(CascadeAction action) {
        // Non-deletion codes, or an issuer other than the chassis, give null, which creates no
        // child action. Deletion codes pass on a copy that carries the same chassis list.
        if (CascadeConstant.DELETION_CODES.contains(action.getActionCode())) {
            List<BaremetalChassisInventory> ctx = chassisFromAction(action);
            if (ctx != null) {
                return action.copy().setParentIssuer(NAME).setParentIssuerContext(ctx);
            }
        }
        return null;
    }
}
