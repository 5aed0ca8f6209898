package org.fenlario.header.errorcode;

/**
 * Stand-in for the absent server core: thrown to fail an operation with an error code.
 */
public class OperationFailureException extends RuntimeException {
    private final ErrorCode errorCode;

    public OperationFailureException(ErrorCode errorCode) {
        super(errorCode.toString());
        this.errorCode = errorCode;
    }

    public ErrorCode getErrorCode() {
        return errorCode;
    }
}
