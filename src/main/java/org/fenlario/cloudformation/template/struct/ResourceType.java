/*
 * Enum with exactly two constants, Action and Resource.
 */
package org.fenlario.cloudformation.template.struct;

public enum ResourceType {
    Action,
    Resource
}
