package org.fenlario.storage.backup.imagestore;

import java.io.Serializable;

/**
 * Stand-in for the absent server core: the API view of an image-store backup storage.
 */
public class ImageStoreBackupStorageInventory implements Serializable {
    private String uuid;
    private String url;
    private String hostname;

    public static ImageStoreBackupStorageInventory valueOf(ImageStoreBackupStorageVO vo) {
        ImageStoreBackupStorageInventory inv = new ImageStoreBackupStorageInventory();
        inv.uuid = vo.getUuid();
        inv.url = vo.getUrl();
        inv.hostname = vo.getHostname();
        return inv;
    }

    public String getUuid() {
        return uuid;
    }

    public String getUrl() {
        return url;
    }

    public String getHostname() {
        return hostname;
    }
}
