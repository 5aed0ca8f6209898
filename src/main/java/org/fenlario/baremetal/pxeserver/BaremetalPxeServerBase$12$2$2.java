/*
 * Final completion of the While over the detach messages. It ignores the collected error list and
 * calls next() on the delete chain's trigger, so a failed detach does not stop the delete.
 */
package org.fenlario.baremetal.pxeserver;

import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.WhileDoneCompletion;
import org.fenlario.header.core.workflow.FlowTrigger;
import org.fenlario.header.errorcode.ErrorCodeList;

/**
 * Fires once every detach has ended and moves the delete on.
 */
class BaremetalPxeServerBase$12$2$2 extends WhileDoneCompletion {
    final BaremetalPxeServerBase$12$2 outer;

    private final FlowTrigger trigger;

    BaremetalPxeServerBase$12$2$2(BaremetalPxeServerBase$12$2 outer, AsyncBackup backup, AsyncBackup[] backups, FlowTrigger trigger) {
        super(backup, backups);
        this.outer = outer;
        this.trigger = trigger;
    }

    @Override
    public void done(ErrorCodeList errorCodeList) {
        trigger.next();
    }
}
