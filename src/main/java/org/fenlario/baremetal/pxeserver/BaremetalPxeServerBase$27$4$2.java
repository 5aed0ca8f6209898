/*
 * REST callback for the delete-image-cache command that is sent while the download flow rolls
 * back. Each public entry sets thread context and then goes through the AsyncBackupAspect around
 * advice, which runs the static bodies below. Neither path halts the rollback. A transport
 * failure, an unsuccessful reply and a successful reply all continue it. Only a successful reply
 * also refreshes the PXE server capacity, so a cache left behind on the agent does not block
 * undoing the earlier steps.
 */
package org.fenlario.baremetal.pxeserver;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.baremetal.pxeserver.BaremetalPxeServerCommands;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.workflow.FlowRollback;
import org.fenlario.header.errorcode.ErrorCode;
import org.fenlario.header.rest.JsonAsyncRESTCallback;

class BaremetalPxeServerBase$27$4$2 extends JsonAsyncRESTCallback<BaremetalPxeServerCommands.DeleteBmImageCacheRsp> {
    final BaremetalPxeServerBase$27$4 outer;
    private final FlowRollback trigger;

    BaremetalPxeServerBase$27$4$2(BaremetalPxeServerBase$27$4 outer, AsyncBackup backup, AsyncBackup[] backups,
            FlowRollback rollback) {
        super(backup, backups);
        this.outer = outer;
        this.trigger = rollback;
        // This runs after the fields are assigned, so the advice sees a fully built callback.
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    // the actual handling runs inside the AsyncBackupAspect around-advice
    public void fail(ErrorCode err) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$14$7835d03(this);
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$15$fc242cf9(this,
                new BaremetalPxeServerBase$27$4$2$AjcClosure1(new Object[]{this, err}));
    }

    @Override
    public void success(BaremetalPxeServerCommands.DeleteBmImageCacheRsp ret) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$13$871dfb20(this);
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$14$2d069f6a(this,
                new BaremetalPxeServerBase$27$4$2$AjcClosure3(new Object[]{this, ret}));
    }

    /**
     * Type that the REST layer maps the JSON reply into.
     */
    public Class<BaremetalPxeServerCommands.DeleteBmImageCacheRsp> getReturnClass() {
        return BaremetalPxeServerCommands.DeleteBmImageCacheRsp.class;
    }

    static final void fail_aroundBody0(BaremetalPxeServerBase$27$4$2 callback, ErrorCode err) {
        // The error is dropped: a failed delete does not stop the rollback, which simply carries
        // on to the earlier flows.
        callback.trigger.rollback();
    }

    /**
     * Capacity is updated from the figures in the reply only when the reply reports success, and
     * then rollback continues.
     */
    static final void success_aroundBody2(BaremetalPxeServerBase$27$4$2 callback, BaremetalPxeServerCommands.DeleteBmImageCacheRsp ret) {
        if (ret.success) {
            callback.outer.outer.base.updateCapacity(ret.totalCapacity, ret.availableCapacity);
        }
        // This is reached on both branches, so an unsuccessful reply still lets the rollback reach
        // the record step, which deletes the database row.
        callback.trigger.rollback();
    }
}
