/*
 * Done handler of the image-cache chain. Once the flows have succeeded, it hands the shared
 * cacheInv to the caller's completion as the result. The public handle call sets thread context
 * and then routes through the AsyncBackupAspect around advice, which invokes the static body
 * through its closure.
 */
package org.fenlario.baremetal.pxeserver;

import java.util.Map;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.ReturnValueCompletion;
import org.fenlario.header.core.workflow.FlowDoneHandler;

class BaremetalPxeServerBase$27$5 extends FlowDoneHandler {
    final BaremetalPxeServerBase$27 outer;
    private final ReturnValueCompletion completion;

    BaremetalPxeServerBase$27$5(BaremetalPxeServerBase$27 outer, AsyncBackup backup, AsyncBackup[] backups,
            ReturnValueCompletion completion) {
        super(backup, backups);
        this.outer = outer;
        this.completion = completion;
        // This runs after the fields are assigned, so the advice sees a fully built handler.
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    // the actual handling runs inside the AsyncBackupAspect around-advice
    public void handle(Map data) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$15$826dd2c0(this);
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$16$e2d8978a(this,
                new BaremetalPxeServerBase$27$5$AjcClosure1(new Object[]{this, data}));
    }

    static final void handle_aroundBody0(BaremetalPxeServerBase$27$5 handler, Map data) {
        // cacheInv was set by the record step, so the caller receives the persisted cache
        // inventory. The data map is not used.
        handler.completion.success(handler.outer.cacheInv);
    }
}
