/*
 * Around-advice closure that forwards to $13$1's success_aroundBody0. It takes the callback from
 * args[0] and the BaremetalImageCacheInventory from state slot 1.
 */
package org.fenlario.baremetal.pxeserver;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.baremetal.instance.BaremetalImageCacheInventory;

public class BaremetalPxeServerBase$13$1$AjcClosure1 extends AroundClosure {
    public BaremetalPxeServerBase$13$1$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = (Object[]) this.state;
        BaremetalPxeServerBase$13$1.success_aroundBody0((BaremetalPxeServerBase$13$1) args[0], (BaremetalImageCacheInventory) state[1]);
        return null;
    }
}
