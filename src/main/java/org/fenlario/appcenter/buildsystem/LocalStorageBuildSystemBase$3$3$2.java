/*
 * Completion for the cleanup call sent while rolling back the unzip step. It calls rollback() on
 * the held FlowRollback whether the agent reports success or failure, so a failed cleanup never
 * stops the rollback chain from continuing.
 */
package org.fenlario.appcenter.buildsystem;

import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.ReturnValueCompletion;
import org.fenlario.header.core.workflow.FlowRollback;
import org.fenlario.header.errorcode.ErrorCode;

class LocalStorageBuildSystemBase$3$3$2 extends ReturnValueCompletion<LocalStorageBuildSystemCommands.AgentResponse> {
    final LocalStorageBuildSystemBase$3$3 flow;
    private final FlowRollback trigger;

    LocalStorageBuildSystemBase$3$3$2(LocalStorageBuildSystemBase$3$3 outer, AsyncBackup backup, AsyncBackup[] backups, FlowRollback flowRollback) {
        super(backup, backups);
        this.flow = outer;
        this.trigger = flowRollback;
    }

    public void success(LocalStorageBuildSystemCommands.AgentResponse returnValue) {
        this.trigger.rollback();
    }

    public void fail(ErrorCode errorCode) {
        this.trigger.rollback();
    }
}
