package org.fenlario.cloudformation;

import org.fenlario.cloudformation.template.struct.StackData;

/**
 * Called around each API message a stack sends to make or delete one of its resources.
 */
public interface CloudFormationExtensionPoint {
    void beforeCloudFormationAction(Object msg);

    /**
     * Called once the message succeeded, with its answer.
     */
    void afterCloudFormationAction(Object msg, Object reply, StackData stackData);
}
