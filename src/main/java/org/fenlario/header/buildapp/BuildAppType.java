/*
 * Kinds of build application; one constant is defined.
 */
package org.fenlario.header.buildapp;

public enum BuildAppType {
    zstack
}
