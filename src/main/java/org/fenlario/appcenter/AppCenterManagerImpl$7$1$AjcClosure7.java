/*
 * The outer closure for AppCenterManagerImpl$7$1.fail, handed to AsyncBackupAspect. It reads the
 * ErrorCode from captured state[1] and runs fail_aroundBody6, which routes the call through
 * CompletionSingleCallAspect with AjcClosure5.
 */
package org.fenlario.appcenter;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.errorcode.ErrorCode;

public class AppCenterManagerImpl$7$1$AjcClosure7 extends AroundClosure {
    public AppCenterManagerImpl$7$1$AjcClosure7(Object[] state) {
        super(state);
    }

    public Object run(Object[] args) {
        Object ret = null;
        Object[] state = super.state;
        AppCenterManagerImpl$7$1 e = (AppCenterManagerImpl$7$1) args[0];
        ErrorCode errorCode = (ErrorCode) state[1];
        AppCenterManagerImpl$7$1.fail_aroundBody6(e, errorCode);
        return ret;
    }
}
