package org.fenlario.header.network.service;

import org.fenlario.header.core.Completion;

/**
 * Stand-in for the absent server core: repeats an HA task on the router vrUuid.
 */
public interface VirtualRouterHaCallbackInterface {
    void callBack(String vrUuid, VirtualRouterHaTask task, Completion completion);
}
