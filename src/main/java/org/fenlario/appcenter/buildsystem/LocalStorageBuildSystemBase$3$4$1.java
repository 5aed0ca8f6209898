/*
 * Completion for the agent call of the "clean up unzip path" step. It calls next() on the flow
 * trigger on both success and failure, so an agent error while cleaning is ignored and the
 * workflow still moves on to its following step.
 */
package org.fenlario.appcenter.buildsystem;

import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.ReturnValueCompletion;
import org.fenlario.header.core.workflow.FlowTrigger;
import org.fenlario.header.errorcode.ErrorCode;

class LocalStorageBuildSystemBase$3$4$1 extends ReturnValueCompletion<LocalStorageBuildSystemCommands.AgentResponse> {
    final LocalStorageBuildSystemBase$3$4 flow;
    private final FlowTrigger trigger;

    LocalStorageBuildSystemBase$3$4$1(LocalStorageBuildSystemBase$3$4 outer, AsyncBackup backup, AsyncBackup[] backups, FlowTrigger flowTrigger) {
        super(backup, backups);
        this.flow = outer;
        this.trigger = flowTrigger;
    }

    public void success(LocalStorageBuildSystemCommands.AgentResponse returnValue) {
        this.trigger.next();
    }

    public void fail(ErrorCode errorCode) {
        this.trigger.next();
    }
}
