/*
 * The innermost closure for AppCenterManagerImpl$7$1.fail. It takes the completion from args[0]
 * and the ErrorCode from captured state[1], then runs fail_aroundBody4, which sets the event's
 * error, publishes the event and advances the chain.
 */
package org.fenlario.appcenter;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.errorcode.ErrorCode;

public class AppCenterManagerImpl$7$1$AjcClosure5 extends AroundClosure {
    public AppCenterManagerImpl$7$1$AjcClosure5(Object[] state) {
        super(state);
    }

    public Object run(Object[] args) {
        Object ret = null;
        Object[] state = super.state;
        AppCenterManagerImpl$7$1 e = (AppCenterManagerImpl$7$1) args[0];
        ErrorCode errorCode = (ErrorCode) state[1];
        AppCenterManagerImpl$7$1.fail_aroundBody4(e, errorCode);
        return ret;
    }
}
