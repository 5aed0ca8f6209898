package org.fenlario.header.buildsystem;

import org.fenlario.header.message.Message;

/**
 * Every request to a build system enters through this single handler.
 */
public interface AppBuildSystem {
    void handleMessage(Message msg);
}
