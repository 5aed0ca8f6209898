/*
 * Takes part in cascading operations for published apps, the resource named after PublishAppVO.
 * asyncCascade switches on the action code: delete and force-delete go to handleDeletion, and
 * every other code succeeds at once. handleDeletion takes the app inventories from the action, and
 * for each one deletePublishApp sends a PublishAppDeleteMessage over the cloud bus. The reply
 * callback removes the row or records the error, and after the loop the final completion fails
 * with the first error or succeeds. Each of the three methods runs its body inside
 * AsyncSafeAspect, using a join point built from static parts that the static initializer sets up.
 */
package org.fenlario.appcenter;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.springframework.beans.factory.annotation.Autowired;
import org.fenlario.core.aspect.AsyncSafeAspect;
import org.fenlario.core.asyncbatch.While;
import org.fenlario.core.cascade.AbstractAsyncCascadeExtension;
import org.fenlario.core.cascade.CascadeAction;
import org.fenlario.core.cascade.CascadeConstant;
import org.fenlario.core.cloudbus.CloudBus;
import org.fenlario.core.db.DatabaseFacade;
import org.fenlario.header.appcenter.PublishAppDeleteMessage;
import org.fenlario.header.appcenter.PublishAppInventory;
import org.fenlario.header.appcenter.PublishAppVO;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.Completion;
import org.fenlario.header.core.WhileCompletion;
import org.fenlario.header.errorcode.ErrorCodeList;
import org.fenlario.utils.Utils;
import org.fenlario.utils.logging.CLogger;

import static org.fenlario.utils.CollectionDSL.list;

public class PublishAppCascadeExtension extends AbstractAsyncCascadeExtension {
    /**
     * Static and package-visible so the reply callback can log what happened to each app.
     */
    static final CLogger logger = Utils.getLogger(PublishAppCascadeExtension.class);

    /**
     * Package-visible so the reply callback can remove the PublishAppVO row.
     */
    @Autowired
    DatabaseFacade dbf;
    @Autowired
    private CloudBus bus;


    /**
     * Evaluates to "PublishAppVO". It serves both as this extension's resource name and as the
     * parent issuer that appFromAction matches.
     */
    private static final String NAME = PublishAppVO.class.getSimpleName();

    /**
     * Static parts for the three join points. ajc$preClinit fills them when the class is
     * initialised, before any method can build a join point from them.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_2;

    static {
        ajc$preClinit();
    }

    // the body runs inside AsyncSafeAspect
    public void asyncCascade(CascadeAction action, Completion completion) {
        // The join point and the closure's state carry the same this, action and completion. The
        // state array's index order must match what AjcClosure1 reads.
        JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, action, completion);
        AsyncSafeAspect aspect = AsyncSafeAspect.aspectOf();
        Object[] state = new Object[]{this, action, completion, point};
        aspect.ajc$around$org_fenlario_core_aspect_AsyncSafeAspect$1$290c01af(new PublishAppCascadeExtension$AjcClosure1(state), point);
    }

    static final void asyncCascadeBody(PublishAppCascadeExtension extension, CascadeAction action, Completion completion, JoinPoint point) {
        // Check, cleanup and unknown codes need no work here, so only delete and force-delete lead
        // to actual deletions.
        if (action.isActionCode(CascadeConstant.DELETION_CHECK_CODE)) {
            completion.success();
        } else if (action.isActionCode(CascadeConstant.DELETION_DELETE_CODE, CascadeConstant.DELETION_FORCE_DELETE_CODE)) {
            extension.handleDeletion(action, completion);
        } else if (action.isActionCode(CascadeConstant.DELETION_CLEANUP_CODE)) {
            completion.success();
        } else {
            completion.success();
        }
    }

    // the body runs inside AsyncSafeAspect
    private void handleDeletion(CascadeAction action, Completion completion) {
        JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this, action, completion);
        AsyncSafeAspect aspect = AsyncSafeAspect.aspectOf();
        Object[] state = new Object[]{this, action, completion, point};
        aspect.ajc$around$org_fenlario_core_aspect_AsyncSafeAspect$1$290c01af(new PublishAppCascadeExtension$AjcClosure3(state), point);
    }

    static final void handleDeletionBody(PublishAppCascadeExtension extension, CascadeAction action, Completion completion, JoinPoint point) {
        // A null result means the action was not issued for this resource; there is nothing to
        // delete, so the completion succeeds.
        List<PublishAppInventory> appinvs = extension.appFromAction(action);
        if (appinvs == null) {
            completion.success();
            return;
        }

        // A single list is shared by every app's reply callback, and the final completion reads it
        // once all apps are done.
        final ErrorCodeList errs = new ErrorCodeList();
        // deletePublishApp runs for every inventory, each with its own WhileCompletion. The outer
        // completion also serves as the AsyncBackup for the final step.
        new While<>(appinvs).all((appinv, com) -> {
            extension.deletePublishApp(errs, (PublishAppInventory) appinv, com);
        }).run(new PublishAppCascadeExtension$2(extension, completion, new AsyncBackup[0], errs, completion));
    }

    @Override
    public List<String> getEdgeNames() {
        // An empty list: this extension declares no edge names.
        return list();
    }

    @Override
    public String getCascadeResourceName() {
        return NAME;
    }

    /**
     * Returns the parent issuer context only when this resource issued the action. The unchecked
     * return assumes that context is a list of PublishAppInventory.
     */
    private List<PublishAppInventory> appFromAction(CascadeAction action) {
        if (NAME.equals(action.getParentIssuer())) {
            return action.getParentIssuerContext();
        } else {
            return null;
        }
    }

    @Override
    public CascadeAction createActionForChildResource(CascadeAction action) {
        // For deletion codes, it copies the action with this resource as parent issuer and the
        // same apps, so child resources learn which apps are going away. It returns null when the
        // code is not a deletion or there are no apps. An empty list is treated like null here,
        // whereas handleDeletion goes on to run the loop over it.
        if (CascadeConstant.DELETION_CODES.contains(action.getActionCode())) {
            List<PublishAppInventory> appinvs = appFromAction(action);
            if (appinvs == null || appinvs.isEmpty()) {
                return null;
            }

            return action.copy().setParentIssuer(NAME).setParentIssuerContext(appinvs);
        }

        return null;
    }

    // the body runs inside AsyncSafeAspect
    private void deletePublishApp(ErrorCodeList errs, PublishAppInventory appinv, WhileCompletion com) {
        // The three arguments are packed into one array for the join point.
        JoinPoint point = Factory.makeJP(ajc$tjp_2, this, this, new Object[]{errs, appinv, com});
        AsyncSafeAspect aspect = AsyncSafeAspect.aspectOf();
        Object[] state = new Object[]{this, errs, appinv, com, point};
        aspect.ajc$around$org_fenlario_core_aspect_AsyncSafeAspect$1$290c01af(new PublishAppCascadeExtension$AjcClosure5(state), point);
    }

    static final void deletePublishAppBody(PublishAppCascadeExtension extension, ErrorCodeList errs, PublishAppInventory appinv, WhileCompletion com, JoinPoint point) {
        // Only the app's uuid goes into the message. The bus sets the target service id from the
        // "app" service name and that same uuid.
        PublishAppDeleteMessage dmsg = new PublishAppDeleteMessage();
        dmsg.setAppUuid(appinv.getUuid());
        extension.bus.makeTargetServiceIdByResourceUuid(dmsg, "app", appinv.getUuid());
        // com serves as both the backup and the per-app completion, so this app counts as finished
        // only once its reply has been handled.
        extension.bus.send(dmsg, new PublishAppCascadeExtension$1(extension, com, new AsyncBackup[0], errs, appinv, com));
    }

    private static void ajc$preClinit() {
        // Describes the signatures of asyncCascade, handleDeletion and deletePublishApp, so each
        // join point can report which method it stands for.
        Factory factory = new Factory("PublishAppCascadeExtension.java", PublishAppCascadeExtension.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "asyncCascade", "org.fenlario.appcenter.PublishAppCascadeExtension",
                "org.fenlario.core.cascade.CascadeAction:org.fenlario.header.core.Completion", "action:completion", "",
                "void"), 38);
        ajc$tjp_1 = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "handleDeletion", "org.fenlario.appcenter.PublishAppCascadeExtension",
                "org.fenlario.core.cascade.CascadeAction:org.fenlario.header.core.Completion", "action:completion", "",
                "void"), 50);
        ajc$tjp_2 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1002", "deletePublishApp", "org.fenlario.appcenter.PublishAppCascadeExtension",
                "org.fenlario.header.errorcode.ErrorCodeList:org.fenlario.header.appcenter.PublishAppInventory:org.fenlario.header.core.WhileCompletion",
                "errs:appinv:com", "", "void"), 59);
    }
}
