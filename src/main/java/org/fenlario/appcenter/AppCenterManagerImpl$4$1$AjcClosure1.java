/*
 * An around closure: run casts args[0] to AppCenterManagerImpl$4$1, calls success_aroundBody0, and
 * always returns null.
 */
package org.fenlario.appcenter;

import org.aspectj.runtime.internal.AroundClosure;

public class AppCenterManagerImpl$4$1$AjcClosure1 extends AroundClosure {
    public AppCenterManagerImpl$4$1$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        AppCenterManagerImpl$4$1.success_aroundBody0((AppCenterManagerImpl$4$1) args[0]);
        return null;
    }
}
