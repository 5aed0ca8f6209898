package org.fenlario.core.thread;

import org.fenlario.header.core.AbstractCompletion;
import org.fenlario.header.core.AsyncBackup;

/**
 * Stand-in for the absent server core: a task queued by its sync signature; at most
 * getSyncLevel() tasks of one signature run at once.
 */
public abstract class ChainTask extends AbstractCompletion {
    public ChainTask() {
    }

    public ChainTask(AsyncBackup one, AsyncBackup... others) {
        super(one, others);
    }

    public abstract String getSyncSignature();

    public abstract void run(SyncTaskChain chain);

    public abstract String getName();

    protected int getSyncLevel() {
        return 1;
    }

    int syncLevel() {
        return getSyncLevel();
    }
}
