/*
 * Closure for the failure path of the PXE power-on completion: run takes the completion from its
 * own arguments and the error code from state[1], then calls failOnce.
 */
package org.fenlario.baremetal.instance;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.errorcode.ErrorCode;

public class BaremetalInstanceBase$4$4$1$AjcClosure7 extends AroundClosure {

    public BaremetalInstanceBase$4$4$1$AjcClosure7(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = super.state;
        BaremetalInstanceBase$4$4$1.failOnce((BaremetalInstanceBase$4$4$1) args[0], (ErrorCode) state[1]);
        return null;
    }
}
