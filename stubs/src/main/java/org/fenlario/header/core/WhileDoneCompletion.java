package org.fenlario.header.core;

import org.fenlario.header.errorcode.ErrorCodeList;

/**
 * Stand-in for the absent server core: called once when every item of a While has ended.
 */
public abstract class WhileDoneCompletion extends AbstractCompletion {
    public WhileDoneCompletion() {
    }

    public WhileDoneCompletion(AsyncBackup one, AsyncBackup... others) {
        super(one, others);
    }

    public abstract void done(ErrorCodeList errorCodeList);
}
