/*
 * Completion for an agent call that drives a workflow: a successful response moves the FlowTrigger
 * to its next step without reading the response, and a failure fails the flow with the same error
 * code.
 */
package org.fenlario.appcenter.buildsystem;

import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.ReturnValueCompletion;
import org.fenlario.header.core.workflow.FlowTrigger;
import org.fenlario.header.errorcode.ErrorCode;

class DeleteAppCompletion extends ReturnValueCompletion<LocalStorageBuildSystemCommands.AgentResponse> {
    private final FlowTrigger trigger;

    DeleteAppCompletion(AsyncBackup backup, AsyncBackup[] backups, FlowTrigger trigger) {
        super(backup, backups);
        this.trigger = trigger;
    }

    @Override
    public void success(LocalStorageBuildSystemCommands.AgentResponse rsp) {
        trigger.next();
    }

    @Override
    public void fail(ErrorCode errorCode) {
        trigger.fail(errorCode);
    }
}
