/*
 * Lifecycle states of a build application; ExportBuildAppMsg allows only Ready.
 */
package org.fenlario.header.buildapp;

public enum BuildApplicationStatus {
    Creating,
    Ready,
    Deprecated,
    Deleting,
    Deleted
}
