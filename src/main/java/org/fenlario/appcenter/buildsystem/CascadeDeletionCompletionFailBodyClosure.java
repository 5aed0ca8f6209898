/*
 * Around closure for the inner failure step: run takes the completion from args[0] and the error
 * code from state[1], then calls failBody.
 */
package org.fenlario.appcenter.buildsystem;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.errorcode.ErrorCode;

public class CascadeDeletionCompletionFailBodyClosure extends AroundClosure {
    public CascadeDeletionCompletionFailBodyClosure(Object[] state) {
        super(state);
    }

    public Object run(Object[] args) {
        CascadeDeletionCompletion.failBody((CascadeDeletionCompletion) args[0], (ErrorCode) state[1]);
        return null;
    }
}
