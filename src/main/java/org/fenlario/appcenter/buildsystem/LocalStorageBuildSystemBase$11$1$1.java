/*
 * Completion for the agent's download call: on success it marks the download as done on the
 * enclosing step's owner and advances the flow, and on failure it fails the flow with the agent's
 * error. Both public callbacks first run a thread-context step, then give the backup aspect a
 * closure. That closure calls the second static body, which wraps the first body in the
 * single-call aspect. So the real work sits inside both aspects. The flow trigger is captured at
 * construction and used only by the innermost bodies.
 */
package org.fenlario.appcenter.buildsystem;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.CompletionSingleCallAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.ReturnValueCompletion;
import org.fenlario.header.core.workflow.FlowTrigger;
import org.fenlario.header.errorcode.ErrorCode;

class LocalStorageBuildSystemBase$11$1$1 extends ReturnValueCompletion<LocalStorageBuildSystemCommands.AgentResponse> {
	/**
	 * Enclosing download step, reached through to set the download flag on its owner.
	 */
	final LocalStorageBuildSystemBase$11$1 step;

	LocalStorageBuildSystemBase$11$1$1(LocalStorageBuildSystemBase$11$1 outer, AsyncBackup backup,
			AsyncBackup[] backups, FlowTrigger flowTrigger) {
		super(backup, backups);
		step = outer;
		trigger = flowTrigger;
		// Registers each new completion with the thread-context aspect as soon as it is built.
		HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
	}

	@Override
	public void success(LocalStorageBuildSystemCommands.AgentResponse rsp) {
		SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$4$1c333b0d(this);
		AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$3$993caa57(this,
				new LocalStorageBuildSystemBase$11$1$1$AjcClosure3(new Object[] { this, rsp }));
	}

	@Override
	public void fail(ErrorCode errorCode) {
		SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$5$7ca6ec36(this);
		AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$4$93d2d12c(this,
				new LocalStorageBuildSystemBase$11$1$1$AjcClosure7(new Object[] { this, errorCode }));
	}

	/**
	 * Trigger of the flow this download step belongs to; next() or fail() on it decides whether
	 * the chain goes on.
	 */
	private final FlowTrigger trigger;

	static final void success_aroundBody0(LocalStorageBuildSystemBase$11$1$1 completion,
			LocalStorageBuildSystemCommands.AgentResponse rsp) {
		// The flag must be set before next(), because the step's rollback deletes the downloaded
		// file only when it is true.
		completion.step.flow.download = true;
		completion.trigger.next();
	}

	static final void success_aroundBody2(LocalStorageBuildSystemBase$11$1$1 completion,
			LocalStorageBuildSystemCommands.AgentResponse rsp) {
		CompletionSingleCallAspect.aspectOf()
				.ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$3$788c73d1(completion,
						new LocalStorageBuildSystemBase$11$1$1$AjcClosure1(new Object[] { completion, rsp }));
	}

	static final void fail_aroundBody4(LocalStorageBuildSystemBase$11$1$1 completion, ErrorCode errorCode) {
		// The agent's error goes to the flow unchanged, and the download flag stays false, so
		// rollback of this step deletes nothing.
		completion.trigger.fail(errorCode);
	}

	static final void fail_aroundBody6(LocalStorageBuildSystemBase$11$1$1 completion, ErrorCode errorCode) {
		CompletionSingleCallAspect.aspectOf()
				.ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$4$67db9e5c(completion,
						new LocalStorageBuildSystemBase$11$1$1$AjcClosure5(new Object[] { completion, errorCode }));
	}
}
