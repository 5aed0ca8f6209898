/*
 * Connection status of a build system: Connected, Connecting or DisConnected.
 */
package org.fenlario.header.buildsystem;

public enum AppBuildSystemStatus {
    Connected,
    Connecting,
    DisConnected
}
