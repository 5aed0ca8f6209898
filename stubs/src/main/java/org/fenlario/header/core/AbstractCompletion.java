package org.fenlario.header.core;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the absent server core: the base of the completion types. It keeps the backups
 * that AsyncBackupAspect fails when a callback throws, and whether the callback already ran.
 */
public abstract class AbstractCompletion implements AsyncBackup {
    private final List<AsyncBackup> backups = new ArrayList<>();
    private volatile boolean called;

    protected AbstractCompletion() {
    }

    protected AbstractCompletion(AsyncBackup one, AsyncBackup... others) {
        if (one != null) {
            backups.add(one);
        }
        if (others != null) {
            backups.addAll(Arrays.asList(others));
        }
    }

    public List<AsyncBackup> getBackups() {
        return backups;
    }

    /**
     * Returns true the first time only; a completion's callback runs once.
     */
    public synchronized boolean markCalled() {
        if (called) {
            return false;
        }
        called = true;
        return true;
    }
}
