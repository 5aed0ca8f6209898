/*
 * Names the two storage types, S3 and NFS.
 */
package org.fenlario.header.zdfs;

public enum StorageType {
    S3,
    NFS;

    /**
     * Matches in any letter case, so "nfs" gives NFS, and null or any unknown name returns null
     * instead of throwing.
     */
    public static StorageType fromString(String typeStr) {
        if (typeStr == null) {
            return null;
        }
        try {
            return StorageType.valueOf(typeStr.toUpperCase());
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
