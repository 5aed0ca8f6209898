/*
 * Whether a build system is Enabled or Disabled; exactly two constants.
 */
package org.fenlario.header.buildsystem;

public enum AppBuildSystemState {
    Enabled,
    Disabled
}
