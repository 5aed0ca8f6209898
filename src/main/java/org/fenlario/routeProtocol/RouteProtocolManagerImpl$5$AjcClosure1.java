package org.fenlario.routeProtocol;

import java.util.List;

import org.aspectj.runtime.internal.AroundClosure;

/**
 * Lets the single-call around advice run RouteProtocolManagerImpl$5.success_aroundBody0, which
 * fills and sends the reply; the completion comes from args[0] and the neighbor list from
 * state[1].
 */
public class RouteProtocolManagerImpl$5$AjcClosure1 extends AroundClosure {
    public RouteProtocolManagerImpl$5$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = (Object[]) this.state;
        RouteProtocolManagerImpl$5.success_aroundBody0((RouteProtocolManagerImpl$5) args[0], (List) state[1]);
        return null;
    }
}
