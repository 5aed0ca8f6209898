/*
 * Completion for CloudFormationManagerImpl$8 that forwards an asynchronous result to a workflow
 * trigger through a chain of aspects. A success runs the thread-context before-advice, then the
 * async-backup around-advice, whose closure calls singleCallSuccess. That step runs the
 * single-call around-advice, whose closure calls notifyNext and so trigger.next(). A failure goes
 * the same way through singleCallFail and notifyFail to trigger.fail.
 */
package org.fenlario.cloudformation;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.CompletionSingleCallAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.Completion;
import org.fenlario.header.core.workflow.FlowTrigger;
import org.fenlario.header.errorcode.ErrorCode;

class CloudFormationManagerImpl$8$1 extends Completion {
    final CloudFormationManagerImpl$8 flow;
    /**
     * Receives the outcome; it is assigned once in the constructor and read only by the two notify
     * methods.
     */
    private final FlowTrigger trigger;

    CloudFormationManagerImpl$8$1(CloudFormationManagerImpl$8 _flow, AsyncBackup target, AsyncBackup[] backups, FlowTrigger _trigger) {
        super(target, backups);
        this.flow = _flow;
        this.trigger = _trigger;
        // Runs the thread-context after-advice on this instance once both fields are assigned.
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    @Override
    public void success() {
        // thread context, then async backup around the single-call guarded success
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$2$dd2b97fc(this);
        AsyncBackupAspect aspect = AsyncBackupAspect.aspectOf();
        Object[] os = new Object[1];
        os[0] = this;
        // Index 0 carries this completion into the closure; the around-advice controls when the
        // single-call step runs.
        aspect.ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$1$cecd1872(this,
                new CloudFormationManagerImpl$8$1$AjcClosure3(os));
    }

    @Override
    public void fail(ErrorCode errorCode) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$3$2310c27(this);
        AsyncBackupAspect aspect = AsyncBackupAspect.aspectOf();
        // Index 0 is the completion and index 1 the error code; the failure closures read the code
        // back from index 1.
        Object[] os = new Object[2];
        os[0] = this;
        os[1] = errorCode;
        aspect.ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$2$22c2a4f1(this,
                new CloudFormationManagerImpl$8$1$AjcClosure7(os));
    }

    /**
     * Innermost success step, reached through CloudFormationManagerImpl$8$1$AjcClosure1; it
     * advances the workflow.
     */
    static final void notifyNext(CloudFormationManagerImpl$8$1 completion) {
        completion.trigger.next();
    }

    /**
     * Called from CloudFormationManagerImpl$8$1$AjcClosure3 within the async-backup advice; it
     * wraps notifyNext in the single-call aspect.
     */
    static final void singleCallSuccess(CloudFormationManagerImpl$8$1 completion) {
        CompletionSingleCallAspect aspect = CompletionSingleCallAspect.aspectOf();
        Object[] os = new Object[1];
        os[0] = completion;
        aspect.ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$1$cecd1872(completion,
                new CloudFormationManagerImpl$8$1$AjcClosure1(os));
    }

    /**
     * Innermost failure step, reached through CloudFormationManagerImpl$8$1$AjcClosure5; it passes
     * the error code through unchanged.
     */
    static final void notifyFail(CloudFormationManagerImpl$8$1 completion, ErrorCode errorCode) {
        completion.trigger.fail(errorCode);
    }

    /**
     * Called from CloudFormationManagerImpl$8$1$AjcClosure7; the error code travels at index 1 of
     * the closure array.
     */
    static final void singleCallFail(CloudFormationManagerImpl$8$1 completion, ErrorCode errorCode) {
        CompletionSingleCallAspect aspect = CompletionSingleCallAspect.aspectOf();
        Object[] os = new Object[2];
        os[0] = completion;
        os[1] = errorCode;
        aspect.ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$2$4b6fbdf7(completion,
                new CloudFormationManagerImpl$8$1$AjcClosure5(os));
    }
}
