/*
 * An AspectJ around-closure that runs the success body of the create-build-app task's completion
 * (CreateApplicationCompletion.successBody) with the completion from args[0] and the
 * BuildApplicationInventory captured at state index 1.
 */
package org.fenlario.appcenter.buildsystem;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.buildapp.BuildApplicationInventory;

public class BuildApplicationCompletionClosure1 extends AroundClosure {
    public BuildApplicationCompletionClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = super.state;
        CreateApplicationCompletion.successBody((CreateApplicationCompletion) args[0], (BuildApplicationInventory) state[1]);
        return null;
    }
}
