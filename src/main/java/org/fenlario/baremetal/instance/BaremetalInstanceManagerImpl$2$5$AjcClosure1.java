/*
 * Around-advice closure for the deploy-complete error handler: run takes the handler from its
 * arguments and the error code and data map from captured state slots 1 and 2, then calls the
 * handler body.
 */
package org.fenlario.baremetal.instance;

import java.util.Map;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.errorcode.ErrorCode;

public class BaremetalInstanceManagerImpl$2$5$AjcClosure1 extends AroundClosure {
    public BaremetalInstanceManagerImpl$2$5$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = super.state;
        BaremetalInstanceManagerImpl$2$5.handle_aroundBody0(((BaremetalInstanceManagerImpl$2$5)args[0]), ((ErrorCode)state[1]), ((Map)state[2]));
        return null;
    }
}
