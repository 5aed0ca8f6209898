/*
 * Builds an AppCenter for a publish request and reports which build app type it serves.
 */
package org.fenlario.appcenter;

import org.fenlario.header.appcenter.PublishAppVO;
import org.fenlario.header.buildapp.BuildAppType;

public interface AppCenterFactory {
    AppCenter getAppCenter(PublishAppVO msg);

    BuildAppType getBuildAppType();
}
