/*
 * Lets an around-advice run the first-step completion's single-call success step later: run casts
 * the first element of the array it is given and calls successSingleCallBody on it.
 */
package org.fenlario.routeProtocol;

import org.aspectj.runtime.internal.AroundClosure;

public class RouteProtocolOspfBackend$2$AjcClosure3 extends AroundClosure {

    public RouteProtocolOspfBackend$2$AjcClosure3(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        {
            RouteProtocolOspfBackend$2.successSingleCallBody((org.fenlario.routeProtocol.RouteProtocolOspfBackend$2)args[0]);
        }
        return null;
    }
}
