package org.fenlario.header.baremetal.instance;

/**
 * Lets a message name the bare metal instance it targets; the instance service hands it to that
 * instance.
 */
public interface BaremetalInstanceMessage {
    String getBaremetalInstanceUuid();
}
