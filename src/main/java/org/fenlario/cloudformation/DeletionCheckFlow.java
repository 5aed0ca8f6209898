/*
 * A workflow step with no rollback that runs the deletion.check cascade over ctx, with the
 * ResourceStackVO simple name as issuer. DeletionCheckCompletion reports success or failure to the
 * trigger.
 */
package org.fenlario.cloudformation;

import java.util.List;
import java.util.Map;

import org.fenlario.header.cloudformation.ResourceStackVO;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.workflow.FlowTrigger;
import org.fenlario.header.core.workflow.NoRollbackFlow;

class DeletionCheckFlow extends NoRollbackFlow {
    final CloudFormationManagerImpl manager;
    private final List ctx;

    DeletionCheckFlow(final CloudFormationManagerImpl manager, final List ctx) {
        this.manager = manager;
        this.ctx = ctx;
    }

    @Override
    public void run(final FlowTrigger trigger, final Map data) {
        // The trigger is both the backup target and the receiver of the result; the empty array
        // adds no further backups.
        manager.casf.asyncCascade("deletion.check", ResourceStackVO.class.getSimpleName(), ctx, new DeletionCheckCompletion(this, trigger, new AsyncBackup[0], trigger));
    }
}
