package org.fenlario.appcenter.buildsystem;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.errorcode.ErrorCodeList;

/**
 * Around-advice closure that runs the image loop's done body with the list from state slot 1.
 */
public class LocalStorageBuildSystemBase$5$3$2$AjcClosure1 extends AroundClosure {
    public LocalStorageBuildSystemBase$5$3$2$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        LocalStorageBuildSystemBase$5$3$2.done_aroundBody0((LocalStorageBuildSystemBase$5$3$2) args[0], (ErrorCodeList) state[1]);
        return null;
    }
}
