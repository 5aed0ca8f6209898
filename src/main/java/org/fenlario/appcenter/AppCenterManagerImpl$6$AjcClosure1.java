package org.fenlario.appcenter;

import java.util.Map;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.errorcode.ErrorCode;

public class AppCenterManagerImpl$6$AjcClosure1 extends AroundClosure {
    public AppCenterManagerImpl$6$AjcClosure1(Object[] state) {
        super(state);
    }

    public Object run(Object[] args) {
        Object ret = null;
        Object[] state = super.state;
        AppCenterManagerImpl$6 e = (AppCenterManagerImpl$6) args[0];
        // The error code and data are read from state slots 1 and 2, which match the array order
        // built in handle().
        ErrorCode errCode = (ErrorCode) state[1];
        Map data = (Map) state[2];
        AppCenterManagerImpl$6.handle_aroundBody0(e, errCode, data);
        return ret;
    }
}
