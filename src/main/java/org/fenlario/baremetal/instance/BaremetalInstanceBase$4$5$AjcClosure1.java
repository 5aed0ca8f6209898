/*
 * Closure for the done handler of the start flow: run takes the handler from its own arguments and
 * the data map from state[1], then calls invokeSuccess.
 */
package org.fenlario.baremetal.instance;

import java.util.Map;

import org.aspectj.runtime.internal.AroundClosure;

public class BaremetalInstanceBase$4$5$AjcClosure1 extends AroundClosure {

    public BaremetalInstanceBase$4$5$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = super.state;
        BaremetalInstanceBase$4$5.invokeSuccess((BaremetalInstanceBase$4$5) args[0], (Map) state[1]);
        return null;
    }
}
