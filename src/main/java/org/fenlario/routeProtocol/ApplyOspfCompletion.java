/*
 * Callback for one OSPF apply on a virtual router, which reports to a WhileCompletion. Each
 * outcome logs the router uuid and then calls done() on the while completion. A failure also
 * appends its error code to the error list held here, so failures are collected rather than
 * stopping further work. Both outcomes pass through the same layers: the thread-context before
 * advice, the async-backup around advice with a closure, and then the single-call around advice
 * with a second closure. That second closure reaches logSuccessAndDone or logFailAndRecord.
 */
package org.fenlario.routeProtocol;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.CompletionSingleCallAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.Completion;
import org.fenlario.header.core.WhileCompletion;
import org.fenlario.header.errorcode.ErrorCode;
import org.fenlario.header.errorcode.ErrorCodeList;

class ApplyOspfCompletion extends Completion {
    final RouteProtocolManagerImpl manager;
    /**
     * The virtual router uuid, used only in the log messages.
     */
    private final String uuid;
    private final WhileCompletion whileCompletion;
    /**
     * The list that logFailAndRecord appends to. OspfWhileDoneCompletion reads causes from its own
     * list, so failures reach the reply only when both objects hold the same instance.
     */
    private final ErrorCodeList errorCodes;

    ApplyOspfCompletion(RouteProtocolManagerImpl manager, AsyncBackup backup, AsyncBackup[] backups, String uuid, WhileCompletion whileCompletion, ErrorCodeList errorCodes) {
      super(backup, backups);
      this.manager = manager;
      this.uuid = uuid;
      this.whileCompletion = whileCompletion;
      this.errorCodes = errorCodes;
      HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }
  
    @Override
    public void success() {
      SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$2$dd2b97fc(this);
      // the body runs through the async-backup aspect, then the single-call aspect
      AsyncBackupAspect aspect = AsyncBackupAspect.aspectOf();
      Object[] args = new Object[1];
      args[0] = this;
      aspect.ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$1$cecd1872(this,
              new ApplyOspfSuccessClosure(args));
    }
  
    @Override
    public void fail(ErrorCode errorCode) {
      ErrorCode code = errorCode;
      SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$3$2310c27(this);
      AsyncBackupAspect aspect = AsyncBackupAspect.aspectOf();
      Object[] args = new Object[2];
      args[0] = this;
      // Slot 1 carries the error code, which the fail closure reads back from its state, so the
      // slot order must match.
      args[1] = code;
      aspect.ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$2$22c2a4f1(this,
              new ApplyOspfFailClosure(args));
    }
  
    static final void logSuccessAndDone(ApplyOspfCompletion completion)
    {
      RouteProtocolManagerImpl.logger.debug(String.format("successfully applied ospf on virtual router[uuid:%s]",
              completion.uuid));
      // done() is also called on success, so the iteration ends on either outcome.
      completion.whileCompletion.done();
    }
  
    static final void successSingleCall(ApplyOspfCompletion completion)
    {
      CompletionSingleCallAspect aspect = CompletionSingleCallAspect.aspectOf();
      Object[] args = new Object[1];
      args[0] = completion;
      aspect.ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$1$cecd1872(completion,
              new ApplyOspfLogSuccessClosure(args));
    }
  
    static final void logFailAndRecord(ApplyOspfCompletion completion, ErrorCode errorCode)
    {
      RouteProtocolManagerImpl.logger.error(String.format("failed to applied ospf on virtual router[uuid:%s]",
              completion.uuid));
      // The error is recorded before done() is called, so it is already in the list when done()
      // runs. For example, two failed routers leave two causes.
      completion.errorCodes.getCauses().add(errorCode);
      completion.whileCompletion.done();
    }
  
    static final void failSingleCall(ApplyOspfCompletion completion, ErrorCode code)
    {
      CompletionSingleCallAspect aspect = CompletionSingleCallAspect.aspectOf();
      Object[] args = new Object[2];
      args[0] = completion;
      args[1] = code;
      aspect.ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$2$4b6fbdf7(completion,
              new ApplyOspfLogFailClosure(args));
    }
  }
