/*
 * Lets an around-advice run the body of getOspfNeighbor later: run reads the backend, the router
 * uuid, the value completion and the join point from stored state, in order, and calls
 * getOspfNeighbor_aroundBody10.
 */
package org.fenlario.routeProtocol;

import org.aspectj.runtime.internal.AroundClosure;

public class RouteProtocolOspfBackend$AjcClosure11 extends AroundClosure {

    public RouteProtocolOspfBackend$AjcClosure11(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        {
            RouteProtocolOspfBackend.getOspfNeighbor_aroundBody10((org.fenlario.routeProtocol.RouteProtocolOspfBackend)state[0], (java.lang.String)state[1], (org.fenlario.header.core.ReturnValueCompletion)state[2], (org.aspectj.lang.JoinPoint)state[3]);
        }
        return null;
    }
}
