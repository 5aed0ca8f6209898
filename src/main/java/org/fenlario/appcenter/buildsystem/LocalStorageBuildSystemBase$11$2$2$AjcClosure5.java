/*
 * Closure whose run carries out the fail-path rollback body of LocalStorageBuildSystemBase$11$2$2
 * for a captured error.
 */
package org.fenlario.appcenter.buildsystem;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.errorcode.ErrorCode;

public class LocalStorageBuildSystemBase$11$2$2$AjcClosure5 extends AroundClosure {
    public LocalStorageBuildSystemBase$11$2$2$AjcClosure5(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        // The completion comes from run's args[0] and the error from captured state slot 1; slot 0
        // is not read here.
        LocalStorageBuildSystemBase$11$2$2.fail_aroundBody4((LocalStorageBuildSystemBase$11$2$2) args[0], (ErrorCode) state[1]);
        return null;
    }
}
