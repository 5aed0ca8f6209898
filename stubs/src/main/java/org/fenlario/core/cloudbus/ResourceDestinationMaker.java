package org.fenlario.core.cloudbus;

/**
 * Stand-in for the absent server core: tells which management node owns a resource. There is one
 * node, so every resource is ours.
 */
public class ResourceDestinationMaker {
    public boolean isManagedByUs(String resourceUuid) {
        return true;
    }
}
