/*
 * Closure for the failure path of the PXE power-on completion: run takes the completion from its
 * own arguments and the error code from state[1], then calls failTrigger.
 */
package org.fenlario.baremetal.instance;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.errorcode.ErrorCode;

public class BaremetalInstanceBase$4$4$1$AjcClosure5 extends AroundClosure {

    public BaremetalInstanceBase$4$4$1$AjcClosure5(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = super.state;
        BaremetalInstanceBase$4$4$1.failTrigger((BaremetalInstanceBase$4$4$1) args[0], (ErrorCode) state[1]);
        return null;
    }
}
