package org.fenlario.header.longjob;

/**
 * Stand-in for the absent server core: where a long job is.
 */
public enum LongJobState {
    Running,
    Succeeded,
    Failed
}
