package org.fenlario.header.image;

import java.util.List;

import org.fenlario.header.message.NeedReplyMessage;

/**
 * Stand-in for the absent server core: deletes an image from the given backup storages.
 */
public class ImageDeletionMsg extends NeedReplyMessage {
    private String imageUuid;
    private List<String> backupStorageUuids;
    private String deletionPolicy;

    public String getImageUuid() {
        return imageUuid;
    }

    public void setImageUuid(String imageUuid) {
        this.imageUuid = imageUuid;
    }

    public List<String> getBackupStorageUuids() {
        return backupStorageUuids;
    }

    public void setBackupStorageUuids(List<String> backupStorageUuids) {
        this.backupStorageUuids = backupStorageUuids;
    }

    public String getDeletionPolicy() {
        return deletionPolicy;
    }

    public void setDeletionPolicy(String deletionPolicy) {
        this.deletionPolicy = deletionPolicy;
    }
}
