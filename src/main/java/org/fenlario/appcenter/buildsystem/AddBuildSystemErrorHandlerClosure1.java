/*
 * An AspectJ around-closure that calls AddBuildSystemErrorHandler.handleError with the handler
 * from args[0], the ErrorCode at state index 1 and the data Map at index 2.
 */
package org.fenlario.appcenter.buildsystem;

import java.util.Map;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.errorcode.ErrorCode;

public class AddBuildSystemErrorHandlerClosure1 extends AroundClosure {
    public AddBuildSystemErrorHandlerClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = super.state;
        AddBuildSystemErrorHandler.handleError((AddBuildSystemErrorHandler) args[0], (ErrorCode) state[1], (Map) state[2]);
        return null;
    }
}
