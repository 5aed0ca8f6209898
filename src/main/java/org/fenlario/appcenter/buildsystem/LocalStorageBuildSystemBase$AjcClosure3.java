/*
 * Wraps the httpCall body of LocalStorageBuildSystemBase as an AspectJ around closure, unpacking
 * its eight stored arguments and invoking that body when advice proceeds.
 */
package org.fenlario.appcenter.buildsystem;

import java.util.concurrent.TimeUnit;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;
import org.fenlario.header.core.ReturnValueCompletion;

public class LocalStorageBuildSystemBase$AjcClosure3 extends AroundClosure {
    public LocalStorageBuildSystemBase$AjcClosure3(Object[] state) {
        super(state);
    }

    public Object run(Object[] args) {
        // Slot order is target, path string, command object, response class, completion, time
        // unit, timeout, join point; slot 6 holds a boxed long that Conversions.longValue unwraps,
        // and any result of the call is discarded.
        Object[] state = (Object[])this.state;
        LocalStorageBuildSystemBase.httpCall_aroundBody2((LocalStorageBuildSystemBase)state[0], (String)state[1], (Object)state[2], (Class)state[3], (ReturnValueCompletion)state[4], (TimeUnit)state[5], Conversions.longValue(state[6]), (JoinPoint)state[7]);
        return null;
    }
}
