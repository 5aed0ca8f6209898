/*
 * Around closure for the outer failure step: run passes args[0] and the error code in state[1] to
 * failSingleCall.
 */
package org.fenlario.appcenter.buildsystem;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.errorcode.ErrorCode;

public class CreateApplicationCompletionFailClosure extends AroundClosure {
    public CreateApplicationCompletionFailClosure(Object[] state) {
        super(state);
    }

    public Object run(Object[] args) {
        CreateApplicationCompletion.failSingleCall((CreateApplicationCompletion) args[0], (ErrorCode) state[1]);
        return null;
    }
}
