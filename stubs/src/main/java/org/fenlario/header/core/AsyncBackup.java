package org.fenlario.header.core;

/**
 * Stand-in for the absent server core: anything that must hear of a failure when an asynchronous
 * step it waits on throws (a completion, a flow trigger, a message).
 */
public interface AsyncBackup {
}
