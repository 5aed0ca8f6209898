package org.fenlario.core.thread;

import org.fenlario.header.core.AsyncBackup;

/**
 * Stand-in for the absent server core: a running ChainTask calls next() when it has ended, so
 * the next task of the same sync signature may start. A task may hand it as the backup of its
 * callbacks.
 */
public interface SyncTaskChain extends AsyncBackup {
    void next();
}
