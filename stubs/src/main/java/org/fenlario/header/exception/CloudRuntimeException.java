package org.fenlario.header.exception;

/**
 * Stand-in for the absent server core: an unexpected failure inside the server.
 */
public class CloudRuntimeException extends RuntimeException {
    public CloudRuntimeException(String msg) {
        super(msg);
    }

    public CloudRuntimeException(String msg, Throwable cause) {
        super(msg, cause);
    }

    public CloudRuntimeException(Throwable cause) {
        super(cause);
    }
}
