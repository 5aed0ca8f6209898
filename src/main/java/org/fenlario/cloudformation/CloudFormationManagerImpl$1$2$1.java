/*
 * Chain task that starts the actual creation of a stack's resources on the thread facade's sync
 * chain. run sets the thread context and goes through the async-backup advice and then the
 * log-safe advice. After both, run_aroundBody0 marks the flow data and calls the manager with the
 * decoded results and the persisted stack uuid. The completion built there owns the hand-off: it
 * advances or fails the flow trigger and then calls chain.next(), so this task does not release
 * the chain itself.
 */
package org.fenlario.cloudformation;

import java.util.Map;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.LogSafeAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.core.thread.ChainTask;
import org.fenlario.core.thread.SyncTaskChain;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.PassMaskWordsAspect;
import org.fenlario.header.cloudformation.CreateStackResourceMsg;
import org.fenlario.header.cloudformation.CreateStackResourceReply;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.workflow.FlowTrigger;

class CloudFormationManagerImpl$1$2$1 extends ChainTask {
    final CloudFormationManagerImpl$1$2 outer;
    private final Map data;
    private final CreateStackResourceMsg msg;
    private final CreateStackResourceReply sreply;
    private final FlowTrigger trigger;

    CloudFormationManagerImpl$1$2$1(CloudFormationManagerImpl$1$2 outer, AsyncBackup backup, AsyncBackup[] backups, Map data, CreateStackResourceMsg msg, CreateStackResourceReply sreply, FlowTrigger trigger) {
        super(backup, backups);
        this.outer = outer;
        this.data = data;
        this.msg = msg;
        this.sreply = sreply;
        this.trigger = trigger;
        try {
            // The try/finally makes the mask-words advice run even if the thread-context advice
            // throws.
            HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
        } finally {
            PassMaskWordsAspect.aspectOf().ajc$after$org_fenlario_header_PassMaskWordsAspect$1$a7cdb9ae(this);
        }
    }

    /**
     * Fixed signature shared by every stack-creation task; getName returns the same string.
     */
    public String getSyncSignature() {
        return "create-resource-stack";
    }

    public void run(SyncTaskChain chain) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$11$69ec0bb3(this);
        AsyncBackupAspect aspect = AsyncBackupAspect.aspectOf();
        Object[] args = new Object[2];
        args[0] = this;
        args[1] = chain;
        aspect.ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$12$6ac14efd(this,
                new CloudFormationManagerImpl$1$2$1$AjcClosure3(args));
    }

    public String getName() {
        return getSyncSignature();
    }

    // actual task body, run inside the log-safe advice
    static final void run_aroundBody0(CloudFormationManagerImpl$1$2$1 self, SyncTaskChain chain) {
        // Sets startCreate in the flow's shared data before the call, so the mark is present
        // whatever the outcome.
        self.data.put("startCreate", true);
        // The rvo uuid and result are read from the outer flow, so they are only set if the
        // parse-and-persist step ran first. The chain is passed both as the completion's backup
        // and as the chain it advances.
        CloudFormationManagerImpl.access$3(self.outer.outer.manager, self.msg.getSession(),
                self.msg.getTimeout(), self.outer.outer.rvo.getUuid(), self.outer.outer.result,
                new CloudFormationManagerImpl$1$2$1$1(self, chain, new AsyncBackup[0], self.sreply,
                        self.trigger, chain));
    }

    static final void run_aroundBody2(CloudFormationManagerImpl$1$2$1 self, SyncTaskChain chain) {
        LogSafeAspect aspect = LogSafeAspect.aspectOf();
        Object[] args = new Object[2];
        args[0] = self;
        args[1] = chain;
        aspect.ajc$around$org_fenlario_core_aspect_LogSafeAspect$1$bd747a33(self,
                new CloudFormationManagerImpl$1$2$1$AjcClosure1(args));
    }
}
