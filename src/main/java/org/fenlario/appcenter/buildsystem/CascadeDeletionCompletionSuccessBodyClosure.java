/*
 * Around closure for the inner success step of CascadeDeletionCompletion: run passes args[0] to
 * successBody.
 */
package org.fenlario.appcenter.buildsystem;

import org.aspectj.runtime.internal.AroundClosure;

public class CascadeDeletionCompletionSuccessBodyClosure extends AroundClosure {
    public CascadeDeletionCompletionSuccessBodyClosure(Object[] state) {
        super(state);
    }

    public Object run(Object[] args) {
        CascadeDeletionCompletion.successBody((CascadeDeletionCompletion) args[0]);
        return null;
    }
}
