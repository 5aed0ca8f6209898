/*
 * Around closure for the inner success step of CascadeDeletionCheckCompletion: run passes args[0]
 * to successBody.
 */
package org.fenlario.appcenter.buildsystem;

import org.aspectj.runtime.internal.AroundClosure;

public class CascadeDeletionCheckCompletionSuccessBodyClosure extends AroundClosure {
    public CascadeDeletionCheckCompletionSuccessBodyClosure(Object[] state) {
        super(state);
    }

    public Object run(Object[] args) {
        // Returns null because successBody is void.
        CascadeDeletionCheckCompletion.successBody((CascadeDeletionCheckCompletion) args[0]);
        return null;
    }
}
