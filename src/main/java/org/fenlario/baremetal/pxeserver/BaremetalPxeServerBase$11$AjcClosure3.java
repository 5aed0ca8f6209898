/*
 * Closure that the async-backup advice calls to reach the stop callback's success body.
 */
package org.fenlario.baremetal.pxeserver;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.baremetal.pxeserver.BaremetalPxeServerCommands;

public class BaremetalPxeServerBase$11$AjcClosure3 extends AroundClosure {
    public BaremetalPxeServerBase$11$AjcClosure3(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = super.state;
        // The callback is taken from run's argument array and the StopRsp from index 1 of the
        // array captured at construction.
        BaremetalPxeServerBase$11.success_aroundBody2((BaremetalPxeServerBase$11) args[0],
                (BaremetalPxeServerCommands.StopRsp) state[1]);
        return null;
    }
}
