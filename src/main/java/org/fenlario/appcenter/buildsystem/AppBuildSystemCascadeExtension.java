/*
 * Takes part in cascaded deletion of app build systems. Delete and force-delete actions whose
 * parent issuer is this resource's name carry a list of build system inventories. Each inventory
 * is removed by sending a BuildSystemDeleteMsg over the cloud bus to the service owning its uuid.
 * Failures are collected in a shared ErrorCodeList while every deletion still runs, and the first
 * collected error fails the cascade step. Child actions reuse the same inventory list.
 */
package org.fenlario.appcenter.buildsystem;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.fenlario.core.asyncbatch.While;
import org.fenlario.core.cascade.AbstractAsyncCascadeExtension;
import org.fenlario.core.cascade.CascadeAction;
import org.fenlario.core.cascade.CascadeConstant;
import org.fenlario.core.cloudbus.CloudBus;
import org.fenlario.core.cloudbus.CloudBusCallBack;
import org.fenlario.core.db.DatabaseFacade;
import org.fenlario.header.buildsystem.AppBuildSystemInventory;
import org.fenlario.header.buildsystem.AppBuildSystemVO;
import org.fenlario.header.buildsystem.BuildSystemDeleteMsg;
import org.fenlario.header.core.Completion;
import org.fenlario.header.core.WhileCompletion;
import org.fenlario.header.core.WhileDoneCompletion;
import org.fenlario.header.errorcode.ErrorCodeList;
import org.fenlario.header.message.MessageReply;
import org.fenlario.utils.Utils;
import org.fenlario.utils.logging.CLogger;

import static org.fenlario.utils.CollectionDSL.list;

public class AppBuildSystemCascadeExtension extends AbstractAsyncCascadeExtension {

    static final CLogger logger = Utils.getLogger(AppBuildSystemCascadeExtension.class);

    @Autowired
    private DatabaseFacade dbf;
    @Autowired
    private CloudBus bus;

    private static final String NAME = AppBuildSystemVO.class.getSimpleName();

    @Override
    public void asyncCascade(CascadeAction action, Completion completion) {
        // Only delete and force-delete do work; check, cleanup and any other code complete at once
        // so the cascade can go on.
        if (action.isActionCode(CascadeConstant.DELETION_CHECK_CODE)) {
            completion.success();
        } else if (action.isActionCode(CascadeConstant.DELETION_DELETE_CODE, CascadeConstant.DELETION_FORCE_DELETE_CODE)) {
            handleDeletion(action, completion);
        } else if (action.isActionCode(CascadeConstant.DELETION_CLEANUP_CODE)) {
            completion.success();
        } else {
            completion.success();
        }
    }

    private void handleDeletion(CascadeAction action, Completion completion) {
        List<AppBuildSystemInventory> bsinvs = buildSystemFromAction(action);
        // A null list means another resource issued the action, so there is nothing to delete
        // here.
        if (bsinvs == null) {
            completion.success();
            return;
        }

        // Shared by every deleteBuildSystem callback; errors are recorded rather than stopping the
        // loop, so one failed deletion does not skip the rest.
        ErrorCodeList errs = new ErrorCodeList();
        new While<>(bsinvs).all((bsinv, com) -> deleteBuildSystem(errs, bsinv, com)).run(new WhileDoneCompletion(completion) {
            // The outcome is decided from errs, which the callbacks fill, not from the
            // errorCodeList argument.
            @Override
            public void done(ErrorCodeList errorCodeList) {
                // report the first collected error, if any
                if (errs.getCauses().isEmpty()) {
                    completion.success();
                } else {
                    completion.fail(errs.getCauses().get(0));
                }
            }
        });
    }

    @Override
    public List<String> getEdgeNames() {
        return list();
    }

    @Override
    public String getCascadeResourceName() {
        return NAME;
    }

    private List<AppBuildSystemInventory> buildSystemFromAction(CascadeAction action) {
        // The context is used only when this resource issued the action; an action from any other
        // issuer yields null.
        if (NAME.equals(action.getParentIssuer())) {
            return action.getParentIssuerContext();
        }
        return null;
    }

    @Override
    public CascadeAction createActionForChildResource(CascadeAction action) {
        // Passes to children only for deletion codes that carry a build system context, setting
        // issuer and context on a copy rather than on the incoming action.
        if (CascadeConstant.DELETION_CODES.contains(action.getActionCode())) {
            List<AppBuildSystemInventory> ctx = buildSystemFromAction(action);
            if (ctx != null) {
                return action.copy().setParentIssuer(NAME).setParentIssuerContext(ctx);
            }
        }

        return null;
    }

    private void deleteBuildSystem(ErrorCodeList errs, AppBuildSystemInventory bsinv, WhileCompletion com) {
        BuildSystemDeleteMsg dmsg = new BuildSystemDeleteMsg();
        dmsg.setUuid(bsinv.getUuid());
        // Routes the message to the build system service instance responsible for this uuid.
        bus.makeTargetServiceIdByResourceUuid(dmsg, AppBuildSystemConstant.SERVICE_ID, bsinv.getUuid());
        bus.send(dmsg, new CloudBusCallBack(com) {
            @Override
            public void run(MessageReply reply) {
                if (!reply.isSuccess()) {
                    logger.warn(String.format("delete build system failed, because: %s", reply.getError().getDetails()));
                    errs.getCauses().add(reply.getError());
                } else {
                    logger.debug(String.format("deleted build system[uuid:%s, name:%s]", bsinv.getUuid(), bsinv.getName()));
                }

                // Called on both success and failure so the While loop counts this item as
                // finished; without it the loop would never reach done.
                com.done();
            }
        });
    }
}
