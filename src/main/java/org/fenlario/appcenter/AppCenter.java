package org.fenlario.appcenter;

import org.fenlario.header.message.Message;

/**
 * Handles messages for one published app; instances come from AppCenterFactory.getAppCenter.
 */
public interface AppCenter {
    void handleMessage(Message msg);

    /**
     * Produces what the app is published with and hands it to the publish.
     */
    void handle(AppCenterPublish publish);
}
