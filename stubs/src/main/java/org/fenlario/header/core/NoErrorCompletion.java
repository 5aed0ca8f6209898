package org.fenlario.header.core;

/**
 * Stand-in for the absent server core: the end of an asynchronous step that cannot fail.
 */
public abstract class NoErrorCompletion extends AbstractCompletion {
    public NoErrorCompletion() {
    }

    public NoErrorCompletion(AsyncBackup one, AsyncBackup... others) {
        super(one, others);
    }

    public abstract void done();
}
