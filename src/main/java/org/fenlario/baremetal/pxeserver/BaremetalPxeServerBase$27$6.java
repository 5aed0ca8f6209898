/*
 * Error handler of the image-cache chain. It reports the chain's failure to the caller's
 * completion. The public handle call sets thread context and then routes through the
 * AsyncBackupAspect around advice, which invokes the static body through its closure.
 */
package org.fenlario.baremetal.pxeserver;

import java.util.Map;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.ReturnValueCompletion;
import org.fenlario.header.core.workflow.FlowErrorHandler;
import org.fenlario.header.errorcode.ErrorCode;

class BaremetalPxeServerBase$27$6 extends FlowErrorHandler {
    final BaremetalPxeServerBase$27 outer;
    private final ReturnValueCompletion completion;

    BaremetalPxeServerBase$27$6(BaremetalPxeServerBase$27 outer, AsyncBackup backup, AsyncBackup[] backups,
            ReturnValueCompletion completion) {
        super(backup, backups);
        this.outer = outer;
        this.completion = completion;
        // This runs after the fields are assigned, so the advice sees a fully built handler.
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    // the actual handling runs inside the AsyncBackupAspect around-advice
    public void handle(ErrorCode errCode, Map data) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$16$1b1fd922(this);
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$17$c80dad98(this,
                new BaremetalPxeServerBase$27$6$AjcClosure1(new Object[]{this, errCode, data}));
    }

    static final void handle_aroundBody0(BaremetalPxeServerBase$27$6 handler, ErrorCode errCode, Map data) {
        // The chain's error code is passed to the caller unchanged; the data map is not used.
        handler.completion.fail(errCode);
    }
}
