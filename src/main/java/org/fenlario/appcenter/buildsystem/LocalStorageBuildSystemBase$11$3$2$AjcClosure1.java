/*
 * Closure whose run performs the done handling of LocalStorageBuildSystemBase$11$3$2 once the
 * image loop ends.
 */
package org.fenlario.appcenter.buildsystem;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.errorcode.ErrorCodeList;

public class LocalStorageBuildSystemBase$11$3$2$AjcClosure1 extends AroundClosure {
    public LocalStorageBuildSystemBase$11$3$2$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        // The ErrorCodeList passed here is the loop's own argument from state[1]; the body ignores
        // it in favour of its captured list.
        LocalStorageBuildSystemBase$11$3$2.done_aroundBody0((LocalStorageBuildSystemBase$11$3$2) args[0], (ErrorCodeList) state[1]);
        return null;
    }
}
