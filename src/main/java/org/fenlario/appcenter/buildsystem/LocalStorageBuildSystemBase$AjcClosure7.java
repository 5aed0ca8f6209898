/*
 * Wraps the LocalStorageBuildSystemBase handler body for ExportBuildAppMsg as an AspectJ around
 * closure, so around advice can call run to proceed into that body.
 */
package org.fenlario.appcenter.buildsystem;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.buildapp.ExportBuildAppMsg;

public class LocalStorageBuildSystemBase$AjcClosure7 extends AroundClosure {
    public LocalStorageBuildSystemBase$AjcClosure7(Object[] state) {
        super(state);
    }

    public Object run(Object[] args) {
        // The state array holds, in this fixed order, the target instance, the message and the
        // join point; run ignores args and always returns null.
        Object[] state = (Object[])this.state;
        LocalStorageBuildSystemBase.handle_aroundBody6((LocalStorageBuildSystemBase)state[0], (ExportBuildAppMsg)state[1], (JoinPoint)state[2]);
        return null;
    }
}
