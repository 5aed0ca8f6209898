/*
 * Lets an around-advice run the HA callback body later: run reads everything from its stored
 * state, in this order: the callback, the router uuid, the HA task, the completion and the join
 * point.
 */
package org.fenlario.routeProtocol;

import org.aspectj.runtime.internal.AroundClosure;

public class RouteProtocolOspfBackend$4$AjcClosure1 extends AroundClosure {

    public RouteProtocolOspfBackend$4$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        {
            RouteProtocolOspfBackend$4.callBackBody((org.fenlario.routeProtocol.RouteProtocolOspfBackend$4)state[0], (java.lang.String)state[1], (org.fenlario.header.network.service.VirtualRouterHaTask)state[2], (org.fenlario.header.core.Completion)state[3], (org.aspectj.lang.JoinPoint)state[4]);
        }
        return null;
    }
}
