/*
 * Around closure for the outer success step: run passes the completion in args[0] to
 * successSingleCall.
 */
package org.fenlario.appcenter.buildsystem;

import org.aspectj.runtime.internal.AroundClosure;

public class CascadeDeletionCheckCompletionSuccessClosure extends AroundClosure {
    public CascadeDeletionCheckCompletionSuccessClosure(Object[] state) {
        super(state);
    }

    public Object run(Object[] args) {
        // Returns null because successSingleCall is void.
        CascadeDeletionCheckCompletion.successSingleCall((CascadeDeletionCheckCompletion) args[0]);
        return null;
    }
}
