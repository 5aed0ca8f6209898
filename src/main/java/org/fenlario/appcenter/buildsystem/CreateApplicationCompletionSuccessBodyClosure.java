/*
 * Around closure for the inner success step: run takes the completion from args[0] and the
 * inventory from state[1], then calls successBody.
 */
package org.fenlario.appcenter.buildsystem;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.buildapp.BuildApplicationInventory;

public class CreateApplicationCompletionSuccessBodyClosure extends AroundClosure {
    public CreateApplicationCompletionSuccessBodyClosure(Object[] state) {
        super(state);
    }

    public Object run(Object[] args) {
        CreateApplicationCompletion.successBody((CreateApplicationCompletion) args[0],
                (BuildApplicationInventory) state[1]);
        return null;
    }
}
