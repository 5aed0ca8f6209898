/*
 * Completion callback for the backend OSPF apply step in the router-id flow chain. On success it
 * advances the flow trigger, and on failure it fails the trigger with the error code. Each outcome
 * first runs the thread-context before advice and then hands a closure to the async-backup around
 * advice. That closure's run calls a static single-call helper, which wraps a second closure in
 * the single-call around advice. The second closure finally reaches nextTrigger or failTrigger.
 */
package org.fenlario.routeProtocol;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.CompletionSingleCallAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.Completion;
import org.fenlario.header.core.workflow.FlowTrigger;
import org.fenlario.header.errorcode.ErrorCode;

class ApplyBackendCompletion extends Completion {
    final ApplyBackendFlow flow;
    /**
     * The flow trigger that both outcome paths end on: next() on success and fail(code) on
     * failure.
     */
    private final FlowTrigger trigger;

    ApplyBackendCompletion(ApplyBackendFlow flow, AsyncBackup backup, AsyncBackup[] backups, FlowTrigger trigger) {
      super(backup, backups);
      this.flow = flow;
      this.trigger = trigger;
      // The thread-context after advice runs last in the constructor, so it sees the object with
      // every field already assigned.
      HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }
  
    @Override
    public void success() {
      SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$2$dd2b97fc(this);
      // the body runs through the async-backup aspect, then the single-call aspect
      AsyncBackupAspect aspect = AsyncBackupAspect.aspectOf();
      // The closure state holds only this completion, because success carries no payload.
      Object[] args = new Object[1];
      args[0] = this;
      aspect.ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$1$cecd1872(this,
              new ApplyBackendSuccessClosure(args));
    }
  
    @Override
    public void fail(ErrorCode errorCode) {
      ErrorCode code = errorCode;
      SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$3$2310c27(this);
      AsyncBackupAspect aspect = AsyncBackupAspect.aspectOf();
      // Slot 0 holds this completion and slot 1 holds the error code. The fail closure reads the
      // code back from slot 1 of its state, so this order must stay.
      Object[] args = new Object[2];
      args[0] = this;
      args[1] = code;
      aspect.ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$2$22c2a4f1(this,
              new ApplyBackendFailClosure(args));
    }
  
    /**
     * This is the innermost success step, reached through the single-call closure. Calling it
     * directly would skip both around advices.
     */
    static final void nextTrigger(ApplyBackendCompletion completion)
    {
      completion.trigger.next();
    }
  
    static final void successSingleCall(ApplyBackendCompletion completion)
    {
      CompletionSingleCallAspect aspect = CompletionSingleCallAspect.aspectOf();
      Object[] args = new Object[1];
      args[0] = completion;
      aspect.ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$1$cecd1872(completion,
              new ApplyBackendLogSuccessClosure(args));
    }
  
    /**
     * This is the innermost failure step. The error code arrives unchanged from fail(), having
     * passed through both closures.
     */
    static final void failTrigger(ApplyBackendCompletion completion, ErrorCode errorCode)
    {
      completion.trigger.fail(errorCode);
    }
  
    static final void failSingleCall(ApplyBackendCompletion completion, ErrorCode code)
    {
      CompletionSingleCallAspect aspect = CompletionSingleCallAspect.aspectOf();
      Object[] args = new Object[2];
      args[0] = completion;
      args[1] = code;
      aspect.ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$2$4b6fbdf7(completion,
              new ApplyBackendLogFailClosure(args));
    }
  }
