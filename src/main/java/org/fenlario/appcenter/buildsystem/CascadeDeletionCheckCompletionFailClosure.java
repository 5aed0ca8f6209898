/*
 * Around closure for the outer failure step: run passes the completion in args[0] and the error
 * code in state[1] to failSingleCall.
 */
package org.fenlario.appcenter.buildsystem;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.errorcode.ErrorCode;

public class CascadeDeletionCheckCompletionFailClosure extends AroundClosure {
    public CascadeDeletionCheckCompletionFailClosure(Object[] state) {
        super(state);
    }

    public Object run(Object[] args) {
        // The error code comes from slot 1 of the array that fail built.
        CascadeDeletionCheckCompletion.failSingleCall((CascadeDeletionCheckCompletion) args[0], (ErrorCode) state[1]);
        return null;
    }
}
