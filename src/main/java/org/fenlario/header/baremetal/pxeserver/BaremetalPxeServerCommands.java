package org.fenlario.header.baremetal.pxeserver;

import java.util.List;

/**
 * The commands posted to the PXE-server agent and its answers, as JSON. The image cache paths
 * (deletecache, imagestore/download, cephb/download) are named where they are posted.
 */
public class BaremetalPxeServerCommands {
    public static final String INIT_PATH = "/baremetal/pxeserver/init";
    public static final String PING_PATH = "/baremetal/pxeserver/ping";
    public static final String START_PATH = "/baremetal/pxeserver/start";
    public static final String STOP_PATH = "/baremetal/pxeserver/stop";
    public static final String CREATE_BM_CONFIGS_PATH = "/baremetal/pxeserver/createbmconfigs";
    public static final String DELETE_BM_CONFIGS_PATH = "/baremetal/pxeserver/deletebmconfigs";
    public static final String CREATE_BM_NOVNC_PROXY_PATH = "/baremetal/pxeserver/createbmnovncproxy";
    public static final String DELETE_BM_NOVNC_PROXY_PATH = "/baremetal/pxeserver/deletebmnovncproxy";
    public static final String CREATE_BM_TERMINAL_PROXY_PATH = "/baremetal/pxeserver/createbmterminalproxy";
    public static final String DELETE_BM_TERMINAL_PROXY_PATH = "/baremetal/pxeserver/deletebmterminalproxy";
    public static final String CREATE_BM_DHCP_CONFIG_PATH = "/baremetal/pxeserver/createdhcpconfig";
    public static final String DELETE_BM_DHCP_CONFIG_PATH = "/baremetal/pxeserver/deletedhcpconfig";

    /**
     * Every command names the PXE server it is for.
     */
    public static class AgentCommand {
        public String uuid;
    }

    /**
     * Every answer says whether the agent did it, and if not, why.
     */
    public static class AgentResponse {
        public boolean success;
        public String error;
    }

    /**
     * Connect: sets the agent up to serve DHCP on dhcpInterface over the range, and the image
     * cache under storagePath.
     */
    public static class InitCmd extends AgentCommand {
        public String dhcpInterface;
        public String dhcpRangeBegin;
        public String dhcpRangeEnd;
        public String dhcpRangeNetmask;
        public String storagePath;
    }

    /**
     * The capacity of the storage under storagePath, in bytes.
     */
    public static class InitRsp extends AgentResponse {
        public long totalCapacity;
        public long availableCapacity;
    }

    /**
     * Asks whether the agent answers.
     */
    public static class PingCmd extends AgentCommand {
    }

    /**
     * The agent answers.
     */
    public static class PingRsp extends AgentResponse {
    }

    /**
     * Starts the DHCP, TFTP and HTTP services that PXE boot uses.
     */
    public static class StartCmd extends AgentCommand {
    }

    /**
     * The answer to StartCmd.
     */
    public static class StartRsp extends AgentResponse {
    }

    /**
     * Stops the PXE services.
     */
    public static class StopCmd extends AgentCommand {
    }

    /**
     * The answer to StopCmd.
     */
    public static class StopRsp extends AgentResponse {
    }

    /**
     * Writes the PXE boot and install configs of an instance; nicCfgs holds one NIC config per
     * NIC of the instance, as BaremetalPxeServerBase builds them.
     */
    public static class CreateBmConfigsCmd extends AgentCommand {
        public String bmUuid;
        public String imageUuid;
        public String pxeNicMac;
        public String username;
        public String password;
        public String templateUuid;
        public List nicCfgs;
    }

    /**
     * The answer to CreateBmConfigsCmd.
     */
    public static class CreateBmConfigsRsp extends AgentResponse {
    }

    /**
     * Removes the configs of the instance that boots from pxeNicMac.
     */
    public static class DeleteBmConfigsCmd extends AgentCommand {
        public String pxeNicMac;
    }

    /**
     * The answer to DeleteBmConfigsCmd.
     */
    public static class DeleteBmConfigsRsp extends AgentResponse {
    }

    /**
     * Opens the NoVNC console proxy of an instance.
     */
    public static class CreateBmNoVNCProxyCmd extends AgentCommand {
        public String baremetalInstanceUuid;
    }

    /**
     * The answer to CreateBmNoVNCProxyCmd.
     */
    public static class CreateBmNoVNCProxyRsp extends AgentResponse {
    }

    /**
     * Closes the NoVNC console proxy of an instance.
     */
    public static class DeleteBmNoVNCProxyCmd extends AgentCommand {
        public String baremetalInstanceUuid;
    }

    /**
     * The answer to DeleteBmNoVNCProxyCmd.
     */
    public static class DeleteBmNoVNCProxyRsp extends AgentResponse {
    }

    /**
     * Opens the web terminal proxy of an instance with the given location block.
     */
    public static class CreateBmTerminalProxyCmd extends AgentCommand {
        public String baremetalInstanceUuid;
        public String upstream;
    }

    /**
     * The answer to CreateBmTerminalProxyCmd.
     */
    public static class CreateBmTerminalProxyRsp extends AgentResponse {
    }

    /**
     * Closes the web terminal proxy of an instance.
     */
    public static class DeleteBmTerminalProxyCmd extends AgentCommand {
        public String baremetalInstanceUuid;
    }

    /**
     * The answer to DeleteBmTerminalProxyCmd.
     */
    public static class DeleteBmTerminalProxyRsp extends AgentResponse {
    }

    /**
     * Writes the DHCP config that lets a chassis boot from this PXE server.
     */
    public static class CreateBmDhcpConfigCmd extends AgentCommand {
        public String chassisUuid;
    }

    /**
     * The answer to CreateBmDhcpConfigCmd.
     */
    public static class CreateBmDhcpConfigRsp extends AgentResponse {
    }

    /**
     * Removes the DHCP config of a chassis.
     */
    public static class DeleteBmDhcpConfigCmd extends AgentCommand {
        public String chassisUuid;
    }

    /**
     * The answer to DeleteBmDhcpConfigCmd.
     */
    public static class DeleteBmDhcpConfigRsp extends AgentResponse {
    }

    /**
     * Copies an image from imageInstallPath on its backup storage (at hostname for an image
     * store) to cacheInstallPath.
     */
    public static class CreateBmImageCacheCmd extends AgentCommand {
        public String imageUuid;
        public String imageInstallPath;
        public String cacheInstallPath;
        public String hostname;
    }

    /**
     * The capacity of the cache storage after the copy, in bytes.
     */
    public static class CreateBmImageCacheRsp extends AgentResponse {
        public long totalCapacity;
        public long availableCapacity;
    }

    /**
     * Deletes the cached copy of an image at cacheInstallPath.
     */
    public static class DeleteBmImageCacheCmd extends AgentCommand {
        public String imageUuid;
        public String cacheInstallPath;
    }

    /**
     * The capacity of the cache storage after the delete, in bytes.
     */
    public static class DeleteBmImageCacheRsp extends AgentResponse {
        public long totalCapacity;
        public long availableCapacity;
    }
}
