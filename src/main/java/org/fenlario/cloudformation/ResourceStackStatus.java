package org.fenlario.cloudformation;

/**
 * The life of a resource stack: Initial when its row is written, Creating while its resources are
 * made, then Created, or Rollbacked (its resources removed again) or Failed (rollback off).
 */
public enum ResourceStackStatus {
    Initial,
    Creating,
    Created,
    Rollbacked,
    Failed
}
