/*
 * An AspectJ around-closure that calls ConnectBuildSystemCallBack.handleReply with the callback
 * from args[0] and the MessageReply captured at state index 1 of the closure.
 */
package org.fenlario.appcenter.buildsystem;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.message.MessageReply;

public class ConnectBuildSystemCallBackClosure1 extends AroundClosure {
    public ConnectBuildSystemCallBackClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = super.state;
        ConnectBuildSystemCallBack.handleReply((ConnectBuildSystemCallBack) args[0], (MessageReply) state[1]);
        return null;
    }
}
