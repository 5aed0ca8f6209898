package org.fenlario.routeProtocol;

import java.util.Map;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.errorcode.ErrorCode;

/**
 * Lets the around advice run RouteProtocolManagerImpl$6$4.handle_aroundBody0; the handler comes
 * from args[0], the error code from state[1] and the data map from state[2].
 */
public class RouteProtocolManagerImpl$6$4$AjcClosure1 extends AroundClosure {
    public RouteProtocolManagerImpl$6$4$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = (Object[]) this.state;
        RouteProtocolManagerImpl$6$4.handle_aroundBody0((RouteProtocolManagerImpl$6$4) args[0], (ErrorCode) state[1], (Map) state[2]);
        return null;
    }
}
