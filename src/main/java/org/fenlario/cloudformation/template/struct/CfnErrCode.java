package org.fenlario.cloudformation.template.struct;

import org.fenlario.header.errorcode.ErrorCode;

/**
 * How a run of actions ended: success, or the first error.
 */
public class CfnErrCode {
    private ErrorCode errorCode;

    public CfnErrCode() {
    }

    public CfnErrCode(ErrorCode errorCode) {
        this.errorCode = errorCode;
    }

    public ErrorCode getErrorCode() {
        return errorCode;
    }

    public boolean isSuccess() {
        return errorCode == null;
    }
}
