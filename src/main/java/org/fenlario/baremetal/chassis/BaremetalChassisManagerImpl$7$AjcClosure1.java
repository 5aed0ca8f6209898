/*
 * Runs the body of the delete-failure handler's handle() when the surrounding advice proceeds. It
 * takes the handler from the run arguments and the error code and data map from the captured
 * state.
 */
package org.fenlario.baremetal.chassis;

import java.util.Map;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.errorcode.ErrorCode;

public class BaremetalChassisManagerImpl$7$AjcClosure1 extends AroundClosure {

    public BaremetalChassisManagerImpl$7$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = (((Object[]) (this.state)));
        BaremetalChassisManagerImpl$7.handle_aroundBody0((BaremetalChassisManagerImpl$7) args[0], (ErrorCode) state[1],
                (Map) state[2]);
        return null;
    }

}
