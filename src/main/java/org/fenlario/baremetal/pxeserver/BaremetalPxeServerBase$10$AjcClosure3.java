/*
 * Closure that the async-backup advice calls to reach the start callback's success body.
 */
package org.fenlario.baremetal.pxeserver;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.baremetal.pxeserver.BaremetalPxeServerCommands;

public class BaremetalPxeServerBase$10$AjcClosure3 extends AroundClosure {
    public BaremetalPxeServerBase$10$AjcClosure3(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = super.state;
        // The callback is taken from run's argument array and the StartRsp from index 1 of the
        // array captured at construction.
        BaremetalPxeServerBase$10.success_aroundBody2((BaremetalPxeServerBase$10) args[0],
                (BaremetalPxeServerCommands.StartRsp) state[1]);
        return null;
    }
}
