/*
 * Around-advice closure whose run calls fail_aroundBody4 with the completion from args[0] and the
 * ErrorCode from captured state[1], then returns null.
 */
package org.fenlario.appcenter.buildsystem;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.errorcode.ErrorCode;

public class LocalStorageBuildSystemBase$4$AjcClosure5 extends AroundClosure {
    public LocalStorageBuildSystemBase$4$AjcClosure5(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        LocalStorageBuildSystemBase$4.fail_aroundBody4((LocalStorageBuildSystemBase$4) args[0], (ErrorCode) state[1]);
        return null;
    }
}
