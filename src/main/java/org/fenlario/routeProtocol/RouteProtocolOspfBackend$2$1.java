/*
 * Ends the two-step OSPF chain: RouteProtocolOspfBackend$2 creates it only after its first router
 * step succeeds and passes it to submitApplyOspfToHaRouter, so the outcome of the HA step reaches
 * the caller's completion. The bodies read only the completion field; parent links back to the
 * first-step completion that created it.
 */
package org.fenlario.routeProtocol;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.CompletionSingleCallAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.Completion;
import org.fenlario.header.errorcode.ErrorCode;

/**
 * Completion that forwards to the outer completion. Each call passes through thread-context setup,
 * then async-backup advice, then single-call advice before reaching its body.
 */
class RouteProtocolOspfBackend$2$1 extends Completion {
	final RouteProtocolOspfBackend$2 parent;
	private final Completion completion;

	/**
	 * In the one construction shown, backup is the same outer completion that becomes the forward
	 * target, and backups is an empty array.
	 */
	RouteProtocolOspfBackend$2$1(RouteProtocolOspfBackend$2 parent, AsyncBackup backup, AsyncBackup[] backups,
			Completion completion) {
		super(backup, backups);
		this.parent = parent;
		this.completion = completion;
		// The thread-context aspect runs after both fields are assigned.
		HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
	}

	@Override
	public void success() {
		SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$2$dd2b97fc(this);
		{
			// The closure's argument array carries only this, because the success path has no
			// value to pass on.
			AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$1$cecd1872(this, new RouteProtocolOspfBackend$2$1$AjcClosure3(new Object[]{this}));
		}
	}

	@Override
	public void fail(ErrorCode errorCode) {
		SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$3$2310c27(this);
		{
			// The error travels in the closure's argument array next to this, so the fail body
			// gets the same object.
			AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$2$22c2a4f1(this, new RouteProtocolOspfBackend$2$1$AjcClosure7(new Object[]{this, errorCode}));
		}
	}

	/**
	 * Last step of the chain: success goes to the outer completion unchanged.
	 */
	static final void successBody(RouteProtocolOspfBackend$2$1 self) {
		self.completion.success();
	}

	static final void successSingleCallBody(RouteProtocolOspfBackend$2$1 self) {
		{
			// The single-call advice wraps only the final forwarding step, not the thread-context
			// or async-backup steps.
			CompletionSingleCallAspect.aspectOf().ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$1$cecd1872(self, new RouteProtocolOspfBackend$2$1$AjcClosure1(new Object[]{self}));
		}
	}

	/**
	 * Failure goes to the outer completion with the same error, without rewrapping it.
	 */
	static final void failBody(RouteProtocolOspfBackend$2$1 self, ErrorCode errorCode) {
		self.completion.fail(errorCode);
	}

	static final void failSingleCallBody(RouteProtocolOspfBackend$2$1 self, ErrorCode errorCode) {
		{
			CompletionSingleCallAspect.aspectOf().ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$2$4b6fbdf7(self, new RouteProtocolOspfBackend$2$1$AjcClosure5(new Object[]{self, errorCode}));
		}
	}
}
