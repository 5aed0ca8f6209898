/*
 * Closure that carries the done handler's body. run takes the handler from the args it is given
 * and the data map from index 1 of the stored array, calls handleBody, and returns null.
 */
package org.fenlario.flowMeter;

import java.util.Map;

import org.aspectj.runtime.internal.AroundClosure;

public class FlowMeterManagerImpl$11$4$AjcClosure1 extends AroundClosure {
    public FlowMeterManagerImpl$11$4$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        // The map comes from the constructor array built as {handler, data}, so index 1 is the
        // data map and index 0 is unused here.
        FlowMeterManagerImpl$11$4.handleBody((FlowMeterManagerImpl$11$4) args[0], (Map) state[1]);
        return null;
    }
}
