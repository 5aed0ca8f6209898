/*
 * Around-closure for the innermost fail step: it takes the completion from args[0] and the error
 * code from state[1], the constructor array, and calls fail_aroundBody4.
 */
package org.fenlario.appcenter.buildsystem;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.errorcode.ErrorCode;

public class AppBuildSystemImpl$5$2$1$AjcClosure5 extends AroundClosure {

    public AppBuildSystemImpl$5$2$1$AjcClosure5(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = (Object[])this.state;
        AppBuildSystemImpl$5$2$1.fail_aroundBody4(((AppBuildSystemImpl$5$2$1) args[0]), ((ErrorCode) state[1]));
        return null;
    }

}
