package org.fenlario.header.buildsystem;

import java.util.List;

import org.fenlario.header.buildapp.APIAddBuildAppMsg;
import org.fenlario.header.buildapp.APICreateBuildAppMsg;
import org.fenlario.header.buildapp.BuildAppExportHistoryInventory;
import org.fenlario.header.buildapp.BuildAppExportHistoryVO;
import org.fenlario.header.buildapp.BuildApplicationInventory;
import org.fenlario.header.core.Completion;
import org.fenlario.header.core.ReturnValueCompletion;

/**
 * Two getAppBuildSystem overloads exist: one takes no argument and one is built from a stored VO.
 * The other members run the build-system and build-app operations of the service for this storage
 * type.
 */
public interface BuildSystemFactory {
    AppBuildSystem getAppBuildSystem();

    AppBuildSystem getAppBuildSystem(AppBuildSystemVO vo);

    AppBuildStorageType getBuildStorageType();

    void addBuildSystem(APIAddAppBuildSystemMsg msg, ReturnValueCompletion<AppBuildSystemInventory> completion);

    void deleteExportHistory(String buildSystemUuid, List<BuildAppExportHistoryVO> exports, Completion completion);

    void createBuildApp(APICreateBuildAppMsg msg, ReturnValueCompletion<BuildApplicationInventory> completion);

    void deleteBuildApp(String buildAppUuid, Completion completion);

    void exportBuildApp(String buildAppUuid, String buildSystemUuid, ReturnValueCompletion<BuildAppExportHistoryInventory> completion);

    void addBuildApp(APIAddBuildAppMsg msg, ReturnValueCompletion<BuildApplicationInventory> completion);
}
