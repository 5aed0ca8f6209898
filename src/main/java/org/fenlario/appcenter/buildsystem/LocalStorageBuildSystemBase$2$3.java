/*
 * Finishes a While loop inside a workflow step. Once the iterations have reported back, it moves
 * the flow to its next step or fails it with the first error that was collected.
 */
package org.fenlario.appcenter.buildsystem;

import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.WhileDoneCompletion;
import org.fenlario.header.core.workflow.FlowTrigger;
import org.fenlario.header.errorcode.ErrorCodeList;

class LocalStorageBuildSystemBase$2$3 extends WhileDoneCompletion {
    final LocalStorageBuildSystemBase$2 completion;
    private final FlowTrigger trigger;
    private final ErrorCodeList errList;


    LocalStorageBuildSystemBase$2$3(LocalStorageBuildSystemBase$2 completion, AsyncBackup backup, AsyncBackup[] backups, ErrorCodeList errorCodeList, FlowTrigger trigger) {
        super(backup, backups);
        this.completion = completion;
        errList = errorCodeList;
        this.trigger = trigger;
    }

    @Override
    public void done(ErrorCodeList errorCodeList) {
        // The decision comes from the error list that the iteration callbacks append to. Only its
        // first cause is passed on, so with three recorded failures the flow sees only the
        // earliest one added.
        if (!errList.getCauses().isEmpty()) {
            trigger.fail(errList.getCauses().get(0));
            return;
        }
        trigger.next();
    }
}
