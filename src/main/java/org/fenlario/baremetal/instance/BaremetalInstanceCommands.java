package org.fenlario.baremetal.instance;

/**
 * What a deploying instance tells the management node, posted as JSON to the paths the instance
 * manager serves on the host's HTTP front.
 */
public class BaremetalInstanceCommands {
    public static final String NOTIFY_DEPLOY_COMPLETE_PATH = "/baremetal/instance/deploycomplete";
    public static final String NOTIFY_OS_RUNNING_PATH = "/baremetal/instance/osrunning";

    /**
     * The OS is deployed; the instance reboots from its disk.
     */
    public static class NotifyDeployCompleteCmd {
        public String baremetalInstanceUuid;
    }

    /**
     * The deployed OS has booted.
     */
    public static class NotifyOSRunningCmd {
        public String baremetalInstanceUuid;
    }
}
