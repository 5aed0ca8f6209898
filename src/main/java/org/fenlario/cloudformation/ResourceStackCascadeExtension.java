/*
 * Runs the resource-stack step of a deletion cascade. asyncCascade filters by action code,
 * handleDeletion walks the stacks named by the parent issuer context, and
 * createActionForChildResource copies deletion actions whose parent issuer is this resource name.
 * For each stack, handleDeletion reads the stack data and resource list through
 * CloudFormationManagerImpl and hands the reversed list to a fresh CloudFormationCreator. It then
 * drops the resource refs of whatever that creator reports as deleted. The one Completion is
 * answered once: fail on the first stack whose resources are not all gone, success after the loop.
 */
package org.fenlario.cloudformation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.fenlario.cloudformation.template.CloudFormationCreator;
import org.fenlario.cloudformation.template.struct.CfnActions;
import org.fenlario.cloudformation.template.struct.ResourceStruct;
import org.fenlario.cloudformation.template.struct.StackData;
import org.fenlario.core.cascade.AbstractAsyncCascadeExtension;
import org.fenlario.core.cascade.CascadeAction;
import org.fenlario.core.cascade.CascadeConstant;
import org.fenlario.core.componentloader.PluginRegistry;
import org.fenlario.core.db.DatabaseFacade;
import org.fenlario.core.db.SQL;
import org.fenlario.header.cloudformation.CloudFormationStackEventVO;
import org.fenlario.header.cloudformation.CloudFormationStackEventVO_;
import org.fenlario.header.cloudformation.CloudFormationStackResourceRefVO;
import org.fenlario.header.cloudformation.CloudFormationStackResourceRefVO_;
import org.fenlario.header.cloudformation.ResourceStackInventory;
import org.fenlario.header.cloudformation.ResourceStackVO;
import org.fenlario.header.core.Completion;
import org.fenlario.header.identity.SessionInventory;
import org.fenlario.utils.Utils;
import org.fenlario.utils.logging.CLogger;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * The cascade of ResourceStackVO. Deleting stacks deletes the resources each created, the last
 * made first, through their own delete messages in the session of the deletion; then the
 * afterDeleteResourceStack extensions run and the stack's rows go. A resource that cannot be
 * deleted fails the deletion and keeps the stack with what is left.
 */
public class ResourceStackCascadeExtension extends AbstractAsyncCascadeExtension {
    private static final CLogger logger = Utils.getLogger(ResourceStackCascadeExtension.class);
    private static final String NAME = ResourceStackVO.class.getSimpleName();

    @Autowired
    private CloudFormationManagerImpl mgr;
    @Autowired
    private DatabaseFacade dbf;
    @Autowired
    private PluginRegistry pluginRgty;

    @Override
    public void asyncCascade(CascadeAction action, Completion completion) {
        // Any other action code is answered with success at once, so non-deletion cascades pass
        // through this resource without touching stacks.
        if (action.isActionCode(CascadeConstant.DELETION_DELETE_CODE, CascadeConstant.DELETION_FORCE_DELETE_CODE)) {
            handleDeletion(action, completion);
        } else {
            completion.success();
        }
    }

    private void handleDeletion(CascadeAction action, Completion completion) {
        List<ResourceStackInventory> stacks = action.getParentIssuerContext();
        // Only a CFCascadeAction supplies the session in which the delete messages are sent; any
        // other action gives null, which is passed to getStackData as is.
        SessionInventory session = action instanceof CFCascadeAction ? ((CFCascadeAction) action).getSession() : null;
        for (ResourceStackInventory stack : stacks) {
            ResourceStackVO vo = dbf.findByUuid(stack.getUuid(), ResourceStackVO.class);
            // A stack whose row is already gone is skipped, so a repeated uuid or an earlier
            // removal does not fail the whole deletion.
            if (vo == null) {
                continue;
            }
            StackData data = mgr.getStackData(session, CloudFormationManagerImpl.DELETE_TIMEOUT, vo);
            List<ResourceStruct> resources = mgr.getStackResources(vo.getUuid());
            Collections.reverse(resources);
            CfnActions deleted = new CloudFormationCreator().deleteResource(resources, data);
            // Refs of the resources that were deleted are removed before the error check, so on a
            // partial failure the stack keeps refs only to the resources still present.
            mgr.removeStackResourceRefs(deleted.getResults());
            if (!deleted.getErrCode().isSuccess()) {
                logger.warn(String.format("cannot delete the resources of stack[uuid:%s]: %s", vo.getUuid(),
                        deleted.getErrCode().getErrorCode()));
                // Returning here leaves later stacks in the list untouched while earlier ones are
                // already removed; extensions and row removal run only for a stack whose resources
                // are all gone.
                completion.fail(deleted.getErrCode().getErrorCode());
                return;
            }
            // Extensions see the stack while its event and resource-ref rows still exist.
            for (ClousFormationTemplateExtensionPoint ext : pluginRgty.getExtensionList(ClousFormationTemplateExtensionPoint.class)) {
                ext.afterDeleteResourceStack(stack);
            }
            // Events and refs are removed by stackUuid before the stack row itself.
            SQL.New(CloudFormationStackEventVO.class).eq(CloudFormationStackEventVO_.stackUuid, vo.getUuid()).delete();
            SQL.New(CloudFormationStackResourceRefVO.class).eq(CloudFormationStackResourceRefVO_.stackUuid, vo.getUuid()).delete();
            dbf.remove(vo);
        }
        completion.success();
    }

    @Override
    public List<String> getEdgeNames() {
        // No child edges: the stack's resources are removed by their own delete messages above,
        // not by further cascade steps.
        return new ArrayList<>();
    }

    @Override
    public String getCascadeResourceName() {
        return NAME;
    }

    @Override
    public CascadeAction createActionForChildResource(CascadeAction action) {
        // Only deletion codes issued by this resource produce a child action; null tells the
        // cascade there is nothing to pass on.
        if (CascadeConstant.DELETION_CODES.contains(action.getActionCode()) && NAME.equals(action.getParentIssuer())) {
            return action.copy();
        }
        return null;
    }
}
