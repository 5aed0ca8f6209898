/*
 * Handles the bus reply to an OSPF-neighbor query and returns the neighbor list through a
 * ReturnValueCompletion. run sets the thread context and then passes a closure to the backup
 * aspect's around advice, which leads to runBody.
 */
package org.fenlario.routeProtocol;

import org.fenlario.core.Platform;
import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.core.cloudbus.CloudBusCallBack;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.ReturnValueCompletion;
import org.fenlario.header.message.MessageReply;
import org.fenlario.network.service.virtualrouter.VirtualRouterAsyncHttpCallReply;

class RouteProtocolOspfBackend$3 extends CloudBusCallBack {
	final RouteProtocolOspfBackend backend;
	private final ReturnValueCompletion completion;

	RouteProtocolOspfBackend$3(RouteProtocolOspfBackend backend, AsyncBackup backup, AsyncBackup[] backups,
			ReturnValueCompletion completion) {
		super(backup, backups);
		this.backend = backend;
		this.completion = completion;
		HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
	}

	public void run(MessageReply reply) {
		SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$9$53dc98a(this);
		{
			AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$10$f9de9980(this, new RouteProtocolOspfBackend$3$AjcClosure1(new Object[]{this, reply}));
		}
	}

	static final void runBody(RouteProtocolOspfBackend$3 self, MessageReply reply) {
		if (reply.isSuccess()) {
			VirtualRouterAsyncHttpCallReply ar = reply.castReply();
			RouteProtocolOspfBackend.GetOspfNeighborRsp rsp = ar.toResponse(RouteProtocolOspfBackend.GetOspfNeighborRsp.class);
			// On agent success, rsp.neighbors is passed on as it is. An agent error becomes an
			// operation error that carries the agent's message. A bus-level error is forwarded
			// unchanged.
			if (rsp.isSuccess()) {
				self.completion.success(rsp.neighbors);
				return;
			}

			self.completion.fail(Platform.operr("operation error, because:%s", rsp.getError()));
			return;
		}

		self.completion.fail(reply.getError());
	}
}
