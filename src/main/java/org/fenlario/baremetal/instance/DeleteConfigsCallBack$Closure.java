/*
 * Lets AsyncBackupAspect's around advice reach DeleteConfigsCallBack.runBody: the callback is
 * taken from the args passed to run, and the reply from slot 1 of the captured state array.
 */
package org.fenlario.baremetal.instance;

import org.aspectj.runtime.internal.AroundClosure;

public class DeleteConfigsCallBack$Closure extends AroundClosure {
    public DeleteConfigsCallBack$Closure (Object[] args) {
        super(args);
    }
    public Object run(Object[] args) {
        Object[] state = super.state;
        DeleteConfigsCallBack.runBody((org.fenlario.baremetal.instance.DeleteConfigsCallBack)(args[0]), (org.fenlario.header.message.MessageReply)(state[1]));return null;
    }
}
