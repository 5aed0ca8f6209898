/*
 * Implements the virtual-router HA callback interface by applying OSPF again to the router's
 * agent. callBack builds a join point that describes its own execution. It then passes a closure
 * to the async-safe aspect's around advice, which leads to callBackBody. That body calls
 * applyOspfToAgent with the router uuid and the completion.
 */
package org.fenlario.routeProtocol;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.fenlario.core.aspect.AsyncSafeAspect;
import org.fenlario.header.core.Completion;
import org.fenlario.header.network.service.VirtualRouterHaCallbackInterface;
import org.fenlario.header.network.service.VirtualRouterHaTask;

class RouteProtocolOspfBackend$4 implements VirtualRouterHaCallbackInterface {
	final RouteProtocolOspfBackend backend;
	/**
	 * Shared by all instances. initJoinPoints sets it during class initialization, so it is ready
	 * before any call to callBack reads it.
	 */
	private static JoinPoint.StaticPart callBackStaticPart;

	RouteProtocolOspfBackend$4(RouteProtocolOspfBackend backend) {
		this.backend = backend;
	}

	@Override
	public void callBack(final String vrUuid, final VirtualRouterHaTask task,
			final Completion completion) {
		JoinPoint joinPoint = Factory.makeJP(callBackStaticPart, this, this, new Object[]{vrUuid, task, completion});
		AsyncSafeAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncSafeAspect$1$290c01af(new RouteProtocolOspfBackend$4$AjcClosure1(new Object[]{this, vrUuid, task, completion, joinPoint}), joinPoint);
	}

	static final void callBackBody(RouteProtocolOspfBackend$4 self, String vrUuid, VirtualRouterHaTask task,
			Completion completion, JoinPoint joinPoint) {
		self.backend.applyOspfToAgent(vrUuid, completion);
	}

	static {
		initJoinPoints();
	}

	private static void initJoinPoints() {
		Factory factory = new Factory("RouteProtocolOspfBackend.java", RouteProtocolOspfBackend$4.class);
		// The signature text lists callBack's parameter types and names in declaration order, and
		// the leading "1" is the modifier value for public.
		callBackStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "callBack",
																			  "org.fenlario.routeProtocol.RouteProtocolOspfBackend$4",
																			  "java.lang.String:org.fenlario.header.network.service.VirtualRouterHaTask:org.fenlario.header.core.Completion",
																			  "vrUuid:task:completion", "", "void"), 413);
	}
}
