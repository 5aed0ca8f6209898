/*
 * Deletes build applications as part of a deletion cascade, whether it starts from their build
 * system or from the applications themselves. For delete and forceDelete actions, it works out the
 * affected applications from the action's parent issuer. It sends one BuildAppDeleteMsg per
 * application and removes that application's database row when the reply succeeds. Once every item
 * has finished, it fails with the first collected error or succeeds. Check, cleanup and any other
 * action codes succeed at once. createActionForChildResource passes the resolved application list
 * on as the parent issuer context, so later steps read the list directly instead of querying
 * again.
 */
package org.fenlario.appcenter.buildsystem;

import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Transactional;
import org.fenlario.core.asyncbatch.While;
import org.fenlario.core.cascade.AbstractAsyncCascadeExtension;
import org.fenlario.core.cascade.CascadeAction;
import org.fenlario.core.cascade.CascadeConstant;
import org.fenlario.core.cloudbus.CloudBus;
import org.fenlario.core.cloudbus.CloudBusCallBack;
import org.fenlario.core.db.DatabaseFacade;
import org.fenlario.core.db.Q;
import org.fenlario.header.buildapp.BuildAppDeleteMsg;
import org.fenlario.header.buildapp.BuildApplicationInventory;
import org.fenlario.header.buildapp.BuildApplicationVO;
import org.fenlario.header.buildapp.BuildApplicationVO_;
import org.fenlario.header.buildsystem.AppBuildSystemInventory;
import org.fenlario.header.buildsystem.AppBuildSystemVO;
import org.fenlario.header.core.Completion;
import org.fenlario.header.core.WhileDoneCompletion;
import org.fenlario.header.errorcode.ErrorCodeList;
import org.fenlario.header.message.MessageReply;
import org.fenlario.utils.CollectionDSL;
import org.fenlario.utils.Utils;
import org.fenlario.utils.logging.CLogger;

public class BuildApplicationCascadeExtension extends AbstractAsyncCascadeExtension {
    static final CLogger logger = Utils.getLogger(BuildApplicationCascadeExtension.class);

    @Autowired
    DatabaseFacade dbf;
    @Autowired
    private CloudBus bus;

    private static final String NAME = BuildApplicationVO.class.getSimpleName();

    @Override
    public void asyncCascade(CascadeAction action, Completion completion) {

        if (action.isActionCode("deletion.check")) {
            // do nothing in this extension
            completion.success();
        } else if (action.isActionCode("deletion.delete", "deletion.forceDelete")) {
            handleDeletion(action, completion);
        } else if (action.isActionCode("deletion.cleanup")) {
            completion.success();
        } else {
            completion.success();
        }
    }

    private void handleDeletion(CascadeAction action, Completion completion) {
        // A null result means the issuer was not recognised or the build system had no
        // applications; either way there is nothing to delete.
        List<BuildApplicationInventory> appinvs = buildAppFromAction(action);
        if (appinvs == null) {
            completion.success();
            return;
        }

        // Shared by all item callbacks to collect failed replies; it is read only after the loop
        // completes.
        ErrorCodeList errs = new ErrorCodeList();
        new While<>(appinvs).all((item , itemCompletion) -> {
            BuildApplicationInventory appinv = (BuildApplicationInventory)item;

            BuildAppDeleteMsg dmsg = new BuildAppDeleteMsg();
            dmsg.setAppUuid(appinv.getUuid());

            String bsUuid = appinv.getBuildSystemUuid();
            dmsg.setBuildSystemUuid(bsUuid);
            bus.makeTargetServiceIdByResourceUuid(dmsg, "app.buildsystem", appinv.getUuid());

            bus.send(dmsg, new CloudBusCallBack(itemCompletion) {
                @Override
                public void run(MessageReply reply) {
                    if (!reply.isSuccess()) {
                        logger.warn(String.format("delete build application failed, because: %s", reply.getError().getDetails()));
                        errs.getCauses().add(reply.getError());
                    } else {
                        // The row is removed only after a successful reply, so an application
                        // whose delete failed keeps its database record.
                        dbf.removeByPrimaryKey(appinv.getUuid(), BuildApplicationVO.class);
                        logger.debug(String.format("deleted build application[uuid:%s, name:%s]", appinv.getUuid(), appinv.getName()));
                    }

                    // Called on both success and failure, so one failed item does not keep the
                    // loop from reaching done.
                    itemCompletion.done();
                }
            });
        }).run(new WhileDoneCompletion(completion) {
            @Override
            public void done(ErrorCodeList errorCodeList) {
                // Reports only the first collected failure, in reply arrival order; for example,
                // with three applications where two fail, the cascade fails with whichever failing
                // reply was handled first.
                if (!errs.getCauses().isEmpty()) {
                    completion.fail(errs.getCauses().get(0));
                } else {
                    completion.success();
                }
            }
        });
    }

    @Override
    public List<String> getEdgeNames() {
        // Hooks this extension under the build system resource, so deleting a build system
        // cascades here.
        return CollectionDSL.list(AppBuildSystemVO.class.getSimpleName());
    }

    @Override
    public String getCascadeResourceName() {
        return NAME;
    }

    /**
     * Returns null rather than an empty list when no application references any of the given build
     * systems.
     */
    @Transactional(readOnly = true)
    private List<BuildApplicationInventory> getFromBuildSystem(List<AppBuildSystemInventory> invs) {
        List<String> bsUuids = invs.stream().map(AppBuildSystemInventory::getUuid).collect(Collectors.toList());
        List<BuildApplicationVO> apps = Q.New(BuildApplicationVO.class).in(BuildApplicationVO_.buildSystemUuid, bsUuids).list();
        if (apps.isEmpty()) {
            return null;
        }
        return BuildApplicationInventory.valueOf(apps);
    }

    private List<BuildApplicationInventory> buildAppFromAction(CascadeAction action) {
        // When the issuer is this extension's own type, the context already holds application
        // inventories from createActionForChildResource and is used without a query.
        if (NAME.equals(action.getParentIssuer())) {
            return (List<BuildApplicationInventory>) action.getParentIssuerContext();
        } else if (AppBuildSystemVO.class.getSimpleName().equals(action.getParentIssuer())) {
            return getFromBuildSystem((List<AppBuildSystemInventory>) action.getParentIssuerContext());
        }

        return null;
    }

    @Override
    public CascadeAction createActionForChildResource(CascadeAction action) {
        if (CascadeConstant.DELETION_CODES.contains(action.getActionCode())) {
            List<BuildApplicationInventory> ctx = buildAppFromAction(action);
            // Returning null when there are no applications stops the cascade from creating a
            // child action with nothing in it.
            if (ctx == null || ctx.isEmpty()) {
                return null;
            }

            // The action is copied, so the incoming action keeps its own issuer and context.
            return action.copy().setParentIssuer(NAME).setParentIssuerContext(ctx);
        }

        return null;
    }
}
