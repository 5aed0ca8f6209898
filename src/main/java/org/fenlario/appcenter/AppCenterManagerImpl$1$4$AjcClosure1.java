/*
 * Closure for the error handler. It passes the handler from args[0], the error code from state[1]
 * and the data map from state[2] to handle_aroundBody0.
 */
package org.fenlario.appcenter;

import java.util.Map;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.errorcode.ErrorCode;

public class AppCenterManagerImpl$1$4$AjcClosure1 extends AroundClosure
{
    public AppCenterManagerImpl$1$4$AjcClosure1(Object[] args)
    {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        AppCenterManagerImpl$1$4.handle_aroundBody0((AppCenterManagerImpl$1$4)args[0], (ErrorCode)state[1], (Map)state[2]);
        return null;
    }
}
