/*
 * The async-backup around advice invokes this closure to run
 * AppBuildSystemImpl$12$1.run_aroundBody0. It takes the callback from the passed array and the bus
 * reply from slot 1 of the captured array, and it returns null.
 */
package org.fenlario.appcenter.buildsystem;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.message.MessageReply;

public class AppBuildSystemImpl$12$1$AjcClosure1 extends AroundClosure {
    public AppBuildSystemImpl$12$1$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        AppBuildSystemImpl$12$1.run_aroundBody0((AppBuildSystemImpl$12$1) args[0], (MessageReply) state[1]);
        return null;
    }
}
