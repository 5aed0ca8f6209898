/*
 * Declares plain public-field request and response payloads with no logic of their own. Every
 * command extends AgentCommand and so carries a uuid and url; every response extends
 * AgentResponse, which adds a success flag, an error text and capacity figures. Several commands,
 * such as CheckPathCommand, CreateAppCommand, AppExportCommand and UnzipBuildAppCommand, have a
 * matching Rsp subclass holding their extra result fields.
 */
package org.fenlario.appcenter.buildsystem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.fenlario.header.log.NoLogging;

public class LocalStorageBuildSystemCommands {

    public static class AgentCommand {
        public String uuid;
        public String url;
    }

    public static class AgentResponse {
        /**
         * Success starts as true, so a response whose flag is never set reads as successful; only
         * an explicit false marks a failure, with the reason expected in error.
         */
        public boolean success = true;
        public String error;

        /**
         * Boxed Long is used so capacities can stay null when a response does not report them.
         */
        public Long totalCapacity;
        public Long availableCapacity;

        public boolean isSuccess() {
            return success;
        }

        public String getError() {
            return error;
        }
    }

    public static class PingCommand extends AgentCommand {
    }

    public static class ConnectCommand extends AgentCommand {
    }

    public static class CheckPathCommand extends AgentCommand {
        public String srcPath;
        public String dstPath;
    }

    public static class CheckPathRsp extends AgentResponse {
        public Long srcSize;
        /**
         * Starts as an empty map so a response that never fills it can still be iterated; note
         * that CreateAppRsp uses the same name for a String instead.
         */
        public Map<String, String> imageInfos = new HashMap<>();
    }

    public static class CreateAppCommand extends AgentCommand {
        public String srcPath;
        public String dstPath;
    }

    /**
     * The only response type here that implements Serializable; its parent AgentResponse does not,
     * so its inherited fields are not part of its default serialized form.
     */
    public static class CreateAppRsp extends AgentResponse implements Serializable {
        public Long dstSize;
        public String dstPath;
        public String imageInfos;
        public String dstInfo;
        public String template;
        @NoLogging
        public String logo;
        @NoLogging
        public List<String> thumbs = new ArrayList<>();
    }

    public static class DeleteAppCommand extends AgentCommand {
        public String appPath;
    }

    public static class DeleteAppExportCommand extends AgentCommand {
        public String exportPath;
    }

    public static class AppExportCommand extends AgentCommand {
        public String exportDir;
        public String exportCtx;
        public String appDir;
    }

    public static class AppExportRsp extends AgentResponse {
        public String exportPath;
        public String md5Sum;
        public Long size;
    }

    public static class UnzipBuildAppCommand extends AgentCommand {
        public String srcUrl;
        public String rawPath;
    }

    public static class UnzipBuildAppRsp extends AgentResponse {
        public Long totalSize;
        public String appCtx;
    }

    public static class CleanRawAppCommand extends AgentCommand {
        public String rawPath;
        public String downloadPath;
    }

    public static class DownloadBuildAppCommand extends AgentCommand {
        public String srcUrl;
        public String downloadPath;
    }

    public static class DeleteDownloadAppCommand extends AgentCommand {
        public String downloadPath;
    }
}
