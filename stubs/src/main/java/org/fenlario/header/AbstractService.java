package org.fenlario.header;

/**
 * Stand-in for the absent server core: the base of the parts' services.
 */
public abstract class AbstractService implements Service {
}
