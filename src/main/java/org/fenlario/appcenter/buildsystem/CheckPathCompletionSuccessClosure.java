/*
 * Outer closure for the checkpath success path. It reads the completion from run's slot 0 and the
 * response from state slot 1, then calls successAround.
 */
package org.fenlario.appcenter.buildsystem;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.appcenter.buildsystem.LocalStorageBuildSystemCommands.CheckPathRsp;

public class CheckPathCompletionSuccessClosure extends AroundClosure {

    public CheckPathCompletionSuccessClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = super.state;
        CheckPathCompletion.successAround((CheckPathCompletion) args[0], (CheckPathRsp) state[1]);
        return null;
    }

}
