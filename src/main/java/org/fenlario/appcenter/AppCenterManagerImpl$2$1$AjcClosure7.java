/*
 * An around closure for AsyncBackupAspect: run passes args[0] and the ErrorCode in state[1] to
 * fail_aroundBody6, which adds the single-call layer.
 */
package org.fenlario.appcenter;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.errorcode.ErrorCode;

public class AppCenterManagerImpl$2$1$AjcClosure7 extends AroundClosure {
    public AppCenterManagerImpl$2$1$AjcClosure7(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        AppCenterManagerImpl$2$1.fail_aroundBody6((AppCenterManagerImpl$2$1) args[0], (ErrorCode) state[1]);
        return null;
    }
}
