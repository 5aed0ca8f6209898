package org.fenlario.header.errorcode;

import java.io.Serializable;

/**
 * Stand-in for the absent server core: an error with a code, a description, details and a cause.
 */
public class ErrorCode implements Serializable {
    private String code;
    private String description;
    private String details;
    private ErrorCode cause;

    public ErrorCode() {
    }

    public ErrorCode(String code, String description, String details) {
        this.code = code;
        this.description = description;
        this.details = details;
    }

    public String getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    public String getDetails() {
        return details;
    }

    public ErrorCode getCause() {
        return cause;
    }

    /**
     * Sets the cause and returns this error, so a wrapped error can be built in one expression.
     */
    public ErrorCode withCause(ErrorCode cause) {
        this.cause = cause;
        return this;
    }

    @Override
    public String toString() {
        return String.format("ErrorCode[code:%s, description:%s, details:%s%s]", code, description, details,
                cause == null ? "" : ", cause:" + cause);
    }
}
