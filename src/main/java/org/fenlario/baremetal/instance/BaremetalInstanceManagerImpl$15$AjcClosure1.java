/*
 * Carries a paused `$15.handle` call through the AsyncBackup around advice, so the error handler
 * body runs only when the advice proceeds into `run`.
 */
package org.fenlario.baremetal.instance;

import java.util.Map;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.errorcode.ErrorCode;

public class BaremetalInstanceManagerImpl$15$AjcClosure1
extends AroundClosure {
    public BaremetalInstanceManagerImpl$15$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        // The handler comes from the `run` argument at index 0, while the error code and data map
        // come from the captured state.
        BaremetalInstanceManagerImpl$15.handle_aroundBody0((BaremetalInstanceManagerImpl$15)args[0], (ErrorCode)state[1], (Map)state[2]);
        return null;
    }
}
