/*
 * Types that implement this without overriding getBuildSystemUuid report null for it.
 */
package org.fenlario.header.buildsystem;

public interface AppBuildSystemMessage {
    default String getBuildSystemUuid() {
        return null;
    }
}
