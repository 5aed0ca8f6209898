/*
 * Lets AsyncBackupAspect's around advice reach DeleteNoVncProxyCallBack.runBody: the callback
 * comes from the args passed to run, and the reply from slot 1 of the captured state.
 */
package org.fenlario.baremetal.instance;

import org.aspectj.runtime.internal.AroundClosure;

public class DeleteNoVncProxyCallBack$Closure extends AroundClosure {
    public DeleteNoVncProxyCallBack$Closure (Object[] args) {
        super(args);
    }
    public Object run(Object[] args) {
        Object[] state = super.state;
        DeleteNoVncProxyCallBack.runBody((org.fenlario.baremetal.instance.DeleteNoVncProxyCallBack)(args[0]), (org.fenlario.header.message.MessageReply)(state[1]));return null;
    }
}
