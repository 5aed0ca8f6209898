/*
 * Closure that runs the per-image upload body of LocalStorageBuildSystemBase$11$3 with everything
 * it needs captured in its state.
 */
package org.fenlario.appcenter.buildsystem;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.buildapp.AddBuildAppMsg;
import org.fenlario.header.buildapp.CreateImageStruct;
import org.fenlario.header.core.WhileCompletion;
import org.fenlario.header.errorcode.ErrorCodeList;

public class LocalStorageBuildSystemBase$11$3$AjcClosure1 extends AroundClosure {
    public LocalStorageBuildSystemBase$11$3$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        // Unlike the reply closures, every value comes from state: slot 0 is the step, slots 1 to
        // 4 are the lambda arguments, and slot 5 is the join point.
        LocalStorageBuildSystemBase$11$3.lambda$0_aroundBody0((LocalStorageBuildSystemBase$11$3) state[0], (AddBuildAppMsg) state[1], (ErrorCodeList) state[2], (CreateImageStruct) state[3], (WhileCompletion) state[4], (JoinPoint) state[5]);
        return null;
    }
}
