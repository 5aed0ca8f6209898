package org.fenlario.header.message;

/**
 * Stand-in for the absent server core: an API message that deletes a resource.
 */
public abstract class APIDeleteMessage extends APIMessage {
    public enum DeletionMode {
        Permissive,
        Enforcing
    }

    private String deleteMode = DeletionMode.Permissive.toString();

    public DeletionMode getDeletionMode() {
        return DeletionMode.valueOf(deleteMode);
    }

    public String getDeleteMode() {
        return deleteMode;
    }

    public void setDeleteMode(String deleteMode) {
        this.deleteMode = deleteMode;
    }
}
