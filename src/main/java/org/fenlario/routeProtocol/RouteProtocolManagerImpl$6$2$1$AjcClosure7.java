package org.fenlario.routeProtocol;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.errorcode.ErrorCode;

/**
 * Lets the async-backup around advice run RouteProtocolManagerImpl$6$2$1.fail_aroundBody6, the
 * outer failure layer; the completion comes from args[0] and the error code from state[1].
 */
public class RouteProtocolManagerImpl$6$2$1$AjcClosure7 extends AroundClosure {
    public RouteProtocolManagerImpl$6$2$1$AjcClosure7(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = (Object[]) this.state;
        RouteProtocolManagerImpl$6$2$1.fail_aroundBody6((RouteProtocolManagerImpl$6$2$1) args[0], (ErrorCode) state[1]);
        return null;
    }
}
