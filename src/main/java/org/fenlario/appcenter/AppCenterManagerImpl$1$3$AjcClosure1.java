/*
 * Closure that runs the done handler's body: it passes the handler from args[0] and the flow data
 * map from state[1] to handle_aroundBody0.
 */
package org.fenlario.appcenter;

import java.util.Map;

import org.aspectj.runtime.internal.AroundClosure;

public class AppCenterManagerImpl$1$3$AjcClosure1 extends AroundClosure
{
    public AppCenterManagerImpl$1$3$AjcClosure1(Object[] args)
    {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        AppCenterManagerImpl$1$3.handle_aroundBody0((AppCenterManagerImpl$1$3)args[0], (Map)state[1]);
        return null;
    }
}
