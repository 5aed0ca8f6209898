package org.fenlario.header.vm;

/**
 * Stand-in for the absent server core: the states of a VM instance.
 */
public enum VmInstanceState {
    Created,
    Starting,
    Running,
    Stopping,
    Stopped,
    Destroyed
}
