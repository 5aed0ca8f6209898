/*
 * Completion for the agent call that deletes a downloaded app during rollback. Success and failure
 * both end by calling rollback() on the held FlowRollback, so the rest of the rollback chain
 * always goes on, whatever the delete did. As in the download completion, each public callback
 * sets the thread context, hands a closure to the backup aspect, and that path wraps the real body
 * in the single-call aspect. The agent's response and error code are not read.
 */
package org.fenlario.appcenter.buildsystem;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.CompletionSingleCallAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.ReturnValueCompletion;
import org.fenlario.header.core.workflow.FlowRollback;
import org.fenlario.header.errorcode.ErrorCode;

class LocalStorageBuildSystemBase$11$1$2 extends ReturnValueCompletion<LocalStorageBuildSystemCommands.AgentResponse> {
	/**
	 * Enclosing download step; stored here but not read by any body below.
	 */
	final LocalStorageBuildSystemBase$11$1 step;

	LocalStorageBuildSystemBase$11$1$2(LocalStorageBuildSystemBase$11$1 outer, AsyncBackup backup,
			AsyncBackup[] backups, FlowRollback rollback) {
		super(backup, backups);
		step = outer;
		trigger = rollback;
		// Registers the completion with the thread-context aspect right after construction, like
		// the other completions.
		HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
	}

	@Override
	public void success(LocalStorageBuildSystemCommands.AgentResponse rsp) {
		SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$4$1c333b0d(this);
		AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$3$993caa57(this,
				new LocalStorageBuildSystemBase$11$1$2$AjcClosure3(new Object[] { this, rsp }));
	}

	@Override
	public void fail(ErrorCode errorCode) {
		SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$5$7ca6ec36(this);
		AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$4$93d2d12c(this,
				new LocalStorageBuildSystemBase$11$1$2$AjcClosure7(new Object[] { this, errorCode }));
	}

	/**
	 * Holds a FlowRollback despite its name; both inner bodies only call rollback() on it.
	 */
	private final FlowRollback trigger;

	static final void success_aroundBody0(LocalStorageBuildSystemBase$11$1$2 completion,
			LocalStorageBuildSystemCommands.AgentResponse rsp) {
		// A successful delete continues the rollback chain.
		completion.trigger.rollback();
	}

	static final void success_aroundBody2(LocalStorageBuildSystemBase$11$1$2 completion,
			LocalStorageBuildSystemCommands.AgentResponse rsp) {
		CompletionSingleCallAspect.aspectOf()
				.ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$3$788c73d1(completion,
						new LocalStorageBuildSystemBase$11$1$2$AjcClosure1(new Object[] { completion, rsp }));
	}

	static final void fail_aroundBody4(LocalStorageBuildSystemBase$11$1$2 completion, ErrorCode errorCode) {
		// A failed delete is dropped, and the rollback chain still goes on, so one leftover file
		// never stops the other steps from rolling back.
		completion.trigger.rollback();
	}

	static final void fail_aroundBody6(LocalStorageBuildSystemBase$11$1$2 completion, ErrorCode errorCode) {
		CompletionSingleCallAspect.aspectOf()
				.ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$4$67db9e5c(completion,
						new LocalStorageBuildSystemBase$11$1$2$AjcClosure5(new Object[] { completion, errorCode }));
	}
}
