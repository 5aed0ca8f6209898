package org.fenlario.header.message;

import org.fenlario.header.errorcode.ErrorCode;

/**
 * Stand-in for the absent server core: the result of an API message, published on the bus.
 */
public class APIEvent extends Message {
    private String apiId;
    private boolean success = true;
    private ErrorCode error;

    public APIEvent() {
    }

    public APIEvent(String apiId) {
        this.apiId = apiId;
    }

    public String getApiId() {
        return apiId;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public ErrorCode getError() {
        return error;
    }

    /**
     * Setting an error marks the event failed.
     */
    public void setError(ErrorCode error) {
        this.error = error;
        this.success = error == null;
    }
}
