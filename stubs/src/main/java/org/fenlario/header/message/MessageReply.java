package org.fenlario.header.message;

import org.fenlario.header.errorcode.ErrorCode;
import org.fenlario.header.errorcode.ErrorCodeList;

/**
 * Stand-in for the absent server core: the answer to a NeedReplyMessage.
 */
public class MessageReply extends Message {
    private boolean success = true;
    private ErrorCode error;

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
     * Setting an error marks the reply failed.
     */
    public void setError(ErrorCode error) {
        this.error = error;
        this.success = error == null;
    }

    /**
     * Carries the errors of several steps as one error whose causes they are.
     */
    public void setErrorCodes(ErrorCodeList errorCodes) {
        setError(errorCodes);
    }

    @SuppressWarnings("unchecked")
    public <T extends MessageReply> T castReply() {
        return (T) this;
    }
}
