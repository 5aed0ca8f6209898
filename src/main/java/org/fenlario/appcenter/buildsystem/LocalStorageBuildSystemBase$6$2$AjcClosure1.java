/*
 * Around-closure for the completion of the image-deletion loop. It runs DeleteImagesDone.doneBody
 * with the completion taken from the run argument and the error list from its state.
 */
package org.fenlario.appcenter.buildsystem;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.errorcode.ErrorCodeList;

public class LocalStorageBuildSystemBase$6$2$AjcClosure1 extends AroundClosure {
    public LocalStorageBuildSystemBase$6$2$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        DeleteImagesDone.doneBody((DeleteImagesDone) args[0], (ErrorCodeList) state[1]);
        return null;
    }
}
