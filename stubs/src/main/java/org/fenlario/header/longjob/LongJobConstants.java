package org.fenlario.header.longjob;

/**
 * Stand-in for the absent server core: the long-job service's id.
 */
public interface LongJobConstants {
    String SERVICE_ID = "longjob";
}
