/*
 * Around closure that resumes the reply callback: run takes the callback from its argument array
 * and the reply from its state, then calls run_aroundBody0.
 */
package org.fenlario.appcenter.buildsystem;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.message.MessageReply;

public class AppBuildSystemImpl$9$2$1$AjcClosure1 extends AroundClosure {

    public AppBuildSystemImpl$9$2$1$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        AppBuildSystemImpl$9$2$1.run_aroundBody0(((AppBuildSystemImpl$9$2$1)args[0]),(MessageReply)
        this.state[1]);
        return null;
    }
}
