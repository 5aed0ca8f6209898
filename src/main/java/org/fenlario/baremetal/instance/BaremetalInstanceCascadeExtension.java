/*
 * Joins the cascade framework for instance rows. asyncCascade passes on every action except delete
 * and force delete. handleDeletion acts only when the action's parent issuer is NAME, and it takes
 * the issuer context as the list of instances to remove. For each instance it sends one destroy
 * message through the bus and collects failed replies in a shared list. On success, or on any
 * reply under force, removeInstance removes the rows through the manager and frees the chassis.
 * createActionForChildResource hands the same list on to child resources.
 */
package org.fenlario.baremetal.instance;

import java.util.ArrayList;
import java.util.List;

import org.fenlario.core.asyncbatch.While;
import org.fenlario.core.cascade.AbstractAsyncCascadeExtension;
import org.fenlario.core.cascade.CascadeAction;
import org.fenlario.core.cascade.CascadeConstant;
import org.fenlario.core.cloudbus.CloudBus;
import org.fenlario.core.cloudbus.CloudBusCallBack;
import org.fenlario.core.db.DatabaseFacade;
import org.fenlario.header.baremetal.chassis.BaremetalChassisStatus;
import org.fenlario.header.baremetal.chassis.BaremetalChassisVO;
import org.fenlario.header.baremetal.instance.BaremetalInstanceInventory;
import org.fenlario.header.baremetal.instance.BaremetalInstanceVO;
import org.fenlario.header.baremetal.instance.DestroyBaremetalInstanceMsg;
import org.fenlario.header.core.Completion;
import org.fenlario.header.core.WhileDoneCompletion;
import org.fenlario.header.errorcode.ErrorCodeList;
import org.fenlario.header.message.MessageReply;
import org.fenlario.utils.Utils;
import org.fenlario.utils.logging.CLogger;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * The instance's part in a deletion cascade: delete and force delete destroy each instance of the
 * context (DestroyBaremetalInstanceMsg), then remove its rows and give its chassis back
 * (Available); a force delete does so even when the destroy fails. The check lets every instance
 * go, cleanup has nothing left to do.
 */
public class BaremetalInstanceCascadeExtension extends AbstractAsyncCascadeExtension {
    private static final CLogger logger = Utils.getLogger(BaremetalInstanceCascadeExtension.class);
    /**
     * This is both the cascade resource name and the only issuer this extension answers to.
     * deleteBaremetalInstance builds its issuer the same way, so the two must stay equal.
     */
    private static final String NAME = BaremetalInstanceVO.class.getSimpleName();

    @Autowired
    private CloudBus bus;
    @Autowired
    private DatabaseFacade dbf;
    @Autowired
    private BaremetalInstanceManagerImpl instanceMgr;

    @Override
    public void asyncCascade(CascadeAction action, Completion completion) {
        if (action.isActionCode(CascadeConstant.DELETION_DELETE_CODE, CascadeConstant.DELETION_FORCE_DELETE_CODE)) {
            handleDeletion(action, completion);
        } else {
            completion.success();
        }
    }

    /**
     * Worked case: three instances, and the second destroy fails. Under delete, the first and
     * third are removed, the second keeps its rows and chassis status, and the cascade fails with
     * that error. Under force, all three are removed and the cascade succeeds.
     */
    private void handleDeletion(CascadeAction action, Completion completion) {
        List<BaremetalInstanceInventory> invs = instancesFromAction(action);
        // An action from another issuer gives null, and an empty list has nothing to destroy; both
        // cases finish at once.
        if (invs == null || invs.isEmpty()) {
            completion.success();
            return;
        }

        boolean force = action.isActionCode(CascadeConstant.DELETION_FORCE_DELETE_CODE);
        ErrorCodeList errors = new ErrorCodeList();
        new While<>(invs).all((inv, whileCompletion) -> {
            DestroyBaremetalInstanceMsg msg = new DestroyBaremetalInstanceMsg();
            msg.setUuid(inv.getUuid());
            bus.makeTargetServiceIdByResourceUuid(msg, BaremetalInstanceManagerImpl.SERVICE_ID, inv.getUuid());
            bus.send(msg, new CloudBusCallBack(whileCompletion) {
                @Override
                public void run(MessageReply reply) {
                    if (!reply.isSuccess()) {
                        logger.warn(String.format("failed to destroy baremetal instance[uuid:%s]: %s", inv.getUuid(), reply.getError()));
                        // Replies may be handled on different threads, so additions to the shared
                        // list are serialized on it.
                        synchronized (errors) {
                            errors.getCauses().add(reply.getError());
                        }
                    }
                    // removeInstance runs before done, so the rows are already gone when the loop
                    // reports completion.
                    if (reply.isSuccess() || force) {
                        removeInstance(inv);
                    }
                    // This is called on every reply, failed or not; without it the loop, and so
                    // the cascade, would never finish.
                    whileCompletion.done();
                }
            });
        }).run(new WhileDoneCompletion(completion) {
            @Override
            public void done(ErrorCodeList errorCodeList) {
                // Only the list filled above decides the outcome; the loop's own errorCodeList is
                // not read. Its first cause is the first failed reply to arrive, which need not be
                // the first instance in the list.
                if (!force && !errors.getCauses().isEmpty()) {
                    completion.fail(errors.getCauses().get(0));
                    return;
                }
                completion.success();
            }
        });
    }

    private void removeInstance(BaremetalInstanceInventory inv) {
        instanceMgr.removeBaremetalInstanceVO(inv.getUuid());
        // With no chassis uuid or no chassis row there is nothing to give back, but the instance
        // rows are removed either way.
        BaremetalChassisVO chassis = inv.getChassisUuid() == null ? null : dbf.findByUuid(inv.getChassisUuid(), BaremetalChassisVO.class);
        if (chassis != null) {
            chassis.setStatus(BaremetalChassisStatus.Available);
            dbf.update(chassis);
        }
    }

    private List<BaremetalInstanceInventory> instancesFromAction(CascadeAction action) {
        if (NAME.equals(action.getParentIssuer())) {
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
        // For a deletion code with this issuer's context, the child gets a copy of the action
        // carrying the same instance list. Any other action returns null, so no child action is
        // made.
        if (CascadeConstant.DELETION_CODES.contains(action.getActionCode())) {
            List<BaremetalInstanceInventory> ctx = instancesFromAction(action);
            if (ctx != null) {
                return action.copy().setParentIssuer(NAME).setParentIssuerContext(ctx);
            }
        }
        return null;
    }
}
