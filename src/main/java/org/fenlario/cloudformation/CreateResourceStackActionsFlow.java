/*
 * Runs the one step of stack creation. It marks the stack record Creating, builds the stack data,
 * asks a CloudFormationCreator to create the resources and records the resulting resource
 * references. It reads and replaces the shared record held on the owning
 * CreateResourceStackShareFlow, so the later handlers see the refreshed copy. The outcome is
 * reported only through the trigger, by next or by fail.
 */
package org.fenlario.cloudformation;

import java.util.Map;

import org.fenlario.cloudformation.template.CloudFormationCreator;
import org.fenlario.cloudformation.template.struct.CfnActions;
import org.fenlario.cloudformation.template.struct.CfnResults;
import org.fenlario.cloudformation.template.struct.StackData;
import org.fenlario.header.core.workflow.FlowTrigger;
import org.fenlario.header.core.workflow.NoRollbackFlow;
import org.fenlario.header.identity.SessionInventory;

class CreateResourceStackActionsFlow extends NoRollbackFlow {
    String __name__ = "create actions";

    final CreateResourceStackShareFlow task;
    private final SessionInventory session;
    private final long timeout;
    private final CfnResults result;

    CreateResourceStackActionsFlow(final CreateResourceStackShareFlow task,
                                SessionInventory session,
                                long timeout,
                                CfnResults result)
    {
        this.task = task;
        this.session = session;
        this.timeout = timeout;
        this.result = result;
    }

    @Override
    public void run(final FlowTrigger trigger, Map data) {
        final CloudFormationCreator creator = new CloudFormationCreator();

        // The Creating status is persisted before creation starts. The refreshed record replaces
        // task.rvo, so its uuid and rollback flag come from the stored row.
        task.rvo.setStatus(ResourceStackStatus.Creating);
        task.rvo = task.manager.dbf.updateAndRefresh(task.rvo);

        StackData stackData = task.manager.getStackData(session, timeout, task.rvo);
        CfnActions actions = creator.createResource(result, stackData);
        // With rollback enabled, a failure stops here and no resource references are stored. With
        // rollback disabled, the references of a partial result are still saved below, and the
        // flow fails after that.
        if (!actions.getErrCode().isSuccess() && task.rvo.isEnableRollback()) {
            trigger.fail(actions.getErrCode().getErrorCode());
            return;
        }

        task.manager.updateCloudFormationStackResourceRef(actions.getResults(), task.rvo.getUuid());
        if (actions.getErrCode().isSuccess()) {
            trigger.next();
        } else {
            trigger.fail(actions.getErrCode().getErrorCode());
        }
    }
}
