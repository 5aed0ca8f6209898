package org.fenlario.network.service.virtualrouter.ha;

import java.util.List;

/**
 * Stand-in for the absent server core: the base of a network service's configuration on virtual
 * routers; the hooks tie the service to routers that are not in an HA group.
 */
public abstract class VirtualRouterConfigProxy {
    protected abstract void attachNetworkServiceToNoHaVirtualRouter(String vrUuid, String type, List<String> serviceUuids);

    protected abstract void detachNetworkServiceFromNoHaVirtualRouter(String vrUuid, String type, List<String> serviceUuids);

    protected abstract List<String> getNoHaVirtualRouterUuidsByNetworkService(String serviceUuid);

    protected abstract List<String> getServiceUuidsByNoHaVirtualRouter(String vrUuid);
}
