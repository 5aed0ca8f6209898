/*
 * Versions of the app build format; v1 is the only constant.
 */
package org.fenlario.header.buildapp;

public enum AppBuildVersion {
    v1
}
