/*
 * Outer closure for the createapp fail path. It reads the completion from run's slot 0 and the
 * error from state slot 1, then calls failAround.
 */
package org.fenlario.appcenter.buildsystem;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.errorcode.ErrorCode;

public class CreateAppCompletionFailClosure extends AroundClosure {

    public CreateAppCompletionFailClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = super.state;
        CreateAppCompletion.failAround((CreateAppCompletion) args[0], (ErrorCode) state[1]);
        return null;
    }

}
