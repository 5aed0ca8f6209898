/*
 * Holds the issuer, chassis list and event that the delete API handler hands over, and does its
 * work once the deletion chain succeeds. handle() lets thread-context advice run first, then
 * passes itself and the data map to the async-backup around advice through $6$AjcClosure1. Only
 * the closure then calls handle_aroundBody0, so the advice decides when the body runs.
 */
package org.fenlario.baremetal.chassis;

import java.util.List;
import java.util.Map;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.core.cascade.CascadeConstant;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.baremetal.chassis.APIDeleteBaremetalChassisEvent;
import org.fenlario.header.baremetal.chassis.BaremetalChassisInventory;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.NopeCompletion;
import org.fenlario.header.core.workflow.FlowDoneHandler;

/**
 * Flow-done handler of chassis deletion. It starts the cleanup cascade, which it does not wait
 * for, and publishes the delete event.
 */
class BaremetalChassisManagerImpl$6 extends FlowDoneHandler {
    final BaremetalChassisManagerImpl manager;
    private final String issuer;
    private final List<BaremetalChassisInventory> ctx;
    private final APIDeleteBaremetalChassisEvent evt;

    BaremetalChassisManagerImpl$6(BaremetalChassisManagerImpl manager, AsyncBackup backup, AsyncBackup[] backups, String issuer, List<BaremetalChassisInventory> ctx, APIDeleteBaremetalChassisEvent evt) {
        super(backup, backups);
        this.manager = manager;
        this.issuer = issuer;
        this.ctx = ctx;
        this.evt = evt;
        // The after advice runs at the end of the constructor, once every field is set.
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    /**
     * The thread-context advice runs first. The async-backup around advice then reaches
     * handle_aroundBody0 through $6$AjcClosure1.
     */
    public void handle(final Map data) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$15$826dd2c0(this);
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$16$e2d8978a(this, new BaremetalChassisManagerImpl$6$AjcClosure1(new Object[] { this, data }));
    }

    /**
     * Static and given the handler explicitly, so the closure can call it with the handler it
     * finds in args[0].
     */
    static final void handle_aroundBody0(BaremetalChassisManagerImpl$6 handler, Map data) {
        // Uses the same issuer and chassis list as the check and delete steps, so the extensions
        // that matched on the chassis issuer also see the cleanup. The event carries no error, so
        // the caller sees success whatever the cleanup later does.
        handler.manager.casf.asyncCascadeFull(CascadeConstant.DELETION_CLEANUP_CODE, handler.issuer, handler.ctx, new NopeCompletion());
        handler.manager.bus.publish(handler.evt);
    }
}
