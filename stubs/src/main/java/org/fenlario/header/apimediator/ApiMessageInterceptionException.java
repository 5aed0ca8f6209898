package org.fenlario.header.apimediator;

import org.fenlario.header.errorcode.ErrorCode;

/**
 * Stand-in for the absent server core: an API message refused before it runs.
 */
public class ApiMessageInterceptionException extends RuntimeException {
    private final ErrorCode error;

    public ApiMessageInterceptionException(ErrorCode error) {
        super(error.getDetails());
        this.error = error;
    }

    public ErrorCode getError() {
        return error;
    }
}
