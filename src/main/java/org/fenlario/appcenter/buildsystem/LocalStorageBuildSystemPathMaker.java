/*
 * Builds storage paths under one base url. Per-app build, export, raw-app and download directories
 * are the url joined with a shared folder name and the app uuid, while template, description and
 * relationship file paths are joined onto a directory the caller passes in. The folder names are
 * static and shared by every instance.
 */
package org.fenlario.appcenter.buildsystem;

import org.fenlario.utils.TimeUtils;
import org.fenlario.utils.path.PathUtil;

public class LocalStorageBuildSystemPathMaker {

    private String url;
    /**
     * These folder names are public and not final, so reassigning one changes the paths produced
     * by every instance from then on.
     */
    public static String buildPath = "builds";
    public static String exportPath = "exports";
    public static String rawappPath = "rawapps";
    public static String downloadPath = "downloads";

    public LocalStorageBuildSystemPathMaker(String url) {
        this.url = url;
    }

    public String makeBuildPath(String appUuid) {
        return PathUtil.join(url, buildPath, appUuid);
    }

    /**
     * 返回导出文件路径，可以传进行打包
     * @param appUuid 打包app的uuid
     * @return 返回导出文件路径
     */
    public String makeExportPath(String appUuid) {
        // Defaults to a timestamped path, so each call can give a new export directory.
        return makeExportPath(appUuid, true);
    }

    public String makeExportPath(String appUuid, boolean time) {
        if (time) {
            // The yyyyMMddHHmmss stamp adds a 14-digit folder below the app uuid, so exports made
            // in different seconds land in separate directories, while two calls within the same
            // second get the same path.
            return PathUtil.join(url, exportPath, appUuid, TimeUtils.getCurrentTimeStamp("yyyyMMddHHmmss"));
        } else {
            return PathUtil.join(url, exportPath, appUuid);
        }
    }

    /**
     * 返回资源栈模版描述路径，可以用来生产资源栈模版
     * @param dstPath 模版路径
     * @return 返回资源栈模版路径
     */
    public String makeTemplateContextPath(String dstPath) {
        return PathUtil.join(dstPath, "raw-cloudformation-template.json");
    }

    public String makeApplicationDescPath(String dstPath) {
        return PathUtil.join(dstPath, "application-desc.json");
    }

    public String makeVmRelationShipPath(String dstPath) {
        return PathUtil.join(dstPath, "vm-relationship.yaml");
    }

    public String makeRawAppPath(String appUuid) {
        return PathUtil.join(url, rawappPath, appUuid);
    }

    public String makeDownloadAppPath(String appUuid) {
        return PathUtil.join(url, downloadPath, appUuid);
    }

}
