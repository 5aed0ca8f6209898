/*
 * Around-advice closure that resumes $12$5's handle body. It takes the handler from args[0] and
 * the data map from the stored state's slot 1.
 */
package org.fenlario.baremetal.pxeserver;

import java.util.Map;

import org.aspectj.runtime.internal.AroundClosure;

public class BaremetalPxeServerBase$12$5$AjcClosure1 extends AroundClosure {
    public BaremetalPxeServerBase$12$5$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = (Object[]) this.state;
        BaremetalPxeServerBase$12$5.handle_aroundBody0((BaremetalPxeServerBase$12$5) args[0], (Map) state[1]);
        return null;
    }
}
