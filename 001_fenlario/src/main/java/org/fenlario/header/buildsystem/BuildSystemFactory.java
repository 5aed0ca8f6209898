package org.fenlario.header.buildsystem;

/**
 * Two getAppBuildSystem overloads exist: one takes no argument and one is built from a stored VO.
 */
public interface BuildSystemFactory {
    AppBuildSystem getAppBuildSystem();

    AppBuildSystem getAppBuildSystem(AppBuildSystemVO vo);

    AppBuildStorageType getBuildStorageType();
}
