/*
 * Turns a failed deletion flow into a failure of the caller's completion. `handle` sets the thread
 * context, then packs itself, the error code and the data map into an AjcClosure1. It passes that
 * closure to the AsyncBackup around advice, and the body in `handle_aroundBody0` runs through it.
 * The constructor registers the handler with HasThreadContextAspect once the manager and
 * completion are stored.
 */
package org.fenlario.baremetal.instance;

import java.util.Map;

import org.fenlario.core.Platform;
import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.Completion;
import org.fenlario.header.core.workflow.FlowErrorHandler;
import org.fenlario.header.errorcode.ErrorCode;
import org.fenlario.header.errorcode.SysErrors;

class BaremetalInstanceManagerImpl$15
extends FlowErrorHandler {
    final BaremetalInstanceManagerImpl manager;
    private final Completion completion;

    BaremetalInstanceManagerImpl$15(BaremetalInstanceManagerImpl manager, AsyncBackup backup, AsyncBackup[] backups,
            Completion completion) {
        super(backup, backups);
        this.manager = manager;
        this.completion = completion;
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    static final void handle_aroundBody0(BaremetalInstanceManagerImpl$15 self, ErrorCode errorCode, Map data) {
        // The flow's error is not passed on as-is. It is wrapped in a
        // `SysErrors.DELETE_RESOURCE_ERROR` whose details repeat the original's details and whose
        // cause is the original, so callers see this one error code whatever step failed.
        self.completion.fail(Platform.err(SysErrors.DELETE_RESOURCE_ERROR, errorCode.getDetails(), new Object[0]).withCause(errorCode));
    }

    // the body runs through the AsyncBackup around advice via the closure
    public void handle(ErrorCode errCode, Map data) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$16$1b1fd922(this);
        AsyncBackupAspect asyncBackupAspect = AsyncBackupAspect.aspectOf();
        Object[] args = new Object[3];
        args[0] = this;
        args[1] = errCode;
        args[2] = data;
        asyncBackupAspect.ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$17$c80dad98(this,
                new BaremetalInstanceManagerImpl$15$AjcClosure1(args));
    }
}
