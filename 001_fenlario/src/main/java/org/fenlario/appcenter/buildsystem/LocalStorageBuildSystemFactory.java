package org.fenlario.appcenter.buildsystem;

import org.fenlario.header.buildsystem.AppBuildStorageType;
import org.fenlario.header.buildsystem.AppBuildSystem;
import org.fenlario.header.buildsystem.AppBuildSystemVO;
import org.fenlario.header.buildsystem.BuildSystemFactory;

/**
 * Binds AppBuildStorageType.localStorage to LocalStorageBuildSystemBase. The no-argument form
 * builds an instance without an AppBuildSystemVO.
 */
public class LocalStorageBuildSystemFactory implements BuildSystemFactory {

    @Override
    public AppBuildSystem getAppBuildSystem() {
        return new LocalStorageBuildSystemBase();
    }

    @Override
    public AppBuildSystem getAppBuildSystem(AppBuildSystemVO vo) {
        return new LocalStorageBuildSystemBase(vo);
    }

    @Override
    public AppBuildStorageType getBuildStorageType() {
        return AppBuildStorageType.localStorage;
    }
}
