/*
 * Entry point that takes app-center messages for processing.
 */
package org.fenlario.appcenter;

import org.fenlario.header.message.Message;

public interface AppCenterManager {
    void handleMessage(Message msg);
}
