package org.fenlario.storage.backup.imagestore;

import org.fenlario.header.core.Completion;

/**
 * Stand-in for the absent server core: called when an image-store backup storage is connected, so
 * a part can deploy more agents onto its host.
 */
public interface ImageStoreExtensionPoint {
    void addMoreAgentInBackupStorage(ImageStoreBackupStorageVO vo, Completion completion);
}
