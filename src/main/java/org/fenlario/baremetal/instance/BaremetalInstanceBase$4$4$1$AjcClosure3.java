/*
 * Closure for the success path of the PXE power-on completion: run takes the completion from slot
 * 0 of its own argument array, calls successOnce on it and returns null.
 */
package org.fenlario.baremetal.instance;

import org.aspectj.runtime.internal.AroundClosure;

public class BaremetalInstanceBase$4$4$1$AjcClosure3 extends AroundClosure {

    public BaremetalInstanceBase$4$4$1$AjcClosure3(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = super.state;
        BaremetalInstanceBase$4$4$1.successOnce((BaremetalInstanceBase$4$4$1) args[0]);
        return null;
    }
}
