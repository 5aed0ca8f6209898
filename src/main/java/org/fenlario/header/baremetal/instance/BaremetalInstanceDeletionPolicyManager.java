package org.fenlario.header.baremetal.instance;

/**
 * How a bare metal instance is destroyed.
 */
public class BaremetalInstanceDeletionPolicyManager {
    /**
     * Direct, the only policy known: the instance's configs and proxies are removed at once.
     */
    public enum BaremetalInstanceDeletionPolicy {
        Direct
    }
}
