package org.fenlario.core.workflow;

import org.fenlario.header.core.workflow.FlowChain;

/**
 * Stand-in for the absent server core: makes flow chains.
 */
public class FlowChainBuilder {
    public static FlowChain newSimpleFlowChain() {
        return new SimpleFlowChain();
    }

    public static FlowChain newShareFlowChain() {
        return new SimpleFlowChain();
    }
}
