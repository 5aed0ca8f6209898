package org.fenlario.routeProtocol;

import org.aspectj.runtime.internal.AroundClosure;

/**
 * Lets the single-call around advice run RouteProtocolManagerImpl$6$2$1.success_aroundBody0, which
 * advances the flow trigger; only args[0] is used.
 */
public class RouteProtocolManagerImpl$6$2$1$AjcClosure1 extends AroundClosure {
    public RouteProtocolManagerImpl$6$2$1$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        RouteProtocolManagerImpl$6$2$1.success_aroundBody0((RouteProtocolManagerImpl$6$2$1) args[0]);
        return null;
    }
}
