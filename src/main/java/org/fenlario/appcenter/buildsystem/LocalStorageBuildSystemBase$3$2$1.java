/*
 * Handles the agent call made by the download step. Success sets the parent's download flag and
 * moves the flow on. Failure fails the flow with the agent's error.
 */
package org.fenlario.appcenter.buildsystem;

import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.ReturnValueCompletion;
import org.fenlario.header.core.workflow.FlowTrigger;
import org.fenlario.header.errorcode.ErrorCode;

class LocalStorageBuildSystemBase$3$2$1
extends ReturnValueCompletion<LocalStorageBuildSystemCommands.AgentResponse> {
    final LocalStorageBuildSystemBase$3$2 flow;
    private final FlowTrigger trigger;


    LocalStorageBuildSystemBase$3$2$1(LocalStorageBuildSystemBase$3$2 flow, AsyncBackup backup, AsyncBackup[] backups, FlowTrigger trigger) {
        super(backup, backups);
        this.flow = flow;
        this.trigger = trigger;
    }

    @Override
    public void success(LocalStorageBuildSystemCommands.AgentResponse rsp) {
        this.flow.parent.download = true;
        this.trigger.next();
    }

    @Override
    public void fail(ErrorCode errorCode) {
        this.trigger.fail(errorCode);
    }
}
