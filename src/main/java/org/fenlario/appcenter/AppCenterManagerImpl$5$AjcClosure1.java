/*
 * The around-advice closure for AppCenterManagerImpl$5.handle. When the advice proceeds, it takes
 * the handler from args[0] and the data map from captured state[1], then runs handle_aroundBody0.
 */
package org.fenlario.appcenter;

import java.util.Map;

import org.aspectj.runtime.internal.AroundClosure;

public class AppCenterManagerImpl$5$AjcClosure1 extends AroundClosure {
    public AppCenterManagerImpl$5$AjcClosure1(Object[] state) {
        super(state);
    }

    public Object run(Object[] args) {
        Object ret = null;
        Object[] state = super.state;
        AppCenterManagerImpl$5 e = (AppCenterManagerImpl$5) args[0];
        Map data = (Map) state[1];
        AppCenterManagerImpl$5.handle_aroundBody0(e, data);
        // Always null, because the wrapped body is void.
        return ret;
    }
}
