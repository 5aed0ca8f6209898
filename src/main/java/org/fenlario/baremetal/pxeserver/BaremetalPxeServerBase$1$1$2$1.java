package org.fenlario.baremetal.pxeserver;

import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.Completion;
import org.fenlario.header.core.workflow.FlowTrigger;
import org.fenlario.header.errorcode.ErrorCode;

/**
 * Completion of the agent deploy: success moves the connect chain on, failure fails it with the
 * deploy's error.
 */
class BaremetalPxeServerBase$1$1$2$1 extends Completion {
    final BaremetalPxeServerBase$1$1$2 outer;

    private final FlowTrigger trigger;

    BaremetalPxeServerBase$1$1$2$1(BaremetalPxeServerBase$1$1$2 outer, AsyncBackup backup, AsyncBackup[] backups, FlowTrigger trigger) {
        super(backup, backups);
        this.outer = outer;
        this.trigger = trigger;
    }

    @Override
    public void success() {
        trigger.next();
    }

    @Override
    public void fail(ErrorCode errorCode) {
        trigger.fail(errorCode);
    }
}
