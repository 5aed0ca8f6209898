/*
 * Handles the agent call issued while rolling back the download step. Success and failure both
 * continue the rollback, so a failed cleanup on the agent does not stop the remaining steps from
 * being undone. The response and the error are not used.
 */
package org.fenlario.appcenter.buildsystem;

import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.ReturnValueCompletion;
import org.fenlario.header.core.workflow.FlowRollback;
import org.fenlario.header.errorcode.ErrorCode;

class LocalStorageBuildSystemBase$3$2$2 extends ReturnValueCompletion<LocalStorageBuildSystemCommands.AgentResponse> {
    final LocalStorageBuildSystemBase$3$2 flow;
    private final FlowRollback trigger;


    LocalStorageBuildSystemBase$3$2$2(LocalStorageBuildSystemBase$3$2 flow, AsyncBackup backup, AsyncBackup[] backups, FlowRollback trigger) {
        super(backup, backups);
        this.flow = flow;
        this.trigger = trigger;
    }

    @Override
    public void success(LocalStorageBuildSystemCommands.AgentResponse rsp) {
        this.trigger.rollback();
    }

    @Override
    public void fail(ErrorCode errorCode) {
        this.trigger.rollback();
    }
}
