/*
 * Around-closure that unpacks its state array and runs the body of one add-image step,
 * LocalStorageBuildSystemBase$5$3.lambda$0_aroundBody0.
 */
package org.fenlario.appcenter.buildsystem;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.buildapp.CreateBuildAppMsg;
import org.fenlario.header.buildapp.CreateImageStruct;
import org.fenlario.header.core.WhileCompletion;
import org.fenlario.header.errorcode.ErrorCodeList;

public class LocalStorageBuildSystemBase$5$3$AjcClosure1 extends AroundClosure {
    public LocalStorageBuildSystemBase$5$3$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The casts assume the order built in addImage: flow, message, error list, image struct,
        // loop completion, join point. Any other order throws ClassCastException.
        LocalStorageBuildSystemBase$5$3.lambda$0_aroundBody0((LocalStorageBuildSystemBase$5$3) state[0], (CreateBuildAppMsg) state[1], (ErrorCodeList) state[2], (CreateImageStruct) state[3], (WhileCompletion) state[4], (JoinPoint) state[5]);
        return null;
    }
}
