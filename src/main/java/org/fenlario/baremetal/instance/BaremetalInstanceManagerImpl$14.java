/*
 * Finishes a deletion flow. When the flow is done, `handle` starts the "deletion.cleanup" cascade
 * for the same issuer and ctx list, then reports success to the caller's completion. `handle`
 * first sets the thread context. It then packs itself and the data map into an AjcClosure1 and
 * passes that to the AsyncBackup around advice, which reaches `handle_aroundBody0` through the
 * closure. The constructor registers the new handler with HasThreadContextAspect after its fields
 * are set.
 */
package org.fenlario.baremetal.instance;

import java.util.List;
import java.util.Map;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.Completion;
import org.fenlario.header.core.NopeCompletion;
import org.fenlario.header.core.workflow.FlowDoneHandler;

class BaremetalInstanceManagerImpl$14
extends FlowDoneHandler {
    final BaremetalInstanceManagerImpl manager;
    private final String issuer;
    private final List ctx;
    private final Completion completion;

    BaremetalInstanceManagerImpl$14(BaremetalInstanceManagerImpl manager, AsyncBackup backup, AsyncBackup[] backups,
            String issuer, List ctx, Completion completion) {
        super(backup, backups);
        this.manager = manager;
        this.issuer = issuer;
        this.ctx = ctx;
        this.completion = completion;
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    static final void handle_aroundBody0(BaremetalInstanceManagerImpl$14 self, Map data) {
        // The cascade gets its own NopeCompletion with no backups, so nothing it reports reaches
        // `completion`; success is signalled straight after this call returns.
        self.manager.casf.asyncCascadeFull("deletion.cleanup", self.issuer, self.ctx, new NopeCompletion(new AsyncBackup[0]));
        self.completion.success();
    }

    // the body runs through the AsyncBackup around advice via the closure
    public void handle(Map data) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$15$826dd2c0(this);
        AsyncBackupAspect asyncBackupAspect = AsyncBackupAspect.aspectOf();
        Object[] args = new Object[2];
        args[0] = this;
        args[1] = data;
        asyncBackupAspect.ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$16$e2d8978a(this,
                new BaremetalInstanceManagerImpl$14$AjcClosure1(args));
    }
}
