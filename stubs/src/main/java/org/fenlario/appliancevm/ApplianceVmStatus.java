package org.fenlario.appliancevm;

/**
 * Stand-in for the absent server core: whether the management server reaches an appliance VM's
 * agent.
 */
public enum ApplianceVmStatus {
    Connecting,
    Connected,
    Disconnected
}
