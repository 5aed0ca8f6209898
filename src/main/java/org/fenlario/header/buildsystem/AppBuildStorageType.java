/*
 * Storage types a build system can use; localStorage is the only constant.
 */
package org.fenlario.header.buildsystem;

public enum AppBuildStorageType {
    localStorage,
}
