/*
 * Closure for this done handler: run takes the handler from its own arguments and the data map
 * from state[1], then calls invokeSuccess and returns null.
 */
package org.fenlario.baremetal.instance;

import java.util.Map;

import org.aspectj.runtime.internal.AroundClosure;

public class BaremetalInstanceBase$6$AjcClosure1 extends AroundClosure {

    public BaremetalInstanceBase$6$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = super.state;
        BaremetalInstanceBase$6.invokeSuccess((BaremetalInstanceBase$6) args[0], (Map) state[1]);
        return null;
    }
}
