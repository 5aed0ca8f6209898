package org.fenlario.header.storage.backup;

/**
 * Stand-in for the absent server core: whether a backup storage takes new work.
 */
public enum BackupStorageState {
    Enabled,
    Disabled
}
