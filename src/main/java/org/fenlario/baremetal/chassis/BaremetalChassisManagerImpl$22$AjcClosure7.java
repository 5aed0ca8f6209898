/*
 * Lets around advice call BaremetalChassisManagerImpl$22.fail_aroundBody6, the step that applies
 * the CompletionSingleCall advice to failure.
 */
package org.fenlario.baremetal.chassis;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.errorcode.ErrorCode;

public class BaremetalChassisManagerImpl$22$AjcClosure7 extends AroundClosure {

    public BaremetalChassisManagerImpl$22$AjcClosure7(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = ((Object[]) this.state);
        // args[0] supplies the completion and captured state slot 1 the error code; the void body
        // leaves null to return.
        BaremetalChassisManagerImpl$22.fail_aroundBody6((BaremetalChassisManagerImpl$22) args[0], (ErrorCode) state[1]);
        return null;
    }
}
