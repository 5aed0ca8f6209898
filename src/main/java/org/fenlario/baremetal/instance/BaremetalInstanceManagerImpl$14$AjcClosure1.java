/*
 * Carries a paused `$14.handle` call through the AsyncBackup around advice, so the handler body
 * runs only when the advice proceeds into `run`.
 */
package org.fenlario.baremetal.instance;

import java.util.Map;

import org.aspectj.runtime.internal.AroundClosure;

public class BaremetalInstanceManagerImpl$14$AjcClosure1
extends AroundClosure {
    public BaremetalInstanceManagerImpl$14$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        BaremetalInstanceManagerImpl$14.handle_aroundBody0((BaremetalInstanceManagerImpl$14)args[0], (Map)state[1]);
        return null;
    }
}
