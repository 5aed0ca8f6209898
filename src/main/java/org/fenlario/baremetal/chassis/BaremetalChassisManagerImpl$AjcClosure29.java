/*
 * Runs checkHwInfo_aroundBody28 when the surrounding advice proceeds. It passes the manager from
 * captured state slot 0 and a string from slot 1, with no join point.
 */
package org.fenlario.baremetal.chassis;

import org.aspectj.runtime.internal.AroundClosure;

public class BaremetalChassisManagerImpl$AjcClosure29 extends AroundClosure {

    public BaremetalChassisManagerImpl$AjcClosure29(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = (((Object[]) (this.state)));
        BaremetalChassisManagerImpl.checkHwInfo_aroundBody28((BaremetalChassisManagerImpl) state[0], (String) state[1]);
        return null;
    }

}
