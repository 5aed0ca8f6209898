/*
 * Lets AsyncBackupAspect's around advice reach DeleteTerminalProxyCallBack.runBody: the callback
 * is taken from the args passed to run, and the reply from slot 1 of the state array.
 */
package org.fenlario.baremetal.instance;

import org.aspectj.runtime.internal.AroundClosure;

public class DeleteTerminalProxyCallBack$Closure extends AroundClosure {
    public DeleteTerminalProxyCallBack$Closure (Object[] args) {
        super(args);
    }
    public Object run(Object[] args) {
        Object[] state = super.state;
        DeleteTerminalProxyCallBack.runBody((org.fenlario.baremetal.instance.DeleteTerminalProxyCallBack)(args[0]), (org.fenlario.header.message.MessageReply)(state[1]));return null;
    }
}
