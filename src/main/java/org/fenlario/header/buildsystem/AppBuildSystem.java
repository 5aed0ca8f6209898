package org.fenlario.header.buildsystem;

import org.fenlario.header.core.Completion;
import org.fenlario.header.message.Message;

/**
 * Every request to a build system enters through this single handler; reconnect connects it to its
 * agent again.
 */
public interface AppBuildSystem {
    void handleMessage(Message msg);

    void reconnect(Completion completion);
}
