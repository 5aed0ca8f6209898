/*
 * An AspectJ around-closure that calls AddBuildSystemDoneHandler.handleDone with the handler from
 * args[0] and the data Map captured at state index 1.
 */
package org.fenlario.appcenter.buildsystem;

import java.util.Map;

import org.aspectj.runtime.internal.AroundClosure;

public class AddBuildSystemDoneHandlerClosure1 extends AroundClosure {
    public AddBuildSystemDoneHandlerClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = super.state;
        AddBuildSystemDoneHandler.handleDone((AddBuildSystemDoneHandler) args[0], (Map) state[1]);
        return null;
    }
}
