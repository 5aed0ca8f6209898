package org.fenlario.cloudformation;

import java.util.Map;

import org.fenlario.header.cloudformation.ResourceStackInventory;

/**
 * What other parts add to the life of a stack.
 */
public interface ClousFormationTemplateExtensionPoint {
    /**
     * Called once the stack's row is written; source is the sender of its CreateStackResourceMsg.
     */
    void afterCreateResourceStack(ResourceStackInventory stack, String source);

    /**
     * The pre-parameter values of a stack the extension made, for a restart; null for others.
     */
    String getPreParameters(ResourceStackInventory stack);

    /**
     * Adds to the description of the stack of a resource (its key stackUuid).
     */
    void afterGetResourceStackFromResource(Map<String, String> stackMap);

    /**
     * Called when a stack's resources are deleted, before its rows are removed.
     */
    void afterDeleteResourceStack(ResourceStackInventory stack);
}
