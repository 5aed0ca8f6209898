/*
 * AspectJ around-closure that, when run, calls fail_aroundBody0 on the receiver taken from args[0]
 * with the error code held in state[1], and returns null.
 */
package org.fenlario.appcenter.buildsystem;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.errorcode.ErrorCode;

public class LocalStorageBuildSystemBase$1$AjcClosure1
extends AroundClosure {
    public LocalStorageBuildSystemBase$1$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        LocalStorageBuildSystemBase$1.fail_aroundBody0((LocalStorageBuildSystemBase$1)args[0], (ErrorCode)state[1]);
        return null;
    }
}
