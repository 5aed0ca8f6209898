/*
 * Done handler that reports success to a caller's completion once its flow ends. It is built from
 * the base object rather than a flow. handle calls the thread-context aspect's before advice, then
 * gives the async-backup aspect's around advice a closure that calls invokeSuccess. The completion
 * is fixed at construction and is also given to the superclass as the backup.
 */
package org.fenlario.baremetal.instance;

import java.util.Map;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.Completion;
import org.fenlario.header.core.workflow.FlowDoneHandler;

class BaremetalInstanceBase$6 extends FlowDoneHandler {
    final BaremetalInstanceBase base;
    private final Completion completion;

    BaremetalInstanceBase$6(BaremetalInstanceBase base, AsyncBackup backup, AsyncBackup[] backups, Completion completion) {
        super(backup, backups);
        this.base = base;
        this.completion = completion;
        // This call comes after both fields are assigned, so the after advice sees the completion
        // already set.
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    static final void invokeSuccess(BaremetalInstanceBase$6 handler, Map data) {
        // The data map is not passed on; only success is reported.
        handler.completion.success();
    }

    // restores the thread context, then runs invokeSuccess under the async backup aspect
    public void handle(Map data) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$15$826dd2c0(this);
        AsyncBackupAspect aspect = AsyncBackupAspect.aspectOf();
        Object[] args = new Object[2];
        // AjcClosure1.run reads the map back as state[1], so data must stay in slot 1.
        args[0] = this;
        args[1] = data;
        aspect.ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$16$e2d8978a(this,
                new BaremetalInstanceBase$6$AjcClosure1(args));
    }
}
