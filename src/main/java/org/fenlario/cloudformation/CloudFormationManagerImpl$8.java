package org.fenlario.cloudformation;

import java.util.List;
import java.util.Map;

import org.fenlario.header.cloudformation.ResourceStackVO;
import org.fenlario.header.core.Completion;
import org.fenlario.header.core.workflow.FlowTrigger;
import org.fenlario.header.core.workflow.NoRollbackFlow;
import org.fenlario.header.errorcode.ErrorCode;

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
        this.manager.casf.asyncCascade("deletion.cleanup", ResourceStackVO.class.getSimpleName(), this.ctx, new Completion(trigger) {
            @Override
            public void success() {
                trigger.next();
            }

            // A cascade error aborts the flow with that code, and nothing is rolled back for this
            // step.
            @Override
            public void fail(final ErrorCode errorCode) {
                trigger.fail(errorCode);
            }
        });
    }
}
