package org.fenlario.baremetal.pxeserver;

import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.WhileDoneCompletion;
import org.fenlario.header.core.workflow.FlowTrigger;
import org.fenlario.header.errorcode.ErrorCodeList;

/**
 * Fires once every image cache delete has called done. The error list is ignored, so the delete
 * flow always moves on.
 */
class BaremetalPxeServerBase$12$4$2 extends WhileDoneCompletion {
    final BaremetalPxeServerBase$12$4 outer;

    private final FlowTrigger trigger;

    BaremetalPxeServerBase$12$4$2(BaremetalPxeServerBase$12$4 outer, AsyncBackup backup, AsyncBackup[] backups, FlowTrigger trigger) {
        super(backup, backups);
        this.outer = outer;
        this.trigger = trigger;
    }

    @Override
    public void done(ErrorCodeList errorCodeList) {
        trigger.next();
    }
}
