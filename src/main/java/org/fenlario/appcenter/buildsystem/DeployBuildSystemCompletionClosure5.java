/*
 * An AspectJ around-closure that calls DeployBuildSystemCompletion.proceedFail with the completion
 * from args[0] and the ErrorCode captured at state index 1, which fails the trigger.
 */
package org.fenlario.appcenter.buildsystem;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.errorcode.ErrorCode;

public class DeployBuildSystemCompletionClosure5 extends AroundClosure {
    public DeployBuildSystemCompletionClosure5(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = super.state;
        DeployBuildSystemCompletion.proceedFail((DeployBuildSystemCompletion) args[0], (ErrorCode) state[1]);
        return null;
    }
}
