/*
 * REST callback for the create-image-cache command that the download flow sends. Each public entry
 * first sets thread context, then passes a closure to the AsyncBackupAspect around advice, which
 * runs the matching static body. Those bodies move the flow trigger on. A transport error fails
 * the flow. A reply marked unsuccessful fails it with the agent's error text. A successful reply
 * refreshes the PXE server capacity before the flow advances.
 */
package org.fenlario.baremetal.pxeserver;

import org.fenlario.core.Platform;
import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.baremetal.pxeserver.BaremetalPxeServerCommands;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.workflow.FlowTrigger;
import org.fenlario.header.errorcode.ErrorCode;
import org.fenlario.header.rest.JsonAsyncRESTCallback;

class BaremetalPxeServerBase$27$4$1 extends JsonAsyncRESTCallback<BaremetalPxeServerCommands.CreateBmImageCacheRsp> {
    final BaremetalPxeServerBase$27$4 outer;
    private final FlowTrigger trigger;

    BaremetalPxeServerBase$27$4$1(BaremetalPxeServerBase$27$4 outer, AsyncBackup backup, AsyncBackup[] backups,
            FlowTrigger trigger) {
        super(backup, backups);
        this.outer = outer;
        this.trigger = trigger;
        // This runs after the fields are assigned, so the advice sees a fully built callback.
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    // the actual handling runs inside the AsyncBackupAspect around-advice
    public void fail(ErrorCode err) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$14$7835d03(this);
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$15$fc242cf9(this,
                new BaremetalPxeServerBase$27$4$1$AjcClosure1(new Object[]{this, err}));
    }

    @Override
    public void success(BaremetalPxeServerCommands.CreateBmImageCacheRsp ret) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$13$871dfb20(this);
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$14$2d069f6a(this,
                new BaremetalPxeServerBase$27$4$1$AjcClosure3(new Object[]{this, ret}));
    }

    /**
     * Type that the REST layer maps the JSON reply into.
     */
    public Class<BaremetalPxeServerCommands.CreateBmImageCacheRsp> getReturnClass() {
        return BaremetalPxeServerCommands.CreateBmImageCacheRsp.class;
    }

    static final void fail_aroundBody0(BaremetalPxeServerBase$27$4$1 callback, ErrorCode err) {
        callback.trigger.fail(err);
    }

    static final void success_aroundBody2(BaremetalPxeServerBase$27$4$1 callback, BaremetalPxeServerCommands.CreateBmImageCacheRsp ret) {
        if (!ret.success) {
            // The agent text is passed as an argument to a "%s" format, so any percent signs in it
            // are not read as format directives.
            callback.trigger.fail(Platform.operr("%s", new Object[]{ret.error}));
        } else {
            // Capacity is stored before next(), so it is already up to date when the flow
            // advances.
            callback.outer.outer.base.updateCapacity(ret.totalCapacity, ret.availableCapacity);
            callback.trigger.next();
        }

    }
}
