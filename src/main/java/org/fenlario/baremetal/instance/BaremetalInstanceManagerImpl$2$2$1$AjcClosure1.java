/*
 * Carries a paused `$2$2$1.run` call through the AsyncBackup around advice. `run` takes the
 * callback from its argument at index 0 and the bus reply from the state captured at index 1.
 */
package org.fenlario.baremetal.instance;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.message.MessageReply;

public class BaremetalInstanceManagerImpl$2$2$1$AjcClosure1
extends AroundClosure {
    public BaremetalInstanceManagerImpl$2$2$1$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        BaremetalInstanceManagerImpl$2$2$1.run_aroundBody0((BaremetalInstanceManagerImpl$2$2$1)args[0], (MessageReply)state[1]);
        return null;
    }
}
