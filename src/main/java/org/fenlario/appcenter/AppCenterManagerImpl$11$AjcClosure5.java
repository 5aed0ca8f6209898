/*
 * Closure whose run passes the instance from args[0] and the ErrorCode from state[1] to
 * AppCenterManagerImpl$11.fail_aroundBody4.
 */
package org.fenlario.appcenter;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.errorcode.ErrorCode;

public class AppCenterManagerImpl$11$AjcClosure5 extends AroundClosure
{
    public AppCenterManagerImpl$11$AjcClosure5(Object[] args)
    {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        AppCenterManagerImpl$11.fail_aroundBody4((AppCenterManagerImpl$11)args[0], (ErrorCode)state[1]);
        return null;
    }
}
