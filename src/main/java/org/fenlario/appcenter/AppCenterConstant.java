/*
 * Shared string values naming the app action category, service and source type.
 */
package org.fenlario.appcenter;

public interface AppCenterConstant {
    String ACTION_CATEGORY = "app";
    String SERVICE_ID = "app";
    String SOURCE_TYPE = "appcenter";
}
