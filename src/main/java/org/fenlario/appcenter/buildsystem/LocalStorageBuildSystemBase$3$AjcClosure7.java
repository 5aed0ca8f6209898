/*
 * Around-advice closure whose run calls fail_aroundBody6 with the completion from args[0] and the
 * ErrorCode from captured state[1], then returns null.
 */
package org.fenlario.appcenter.buildsystem;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.errorcode.ErrorCode;

public class LocalStorageBuildSystemBase$3$AjcClosure7 extends AroundClosure {
    public LocalStorageBuildSystemBase$3$AjcClosure7(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        LocalStorageBuildSystemBase$3.fail_aroundBody6((LocalStorageBuildSystemBase$3) args[0], (ErrorCode) state[1]);
        return null;
    }
}
