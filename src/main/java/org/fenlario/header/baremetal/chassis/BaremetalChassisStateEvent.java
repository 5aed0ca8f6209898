package org.fenlario.header.baremetal.chassis;

/**
 * The events of APIChangeBaremetalChassisStateMsg, named as the API takes them.
 */
public enum BaremetalChassisStateEvent {
    enable,
    disable
}
