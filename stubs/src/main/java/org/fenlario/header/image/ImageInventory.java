package org.fenlario.header.image;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.fenlario.core.db.Q;

/**
 * Stand-in for the absent server core: the API view of an image row, with its places on backup storages.
 */
public class ImageInventory implements Serializable {
    private String uuid;
    private String name;
    private String url;
    private String format;
    private String status;
    private String type;
    private List<ImageBackupStorageRefInventory> backupStorageRefs = new ArrayList<>();

    public static ImageInventory valueOf(ImageVO vo) {
        ImageInventory inv = new ImageInventory();
        inv.uuid = vo.getUuid();
        inv.name = vo.getName();
        inv.url = vo.getUrl();
        inv.format = vo.getFormat();
        inv.status = vo.getStatus();
        inv.type = vo.getType();
        for (Object ref : Q.New(ImageBackupStorageRefVO.class).eq(ImageBackupStorageRefVO_.imageUuid, vo.getUuid()).list()) {
            inv.backupStorageRefs.add(ImageBackupStorageRefInventory.valueOf((ImageBackupStorageRefVO) ref));
        }
        return inv;
    }

    public String getUuid() {
        return uuid;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public String getFormat() {
        return format;
    }

    public String getStatus() {
        return status;
    }

    public String getType() {
        return type;
    }

    public List<ImageBackupStorageRefInventory> getBackupStorageRefs() {
        return backupStorageRefs;
    }
}
