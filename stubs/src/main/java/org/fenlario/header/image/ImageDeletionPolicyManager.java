package org.fenlario.header.image;

/**
 * Stand-in for the absent server core: how an image is deleted. Direct removes it at once.
 */
public class ImageDeletionPolicyManager {
    public enum ImageDeletionPolicy {
        Direct,
        Delay,
        Never
    }
}
