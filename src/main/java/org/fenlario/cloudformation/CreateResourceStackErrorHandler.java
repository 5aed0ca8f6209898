/*
 * Finishes a failed stack creation. It records the error details as the stack's reason, picks the
 * final status from the record's rollback flag, persists the record and fails the completion with
 * the same error code. handle enters the thread-context and async-backup advice and reaches
 * handle_aroundBody0 through CreateResourceStackErrorHandlerAjcClosure1, which carries the error
 * code and the flow data.
 */
package org.fenlario.cloudformation;

import java.util.Map;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.ReturnValueCompletion;
import org.fenlario.header.core.workflow.FlowErrorHandler;
import org.fenlario.header.errorcode.ErrorCode;

class CreateResourceStackErrorHandler extends FlowErrorHandler {
    final CreateResourceStackShareFlow task;

    private final ReturnValueCompletion completion;

    CreateResourceStackErrorHandler(final CreateResourceStackShareFlow task,
                                    AsyncBackup asyncBackup,
                                    AsyncBackup[] asyncBackups,
                                    ReturnValueCompletion completion) {
        super(asyncBackup, asyncBackups);
        this.task = task;
        this.completion = completion;
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    @Override
    public void handle(ErrorCode errCode, Map data) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$16$1b1fd922(this);
        AsyncBackupAspect aspect = AsyncBackupAspect.aspectOf();
        Object[] args = new Object[3];
        args[0] = this;
        args[1] = errCode;
        args[2] = data;
        aspect.ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$17$c80dad98(this,
                new CreateResourceStackErrorHandlerAjcClosure1(args));
    }

    // records the failure reason and the final stack status
    static final void handle_aroundBody0(CreateResourceStackErrorHandler handler, ErrorCode errCode, Map data) {
        handler.task.rvo.setReason(errCode.getDetails());
        // Rollback enabled gives Rollbacked and disabled gives Failed. For example, an actions
        // step that failed with rollback enabled stored no resource references and ends here as
        // Rollbacked.
        if (handler.task.rvo.isEnableRollback()) {
            handler.task.rvo.setStatus(ResourceStackStatus.Rollbacked);
            handler.task.rvo = handler.task.manager.dbf.updateAndRefresh(handler.task.rvo);
        } else {
            handler.task.rvo.setStatus(ResourceStackStatus.Failed);
            handler.task.rvo = handler.task.manager.dbf.updateAndRefresh(handler.task.rvo);
        }
        // The completion is failed only after the record is persisted, so the caller sees the
        // final status and reason.
        handler.completion.fail(errCode);
    }
}
