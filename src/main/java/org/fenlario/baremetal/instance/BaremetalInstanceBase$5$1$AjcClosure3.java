/*
 * Closure for the success path of the disk power-on completion: run takes the completion from its
 * own arguments and calls successOnce.
 */
package org.fenlario.baremetal.instance;

import org.aspectj.runtime.internal.AroundClosure;

public class BaremetalInstanceBase$5$1$AjcClosure3 extends AroundClosure {

    public BaremetalInstanceBase$5$1$AjcClosure3(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = super.state;
        BaremetalInstanceBase$5$1.successOnce((BaremetalInstanceBase$5$1) args[0]);
        return null;
    }
}
