/*
 * Closure passed to the callback's around advice. Its run hands the callback from args[0] and the
 * reply from state[1] to AppCenterManagerImpl$1$2$1.run_aroundBody0.
 */
package org.fenlario.appcenter;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.message.MessageReply;

public class AppCenterManagerImpl$1$2$1$AjcClosure1 extends AroundClosure
{
    public AppCenterManagerImpl$1$2$1$AjcClosure1(Object[] args)
    {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        AppCenterManagerImpl$1$2$1.run_aroundBody0((AppCenterManagerImpl$1$2$1)args[0], (MessageReply)state[1]);
        return null;
    }
}
