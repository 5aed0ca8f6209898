/*
 * Closure through which AsyncBackupAspect's around advice proceeds into the flow-done handler's
 * body, which reports success on the handler's completion.
 */
package org.fenlario.cloudformation;

import java.util.Map;

import org.aspectj.runtime.internal.AroundClosure;

public class CloudFormationManagerImpl$9$AjcClosure1 extends AroundClosure {
    public CloudFormationManagerImpl$9$AjcClosure1(final Object[] array) {
        super(array);
    }

    public Object run(final Object[] array) {
        final Object[] state = this.state;
        // The handler comes from the first element of the array passed to run, while the map comes
        // from slot 1 of the state captured at construction.
        CloudFormationManagerImpl$9.handle_aroundBody0((CloudFormationManagerImpl$9)array[0], (Map)state[1]);
        return null;
    }
}
