package org.fenlario.core.thread;

/**
 * Stand-in for the absent server core: a running ChainTask calls next() when it has ended, so
 * the next task of the same sync signature may start.
 */
public interface SyncTaskChain {
    void next();
}
