package org.fenlario.header.core;

import org.fenlario.header.errorcode.ErrorCode;

/**
 * Stand-in for the absent server core: the result of an asynchronous step with a value.
 */
public abstract class ReturnValueCompletion<T> extends AbstractCompletion {
    public ReturnValueCompletion() {
    }

    public ReturnValueCompletion(AsyncBackup one, AsyncBackup... others) {
        super(one, others);
    }

    public abstract void success(T returnValue);

    public abstract void fail(ErrorCode errorCode);
}
