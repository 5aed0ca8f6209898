/*
 * Closure for the success path of the disk power-on completion: run takes the completion from its
 * own arguments and calls nextTrigger.
 */
package org.fenlario.baremetal.instance;

import org.aspectj.runtime.internal.AroundClosure;

public class BaremetalInstanceBase$5$1$AjcClosure1 extends AroundClosure {

    public BaremetalInstanceBase$5$1$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = super.state;
        BaremetalInstanceBase$5$1.nextTrigger((BaremetalInstanceBase$5$1) args[0]);
        return null;
    }
}
