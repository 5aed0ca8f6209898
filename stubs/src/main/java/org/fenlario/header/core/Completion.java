package org.fenlario.header.core;

import org.fenlario.header.errorcode.ErrorCode;

/**
 * Stand-in for the absent server core: the result of an asynchronous step without a value.
 */
public abstract class Completion extends AbstractCompletion {
    public Completion() {
    }

    public Completion(AsyncBackup one, AsyncBackup... others) {
        super(one, others);
    }

    public abstract void success();

    public abstract void fail(ErrorCode errorCode);
}
