/*
 * Lets an around-advice run the reply handling later: run takes the callback from the array it is
 * given and the reply from its stored state, then calls runBody.
 */
package org.fenlario.routeProtocol;

import org.aspectj.runtime.internal.AroundClosure;

public class RouteProtocolOspfBackend$1$AjcClosure1 extends AroundClosure {

    public RouteProtocolOspfBackend$1$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        {
            RouteProtocolOspfBackend$1.runBody((org.fenlario.routeProtocol.RouteProtocolOspfBackend$1)args[0], (org.fenlario.header.message.MessageReply)state[1]);
        }
        return null;
    }
}
