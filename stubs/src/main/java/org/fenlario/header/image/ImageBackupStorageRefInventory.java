package org.fenlario.header.image;

import java.io.Serializable;

/**
 * Stand-in for the absent server core: the API view of an image's place on a backup storage.
 */
public class ImageBackupStorageRefInventory implements Serializable {
    private String imageUuid;
    private String backupStorageUuid;
    private String installPath;

    public static ImageBackupStorageRefInventory valueOf(ImageBackupStorageRefVO vo) {
        ImageBackupStorageRefInventory inv = new ImageBackupStorageRefInventory();
        inv.imageUuid = vo.getImageUuid();
        inv.backupStorageUuid = vo.getBackupStorageUuid();
        inv.installPath = vo.getInstallPath();
        return inv;
    }

    public String getImageUuid() {
        return imageUuid;
    }

    public String getBackupStorageUuid() {
        return backupStorageUuid;
    }

    public String getInstallPath() {
        return installPath;
    }
}
