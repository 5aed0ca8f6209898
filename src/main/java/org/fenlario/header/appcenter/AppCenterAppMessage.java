/*
 * Lets app center messages expose the uuid of the app they act on.
 */
package org.fenlario.header.appcenter;

public interface AppCenterAppMessage {
    String getAppUuid();
}
