/*
 * Lets an around-advice run the nested completion's single-call failure step later: run takes the
 * completion from the array it is given and the error code from stored state index 1.
 */
package org.fenlario.routeProtocol;

import org.aspectj.runtime.internal.AroundClosure;

public class RouteProtocolOspfBackend$2$1$AjcClosure7 extends AroundClosure {

    public RouteProtocolOspfBackend$2$1$AjcClosure7(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        {
            RouteProtocolOspfBackend$2$1.failSingleCallBody((org.fenlario.routeProtocol.RouteProtocolOspfBackend$2$1)args[0], (org.fenlario.header.errorcode.ErrorCode)state[1]);
        }
        return null;
    }
}
