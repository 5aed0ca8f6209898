package org.fenlario.core.thread;

/**
 * Stand-in for the absent server core: a running ChainTask calls next() when it has ended, so
 * the next task of the same sync signature may start. As a backup of a callback that throws, the
 * chain is moved on.
 */
public interface SyncTaskChain extends org.fenlario.header.core.AsyncBackup {
    void next();
}
