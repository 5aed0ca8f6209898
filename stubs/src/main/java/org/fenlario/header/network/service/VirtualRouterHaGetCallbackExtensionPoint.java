package org.fenlario.header.network.service;

import java.util.List;

/**
 * Stand-in for the absent server core: a service's callbacks for the HA tasks it submits.
 */
public interface VirtualRouterHaGetCallbackExtensionPoint {
    List<VirtualRouterHaCallbackStruct> getCallback();
}
