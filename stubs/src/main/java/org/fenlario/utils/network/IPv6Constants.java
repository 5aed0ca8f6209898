package org.fenlario.utils.network;

/**
 * Stand-in for the absent server core: the IP versions of address ranges.
 */
public interface IPv6Constants {
    int IPv4 = 4;
    int IPv6 = 6;
}
