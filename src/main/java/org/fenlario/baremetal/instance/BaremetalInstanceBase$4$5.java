/*
 * Done handler of the start flow: when every step has finished, it reports success to the caller's
 * completion. handle calls the thread-context aspect's before advice, then gives the async-backup
 * aspect's around advice a closure that calls invokeSuccess. The completion is fixed at
 * construction, and the start flow also passes it as the backup.
 */
package org.fenlario.baremetal.instance;

import java.util.Map;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.Completion;
import org.fenlario.header.core.workflow.FlowDoneHandler;

class BaremetalInstanceBase$4$5 extends FlowDoneHandler {
    BaremetalInstanceBase$4$5(BaremetalInstanceBase$4 outer, AsyncBackup backup, AsyncBackup[] backups, Completion completion) {
        super(backup, backups);
        this.outer = outer;
        this.completion = completion;
        // This call comes after the fields are assigned, so the after advice sees the completion
        // already set.
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    final BaremetalInstanceBase$4 outer;
    private final Completion completion;

    /**
     * The flow's data map is passed through but not used; only success is reported.
     */
    static final void invokeSuccess(BaremetalInstanceBase$4$5 handler, Map data) {
        handler.completion.success();
    }

    // restores the thread context, then runs invokeSuccess under the async backup aspect
    public void handle(Map data) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$15$826dd2c0(this);
        AsyncBackupAspect aspect = AsyncBackupAspect.aspectOf();
        // AjcClosure1.run reads the map back as state[1], so data must stay in slot 1.
        Object[] args = new Object[2];
        args[0] = this;
        args[1] = data;
        aspect.ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$16$e2d8978a(this,
                new BaremetalInstanceBase$4$5$AjcClosure1(args));
    }
}
