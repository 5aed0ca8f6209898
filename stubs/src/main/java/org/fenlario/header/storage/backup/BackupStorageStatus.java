package org.fenlario.header.storage.backup;

/**
 * Stand-in for the absent server core: whether a backup storage's agent answers.
 */
public enum BackupStorageStatus {
    Connecting,
    Connected,
    Disconnected
}
