/*
 * Links the OSPF apply step to the HA-router step through layers of advice. Both success and fail
 * go through two wrappers. First the thread context is set and the backup aspect runs a closure
 * that reaches the single-call step. Then the single-call aspect runs a second closure that
 * reaches the real body. The caller's completion is also passed on to the nested step.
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
 * Completion for the first router step. On success it runs a second step, submitting the HA task,
 * with a nested completion. On failure it ends the chain without that step.
 */
class RouteProtocolOspfBackend$2 extends Completion {
	final RouteProtocolOspfBackend backend;
	private final Completion completion;
	private final String virtualRouterUuid;

	RouteProtocolOspfBackend$2(RouteProtocolOspfBackend backend, AsyncBackup backup, AsyncBackup[] backups,
			String virtualRouterUuid, Completion completion) {
		super(backup, backups);
		this.backend = backend;
		this.virtualRouterUuid = virtualRouterUuid;
		this.completion = completion;
		HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
	}

	/**
	 * Path: success runs closure 3, which calls successSingleCallBody; that runs closure 1, which
	 * calls successBody.
	 */
	@Override
	public void success() {
		SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$2$dd2b97fc(this);
		{
			AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$1$cecd1872(this, new RouteProtocolOspfBackend$2$AjcClosure3(new Object[]{this}));
		}
	}

	/**
	 * Follows the same path as success, but through closures 7 and 5, and each closure's array
	 * carries the error code at index 1.
	 */
	@Override
	public void fail(ErrorCode errorCode) {
		SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$3$2310c27(this);
		{
			AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$2$22c2a4f1(this, new RouteProtocolOspfBackend$2$AjcClosure7(new Object[]{this, errorCode}));
		}
	}

	/**
	 * The caller's completion is passed twice to the nested completion, together with an empty
	 * backup array. submitApplyOspfToHaRouter receives the router uuid and that nested completion.
	 */
	static final void successBody(RouteProtocolOspfBackend$2 self) {
		self.backend.submitApplyOspfToHaRouter(self.virtualRouterUuid, new RouteProtocolOspfBackend$2$1(self, self.completion, new AsyncBackup[]{}, self.completion));
	}

	static final void successSingleCallBody(RouteProtocolOspfBackend$2 self) {
		{
			CompletionSingleCallAspect.aspectOf().ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$1$cecd1872(self, new RouteProtocolOspfBackend$2$AjcClosure1(new Object[]{self}));
		}
	}

	/**
	 * A failure at the first step goes straight to the caller, and the HA step is never submitted.
	 */
	static final void failBody(RouteProtocolOspfBackend$2 self, ErrorCode errorCode) {
		self.completion.fail(errorCode);
	}

	static final void failSingleCallBody(RouteProtocolOspfBackend$2 self, ErrorCode errorCode) {
		{
			CompletionSingleCallAspect.aspectOf().ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$2$4b6fbdf7(self, new RouteProtocolOspfBackend$2$AjcClosure5(new Object[]{self, errorCode}));
		}
	}
}
