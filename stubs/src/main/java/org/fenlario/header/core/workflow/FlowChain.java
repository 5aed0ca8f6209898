package org.fenlario.header.core.workflow;

import java.util.Map;

import org.fenlario.core.workflow.ShareFlow;

/**
 * Stand-in for the absent server core: an ordered list of flows run one after another, rolled
 * back in reverse when one fails.
 */
public interface FlowChain {
    FlowChain setName(String name);

    FlowChain then(Flow flow);

    FlowChain then(ShareFlow flow);

    FlowChain done(FlowDoneHandler handler);

    FlowChain error(FlowErrorHandler handler);

    FlowChain setData(Map data);

    Map getData();

    void start();
}
