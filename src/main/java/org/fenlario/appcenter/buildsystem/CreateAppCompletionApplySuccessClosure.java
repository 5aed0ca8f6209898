/*
 * Inner closure for the createapp success path. It reads the completion from run's slot 0 and the
 * response from state slot 1, then calls applySuccess.
 */
package org.fenlario.appcenter.buildsystem;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.appcenter.buildsystem.LocalStorageBuildSystemCommands.CreateAppRsp;

public class CreateAppCompletionApplySuccessClosure extends AroundClosure {

    public CreateAppCompletionApplySuccessClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = super.state;
        CreateAppCompletion.applySuccess((CreateAppCompletion) args[0], (CreateAppRsp) state[1]);
        return null;
    }

}
