/*
 * An AspectJ around-closure that calls DeployBuildSystemCompletion.proceedSuccess with the
 * completion from args[0] and the Boolean captured at state index 1, which advances the trigger.
 */
package org.fenlario.appcenter.buildsystem;

import org.aspectj.runtime.internal.AroundClosure;

public class DeployBuildSystemCompletionClosure1 extends AroundClosure {
    public DeployBuildSystemCompletionClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = super.state;
        DeployBuildSystemCompletion.proceedSuccess((DeployBuildSystemCompletion) args[0], (Boolean) state[1]);
        return null;
    }
}
