/*
 * An around closure for CompletionSingleCallAspect: run passes args[0] and the ErrorCode in
 * state[1] to fail_aroundBody4, which writes and sends the error.
 */
package org.fenlario.appcenter;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.errorcode.ErrorCode;

public class AppCenterManagerImpl$2$1$AjcClosure5 extends AroundClosure {
    public AppCenterManagerImpl$2$1$AjcClosure5(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        AppCenterManagerImpl$2$1.fail_aroundBody4((AppCenterManagerImpl$2$1) args[0], (ErrorCode) state[1]);
        return null;
    }
}
