/*
 * Around closure for the outer failure step: run passes args[0] and the error code in state[1] to
 * failSingleCall.
 */
package org.fenlario.appcenter.buildsystem;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.errorcode.ErrorCode;

public class CascadeDeletionCompletionFailClosure extends AroundClosure {
    public CascadeDeletionCompletionFailClosure(Object[] state) {
        super(state);
    }

    public Object run(Object[] args) {
        CascadeDeletionCompletion.failSingleCall((CascadeDeletionCompletion) args[0], (ErrorCode) state[1]);
        return null;
    }
}
