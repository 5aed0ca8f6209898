package org.fenlario.core.errorcode;

import org.fenlario.core.Platform;
import org.fenlario.header.errorcode.ErrorCode;

/**
 * Stand-in for the absent server core: builds error codes from an error enum.
 */
public class ErrorFacade {
    public ErrorCode instantiateErrorCode(Enum<?> code, String details) {
        return Platform.err(code, details);
    }

    public ErrorCode instantiateErrorCode(Enum<?> code, String details, ErrorCode cause) {
        return Platform.err(code, details).withCause(cause);
    }
}
