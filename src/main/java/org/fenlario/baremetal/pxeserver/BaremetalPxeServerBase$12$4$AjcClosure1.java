package org.fenlario.baremetal.pxeserver;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.baremetal.pxeserver.DeleteBaremetalImageCacheMsg;
import org.fenlario.header.core.WhileCompletion;

public class BaremetalPxeServerBase$12$4$AjcClosure1 extends AroundClosure {
    public BaremetalPxeServerBase$12$4$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = super.state;
        // The state slots follow the array built in deleteImageCache: flow, delete message, item
        // completion, join point.
        BaremetalPxeServerBase$12$4.lambda$0_aroundBody0((BaremetalPxeServerBase$12$4) state[0], (DeleteBaremetalImageCacheMsg) state[1], (WhileCompletion) state[2], (JoinPoint) state[3]);
        return null;
    }
}
