package org.fenlario.routeProtocol;

import java.util.Map;

import org.aspectj.runtime.internal.AroundClosure;

/**
 * Lets the async-backup around advice run RouteProtocolManagerImpl$6$3.handle_aroundBody0; the
 * handler comes from args[0] and the data map from state[1].
 */
public class RouteProtocolManagerImpl$6$3$AjcClosure1 extends AroundClosure {
    public RouteProtocolManagerImpl$6$3$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = (Object[]) this.state;
        RouteProtocolManagerImpl$6$3.handle_aroundBody0((RouteProtocolManagerImpl$6$3) args[0], (Map) state[1]);
        return null;
    }
}
