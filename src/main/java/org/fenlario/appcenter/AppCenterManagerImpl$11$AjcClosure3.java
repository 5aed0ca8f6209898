/*
 * Closure whose run forwards the instance in args[0] to
 * AppCenterManagerImpl$11.success_aroundBody2, with no other arguments.
 */
package org.fenlario.appcenter;

import org.aspectj.runtime.internal.AroundClosure;

public class AppCenterManagerImpl$11$AjcClosure3 extends AroundClosure
{
    public AppCenterManagerImpl$11$AjcClosure3(Object[] args)
    {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        AppCenterManagerImpl$11.success_aroundBody2((AppCenterManagerImpl$11)args[0]);
        return null;
    }
}
