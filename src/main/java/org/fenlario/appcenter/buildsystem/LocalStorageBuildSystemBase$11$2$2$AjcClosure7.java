/*
 * Closure whose run invokes fail_aroundBody6 of LocalStorageBuildSystemBase$11$2$2, which wraps
 * the actual rollback call in one more around advice.
 */
package org.fenlario.appcenter.buildsystem;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.errorcode.ErrorCode;

public class LocalStorageBuildSystemBase$11$2$2$AjcClosure7 extends AroundClosure {
    public LocalStorageBuildSystemBase$11$2$2$AjcClosure7(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        // The completion is taken from args[0] and the ErrorCode from state[1], matching how
        // fail() packs {this, err}.
        LocalStorageBuildSystemBase$11$2$2.fail_aroundBody6((LocalStorageBuildSystemBase$11$2$2) args[0], (ErrorCode) state[1]);
        return null;
    }
}
