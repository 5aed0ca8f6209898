/*
 * AspectJ around-closure for the storage reply callback: run takes the callback from args[0] and
 * the MessageReply from state[1], then calls the callback's real body.
 */
package org.fenlario.appcenter.buildsystem;

import org.aspectj.runtime.internal.AroundClosure;

public class AppBuildSystemImpl$13$2$1$AjcClosure1 extends AroundClosure {
    public AppBuildSystemImpl$13$2$1$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = super.state;
        AppBuildSystemImpl$13$2$1.run_aroundBody0((AppBuildSystemImpl$13$2$1) args[0], (org.fenlario.header.message.MessageReply) state[1]);
        return null;
    }
}
