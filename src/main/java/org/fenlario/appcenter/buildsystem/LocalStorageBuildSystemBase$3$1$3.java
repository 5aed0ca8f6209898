/*
 * Closes the image upload loop. When the loop reports completion, it advances the workflow if no
 * errors were recorded, and otherwise fails it with the first error in the shared list.
 */
package org.fenlario.appcenter.buildsystem;

import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.WhileDoneCompletion;
import org.fenlario.header.core.workflow.FlowTrigger;
import org.fenlario.header.errorcode.ErrorCodeList;

class LocalStorageBuildSystemBase$3$1$3 extends WhileDoneCompletion {
    final LocalStorageBuildSystemBase$3$1 flow;
    private final FlowTrigger trigger;
    private final ErrorCodeList errList;


    LocalStorageBuildSystemBase$3$1$3(LocalStorageBuildSystemBase$3$1 flow, AsyncBackup backup, AsyncBackup[] backups, ErrorCodeList errorCodeList, FlowTrigger trigger) {
        super(backup, backups);
        this.flow = flow;
        this.errList = errorCodeList;
        this.trigger = trigger;
    }

    @Override
    public void done(ErrorCodeList errorCodeList) {
        // The shared list decides the outcome, not the argument. It is the same instance the bus
        // callbacks append to.
        if (errList.getCauses().isEmpty()) {
            trigger.next();
        } else {
            trigger.fail(errList.getCauses().get(0));
        }
    }
}
