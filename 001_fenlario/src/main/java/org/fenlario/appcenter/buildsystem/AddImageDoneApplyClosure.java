package org.fenlario.appcenter.buildsystem;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.errorcode.ErrorCodeList;

/**
 * Closure that hands the collected ErrorCodeList, from state slot 1, to
 * AddImageDoneCompletion.applyDone.
 */
public class AddImageDoneApplyClosure extends AroundClosure {

    public AddImageDoneApplyClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = super.state;
        AddImageDoneCompletion.applyDone((AddImageDoneCompletion) args[0], (ErrorCodeList) state[1]);
        return null;
    }

}
