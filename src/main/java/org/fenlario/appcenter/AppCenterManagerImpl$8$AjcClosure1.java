/*
 * The closure for AppCenterManagerImpl$8's run advice. On proceed it casts args[0] to the
 * AppCenterManagerImpl$8 instance and captured state[1] to the MessageReply, then calls the static
 * run_aroundBody0 with both.
 */
package org.fenlario.appcenter;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.message.MessageReply;

public class AppCenterManagerImpl$8$AjcClosure1 extends AroundClosure {
    public AppCenterManagerImpl$8$AjcClosure1(Object[] state) {
        super(state);
    }

    public Object run(Object[] args) {
        Object ret = null;
        Object[] state = super.state;
        AppCenterManagerImpl$8 e = (AppCenterManagerImpl$8) args[0];
        MessageReply reply = (MessageReply) state[1];
        AppCenterManagerImpl$8.run_aroundBody0(e, reply);
        // Always null, because the wrapped body is void.
        return ret;
    }
}
