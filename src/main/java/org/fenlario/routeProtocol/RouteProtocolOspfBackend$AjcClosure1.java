/*
 * Lets an around-advice run the body of applyOspfToAgent later: run reads the backend, the router
 * uuid, the completion and the join point from stored state, in that order, and calls
 * applyOspfToAgent_aroundBody0.
 */
package org.fenlario.routeProtocol;

import org.aspectj.runtime.internal.AroundClosure;

public class RouteProtocolOspfBackend$AjcClosure1 extends AroundClosure {

    public RouteProtocolOspfBackend$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        {
            RouteProtocolOspfBackend.applyOspfToAgent_aroundBody0((org.fenlario.routeProtocol.RouteProtocolOspfBackend)state[0], (java.lang.String)state[1], (org.fenlario.header.core.Completion)state[2], (org.aspectj.lang.JoinPoint)state[3]);
        }
        return null;
    }
}
