/*
 * Around closure for the outer success step: run passes the completion in args[0] to
 * successSingleCall.
 */
package org.fenlario.appcenter.buildsystem;

import org.aspectj.runtime.internal.AroundClosure;

public class CascadeDeletionCompletionSuccessClosure extends AroundClosure {
    public CascadeDeletionCompletionSuccessClosure(Object[] state) {
        super(state);
    }

    public Object run(Object[] args) {
        CascadeDeletionCompletion.successSingleCall((CascadeDeletionCompletion) args[0]);
        return null;
    }
}
