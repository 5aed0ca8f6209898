package org.fenlario.routeProtocol;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.errorcode.ErrorCode;

/**
 * Lets the single-call around advice run RouteProtocolManagerImpl$6$2$1.fail_aroundBody4, which
 * fails the trigger; the completion comes from args[0] and the error code from state[1].
 */
public class RouteProtocolManagerImpl$6$2$1$AjcClosure5 extends AroundClosure {
    public RouteProtocolManagerImpl$6$2$1$AjcClosure5(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = (Object[]) this.state;
        RouteProtocolManagerImpl$6$2$1.fail_aroundBody4((RouteProtocolManagerImpl$6$2$1) args[0], (ErrorCode) state[1]);
        return null;
    }
}
