package org.fenlario.header.network.service;

/**
 * Stand-in for the absent server core: the callback for HA tasks of one name (type).
 */
public class VirtualRouterHaCallbackStruct {
    public String type;
    public VirtualRouterHaCallbackInterface callback;
}
