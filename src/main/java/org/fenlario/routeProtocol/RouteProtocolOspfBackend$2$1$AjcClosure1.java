/*
 * Lets an around-advice run the nested completion's success body later: run casts the first
 * element of the array it is given and calls successBody on it.
 */
package org.fenlario.routeProtocol;

import org.aspectj.runtime.internal.AroundClosure;

public class RouteProtocolOspfBackend$2$1$AjcClosure1 extends AroundClosure {

    public RouteProtocolOspfBackend$2$1$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        {
            RouteProtocolOspfBackend$2$1.successBody((org.fenlario.routeProtocol.RouteProtocolOspfBackend$2$1)args[0]);
        }
        return null;
    }
}
