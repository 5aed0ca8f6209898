package org.fenlario.header.core;

import org.fenlario.header.errorcode.ErrorCode;

/**
 * Stand-in for the absent server core: a completion that does nothing.
 */
public class NopeCompletion extends Completion {
    public NopeCompletion() {
    }

    public NopeCompletion(AsyncBackup[] backups) {
        super(null, backups);
    }

    public NopeCompletion(AsyncBackup one, AsyncBackup... others) {
        super(one, others);
    }

    @Override
    public void success() {
    }

    @Override
    public void fail(ErrorCode errorCode) {
    }
}
