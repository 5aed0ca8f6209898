package org.fenlario.header;

/**
 * Stand-in for the absent server core: a bean started at boot and stopped at shutdown.
 */
public interface Component {
    boolean start();

    boolean stop();
}
