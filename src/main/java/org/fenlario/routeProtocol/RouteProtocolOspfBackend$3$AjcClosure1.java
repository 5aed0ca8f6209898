/*
 * Lets an around-advice run the neighbor-reply handling later: run takes the callback from the
 * array it is given and the reply from stored state index 1, then calls runBody.
 */
package org.fenlario.routeProtocol;

import org.aspectj.runtime.internal.AroundClosure;

public class RouteProtocolOspfBackend$3$AjcClosure1 extends AroundClosure {

    public RouteProtocolOspfBackend$3$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        {
            RouteProtocolOspfBackend$3.runBody((org.fenlario.routeProtocol.RouteProtocolOspfBackend$3)args[0], (org.fenlario.header.message.MessageReply)state[1]);
        }
        return null;
    }
}
