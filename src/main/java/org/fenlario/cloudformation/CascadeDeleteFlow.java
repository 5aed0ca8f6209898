/*
 * A workflow step with no rollback that starts a full-traverse cascade with action code
 * deletion.delete over the context list ctx. The flow finishes when CascadeDeleteCompletion
 * reports the cascade's result to the trigger.
 */
package org.fenlario.cloudformation;

import java.util.List;
import java.util.Map;

import org.fenlario.core.cascade.CascadeAction;
import org.fenlario.header.cloudformation.ResourceStackVO;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.workflow.FlowTrigger;
import org.fenlario.header.core.workflow.NoRollbackFlow;
import org.fenlario.header.identity.SessionInventory;

class CascadeDeleteFlow extends NoRollbackFlow {
    final CloudFormationManagerImpl manager;
    private final List ctx;
    private final SessionInventory session;

    CascadeDeleteFlow(final CloudFormationManagerImpl manager, final List ctx, final SessionInventory session) {
        this.manager = manager;
        this.ctx = ctx;
        this.session = session;
    }

    @Override
    public void run(final FlowTrigger trigger, final Map data) {
        // The root and parent issuer are both the ResourceStackVO simple name with the same ctx
        // list, so the cascade starts at the stacks themselves.
        CascadeAction action = new CFCascadeAction()
                .setRootIssuer(ResourceStackVO.class.getSimpleName())
                .setRootIssuerContext(ctx)
                .setParentIssuer(ResourceStackVO.class.getSimpleName())
                .setParentIssuerContext(ctx)
                .setActionCode("deletion.delete")
                .setFullTraverse(true);

        ((CFCascadeAction) action).setSession(session);

        // The trigger is both the completion's backup target and the trigger it reports to; the
        // empty array adds no further backups.
        manager.casf.asyncCascade(action, new CascadeDeleteCompletion(this, trigger, new AsyncBackup[0], trigger));
    }
}
