package org.fenlario.header.baremetal.instance;

/**
 * The state of a bare metal instance. The chassis part sets Starting and Stopped when it powers
 * the instance's chassis on and off.
 */
public enum BaremetalInstanceState {
    Starting,
    Running,
    Rebooting,
    Stopped,
    Error
}
