/*
 * AspectJ around closure letting the backup advice run the delete-novnc-proxy callback's failure
 * body.
 */
package org.fenlario.baremetal.pxeserver;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.errorcode.ErrorCode;

public class BaremetalPxeServerBase$7$AjcClosure1 extends AroundClosure {

    public BaremetalPxeServerBase$7$AjcClosure1(Object args[]) {
        super(args);
    }

    public Object run(Object args[]) {
        Object state[] = super.state;
        // The callback comes from args[0] and the error from state[1], matching the {callback,
        // error} array the callback builds.
        BaremetalPxeServerBase$7.fail_aroundBody0((BaremetalPxeServerBase$7) args[0], (ErrorCode) state[1]);
        return null;
    }
}
