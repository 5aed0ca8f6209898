package org.fenlario.routeProtocol;

import org.aspectj.runtime.internal.AroundClosure;

/**
 * Lets the async-backup around advice run RouteProtocolManagerImpl$6$2$1.success_aroundBody2, the
 * outer success layer; only args[0] is used.
 */
public class RouteProtocolManagerImpl$6$2$1$AjcClosure3 extends AroundClosure {
    public RouteProtocolManagerImpl$6$2$1$AjcClosure3(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        RouteProtocolManagerImpl$6$2$1.success_aroundBody2((RouteProtocolManagerImpl$6$2$1) args[0]);
        return null;
    }
}
