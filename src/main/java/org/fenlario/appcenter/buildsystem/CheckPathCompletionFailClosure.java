/*
 * Outer closure for the checkpath fail path. It reads the completion from run's slot 0 and the
 * error from state slot 1, then calls failAround.
 */
package org.fenlario.appcenter.buildsystem;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.errorcode.ErrorCode;

public class CheckPathCompletionFailClosure extends AroundClosure {

    public CheckPathCompletionFailClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = super.state;
        CheckPathCompletion.failAround((CheckPathCompletion) args[0], (ErrorCode) state[1]);
        return null;
    }

}
