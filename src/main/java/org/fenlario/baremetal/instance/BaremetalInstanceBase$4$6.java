/*
 * Error handler of the start flow: when a step fails, it passes the error code on to the caller's
 * completion. handle calls the thread-context aspect's before advice, then gives the async-backup
 * aspect's around advice a closure that calls invokeFail. The completion is fixed at construction
 * and also serves as the backup given to the superclass.
 */
package org.fenlario.baremetal.instance;

import java.util.Map;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.Completion;
import org.fenlario.header.core.workflow.FlowErrorHandler;
import org.fenlario.header.errorcode.ErrorCode;

class BaremetalInstanceBase$4$6 extends FlowErrorHandler {
    BaremetalInstanceBase$4$6(BaremetalInstanceBase$4 outer, AsyncBackup backup, AsyncBackup[] backups, Completion completion) {
        super(backup, backups);
        this.outer = outer;
        this.completion = completion;
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    final BaremetalInstanceBase$4 outer;
    private final Completion completion;

    static final void invokeFail(BaremetalInstanceBase$4$6 handler, ErrorCode errCode, Map data) {
        // Only the error code is forwarded; the flow's data map is dropped here.
        handler.completion.fail(errCode);
    }

    // restores the thread context, then runs invokeFail under the async backup aspect
    public void handle(ErrorCode errCode, Map data) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$16$1b1fd922(this);
        AsyncBackupAspect aspect = AsyncBackupAspect.aspectOf();
        // The closure casts state[1] to ErrorCode and state[2] to Map, so the slot order here must
        // match it.
        Object[] args = new Object[3];
        args[0] = this;
        args[1] = errCode;
        args[2] = data;
        aspect.ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$17$c80dad98(this,
                new BaremetalInstanceBase$4$6$AjcClosure1(args));
    }
}
