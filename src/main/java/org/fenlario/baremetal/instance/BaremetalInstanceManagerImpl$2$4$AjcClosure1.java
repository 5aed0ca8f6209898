/*
 * Around-advice closure for the deploy-complete success handler: run takes the handler from its
 * arguments and the data map from captured state slot 1, then calls the handler body.
 */
package org.fenlario.baremetal.instance;

import java.util.Map;

import org.aspectj.runtime.internal.AroundClosure;

public class BaremetalInstanceManagerImpl$2$4$AjcClosure1 extends AroundClosure {
    public BaremetalInstanceManagerImpl$2$4$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = super.state;
        BaremetalInstanceManagerImpl$2$4.handle_aroundBody0(((BaremetalInstanceManagerImpl$2$4)args[0]), ((Map)state[1]));
        return null;
    }
}
