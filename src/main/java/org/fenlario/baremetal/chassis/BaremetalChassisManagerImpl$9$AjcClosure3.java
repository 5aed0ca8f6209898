/*
 * Runs success_aroundBody2 when the async backup advice in success() proceeds, which then wraps
 * the success body in the single-call advice.
 */
package org.fenlario.baremetal.chassis;

import org.aspectj.runtime.internal.AroundClosure;

public class BaremetalChassisManagerImpl$9$AjcClosure3 extends AroundClosure {

    public BaremetalChassisManagerImpl$9$AjcClosure3(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = (((Object[]) (this.state)));
        BaremetalChassisManagerImpl$9.success_aroundBody2((BaremetalChassisManagerImpl$9) args[0]);
        return null;
    }

}
