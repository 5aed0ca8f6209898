/*
 * AsyncBackupAspect runs this closure to carry on with an add-image reply. It reads the callback
 * from run's slot 0 and the reply from stored state slot 1, then calls applyRun.
 */
package org.fenlario.appcenter.buildsystem;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.message.MessageReply;

public class AddImageCallbackApplyClosure extends AroundClosure {

    public AddImageCallbackApplyClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = super.state;
        AddImageCallback.applyRun((AddImageCallback) args[0], (MessageReply) state[1]);
        return null;
    }

}
