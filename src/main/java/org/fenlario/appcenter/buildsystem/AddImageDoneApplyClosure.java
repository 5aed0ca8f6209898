package org.fenlario.appcenter.buildsystem;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.errorcode.ErrorCodeList;

/**
 * Closure that hands the collected ErrorCodeList, from state slot 1, to the done body of the
 * image loop's completion (LocalStorageBuildSystemBase$5$3$2.done_aroundBody0).
 */
public class AddImageDoneApplyClosure extends AroundClosure {

    public AddImageDoneApplyClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = super.state;
        LocalStorageBuildSystemBase$5$3$2.done_aroundBody0((LocalStorageBuildSystemBase$5$3$2) args[0], (ErrorCodeList) state[1]);
        return null;
    }

}
