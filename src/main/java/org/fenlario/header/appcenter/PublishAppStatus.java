/*
 * Lifecycle states of a published app, from Creating through Deleted.
 */
package org.fenlario.header.appcenter;

public enum PublishAppStatus {
    Creating,
    Ready,
    Deployed,
    Deleting,
    Deleted
}
