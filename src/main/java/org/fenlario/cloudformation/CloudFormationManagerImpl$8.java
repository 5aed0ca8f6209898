package org.fenlario.cloudformation;

import java.util.List;
import java.util.Map;

import org.fenlario.header.cloudformation.ResourceStackVO;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.workflow.FlowTrigger;
import org.fenlario.header.core.workflow.NoRollbackFlow;

/**
 * Flow step that runs the "deletion.cleanup" cascade for resource stacks over ctx.
 */
class CloudFormationManagerImpl$8 extends NoRollbackFlow {
    final CloudFormationManagerImpl manager;
    private final List ctx;

    CloudFormationManagerImpl$8(final CloudFormationManagerImpl manager, final List ctx) {
        this.manager = manager;
        this.ctx = ctx;
    }

    public void run(final FlowTrigger trigger, final Map data) {
        // The trigger is both the completion's backup and the trigger it advances or fails; a
        // cascade error aborts the flow, and nothing is rolled back for this step.
        this.manager.casf.asyncCascade("deletion.cleanup", ResourceStackVO.class.getSimpleName(), this.ctx,
                new CloudFormationManagerImpl$8$1(this, trigger, new AsyncBackup[0], trigger));
    }
}
