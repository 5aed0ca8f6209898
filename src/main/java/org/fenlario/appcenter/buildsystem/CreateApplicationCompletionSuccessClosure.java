/*
 * Around closure for the outer success step: run passes the completion in args[0] and the
 * inventory in state[1] to successSingleCall.
 */
package org.fenlario.appcenter.buildsystem;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.buildapp.BuildApplicationInventory;

public class CreateApplicationCompletionSuccessClosure extends AroundClosure {
    public CreateApplicationCompletionSuccessClosure(Object[] state) {
        super(state);
    }

    public Object run(Object[] args) {
        CreateApplicationCompletion.successSingleCall((CreateApplicationCompletion) args[0],
                (BuildApplicationInventory) state[1]);
        return null;
    }
}
