/*
 * An AspectJ around-closure that calls DeployBuildSystemCompletion.singleCallSuccess with the
 * completion from args[0] and the captured Boolean. The async-backup advice in success() proceeds
 * into it.
 */
package org.fenlario.appcenter.buildsystem;

import org.aspectj.runtime.internal.AroundClosure;

public class DeployBuildSystemCompletionClosure3 extends AroundClosure {
    public DeployBuildSystemCompletionClosure3(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = super.state;
        DeployBuildSystemCompletion.singleCallSuccess((DeployBuildSystemCompletion) args[0], (Boolean) state[1]);
        return null;
    }
}
