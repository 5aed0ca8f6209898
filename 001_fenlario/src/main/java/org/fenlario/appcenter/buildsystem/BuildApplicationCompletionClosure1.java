/*
 * An AspectJ around-closure that calls BuildApplicationCompletion.handleSuccess with the
 * completion from args[0] and the BuildApplicationInventory captured at state index 1.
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
        BuildApplicationCompletion.handleSuccess((BuildApplicationCompletion) args[0], (BuildApplicationInventory) state[1]);
        return null;
    }
}
