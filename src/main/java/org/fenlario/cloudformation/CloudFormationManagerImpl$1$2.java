/*
 * Second flow step: it does no work on the calling thread and instead submits a chain task that
 * starts the resource creation, handing over the trigger, the flow data, the message and the
 * reply. The flow advances only when that task's completion calls the trigger.
 */
package org.fenlario.cloudformation;

import java.util.Map;

import org.fenlario.header.cloudformation.CreateStackResourceMsg;
import org.fenlario.header.cloudformation.CreateStackResourceReply;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.workflow.FlowTrigger;
import org.fenlario.header.core.workflow.NoRollbackFlow;

class CloudFormationManagerImpl$1$2 extends NoRollbackFlow {
    String __name__ = "start create stack resources";
    final CloudFormationManagerImpl$1 outer;
    private final CreateStackResourceMsg msg;
    private final CreateStackResourceReply sreply;

    CloudFormationManagerImpl$1$2(CloudFormationManagerImpl$1 outer, CreateStackResourceMsg msg, CreateStackResourceReply sreply) {
        this.outer = outer;
        this.msg = msg;
        this.sreply = sreply;
    }

    public void run(FlowTrigger trigger, Map data) {
        this.outer.manager.thdf.chainSubmit(new CloudFormationManagerImpl$1$2$1(this, this.msg, new AsyncBackup[0], data, this.msg, this.sreply, trigger));
    }
}
