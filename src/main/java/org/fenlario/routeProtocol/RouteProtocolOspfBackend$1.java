/*
 * Handles the bus reply to a request that sets OSPF on a virtual router, and reports the result to
 * the caller's Completion. run sets the thread context first. It then passes a closure to the
 * backup aspect's around advice, which leads to runBody. runBody reads the reply as a SetOspfRsp.
 * When the agent reports success, it completes the caller and then fires a firewall-rule-changed
 * event for the router.
 */
package org.fenlario.routeProtocol;

import org.fenlario.core.Platform;
import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.core.cloudbus.CloudBusCallBack;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.Completion;
import org.fenlario.header.message.MessageReply;
import org.fenlario.header.network.service.FirewallCanonicalEvents;
import org.fenlario.network.service.virtualrouter.VirtualRouterAsyncHttpCallReply;

class RouteProtocolOspfBackend$1 extends CloudBusCallBack {
	final RouteProtocolOspfBackend backend;
	private final Completion completion;
	private final String virtualRouterUuid;

	RouteProtocolOspfBackend$1(RouteProtocolOspfBackend backend, AsyncBackup backup, AsyncBackup[] backups,
			Completion completion, String virtualRouterUuid) {
		super(backup, backups);
		this.backend = backend;
		this.completion = completion;
		this.virtualRouterUuid = virtualRouterUuid;
		HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
	}

	public void run(MessageReply reply) {
		SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$9$53dc98a(this);
		{
			AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$10$f9de9980(this, new RouteProtocolOspfBackend$1$AjcClosure1(new Object[]{this, reply}));
		}
	}

	static final void runBody(RouteProtocolOspfBackend$1 self, MessageReply reply) {
		if (reply.isSuccess()) {
			VirtualRouterAsyncHttpCallReply ar = reply.castReply();
			RouteProtocolOspfBackend.SetOspfRsp rsp = ar.toResponse(RouteProtocolOspfBackend.SetOspfRsp.class);
			// There are two failure levels. A failed bus reply passes its own error straight
			// through. A delivered reply whose agent response failed gets a new operation error
			// that carries the agent's message.
			if (rsp.isSuccess()) {
				self.completion.success();
				FirewallCanonicalEvents.FirewallRuleChangedData data = new FirewallCanonicalEvents.FirewallRuleChangedData();
				data.setVirtualRouterUuid(self.virtualRouterUuid);
				// The event is fired only when the agent succeeds, and only after
				// completion.success() has returned.
				self.backend.evtf.fire("/firewall/rule/changed", data);
				return;
			}

			self.completion.fail(Platform.operr("operation error, because:%s", rsp.getError()));
			return;
		}

		self.completion.fail(reply.getError());
	}
}
