package org.fenlario.appcenter;

import org.fenlario.header.appcenter.PublishAppVO;
import org.fenlario.header.buildapp.BuildAppType;

/**
 * The app center of apps published from build apps, the one BuildAppType there is.
 */
public class BuildAppCenterFactory implements AppCenterFactory {
    @Override
    public AppCenter getAppCenter(PublishAppVO msg) {
        return new BuildAppCenter(msg);
    }

    @Override
    public BuildAppType getBuildAppType() {
        return BuildAppType.zstack;
    }
}
