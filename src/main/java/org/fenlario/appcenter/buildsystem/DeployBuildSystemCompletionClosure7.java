/*
 * An AspectJ around-closure that calls DeployBuildSystemCompletion.singleCallFail with the
 * completion from args[0] and the captured ErrorCode. The async-backup advice in fail() proceeds
 * into it.
 */
package org.fenlario.appcenter.buildsystem;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.errorcode.ErrorCode;

public class DeployBuildSystemCompletionClosure7 extends AroundClosure {
    public DeployBuildSystemCompletionClosure7(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = super.state;
        DeployBuildSystemCompletion.singleCallFail((DeployBuildSystemCompletion) args[0], (ErrorCode) state[1]);
        return null;
    }
}
