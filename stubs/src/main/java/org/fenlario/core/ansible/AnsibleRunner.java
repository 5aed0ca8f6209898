package org.fenlario.core.ansible;

import org.fenlario.header.core.Completion;
import org.fenlario.utils.Utils;
import org.fenlario.utils.logging.CLogger;

/**
 * Stand-in for the absent server core: deploys an agent to a host with an ansible playbook.
 * Ansible is not run: the deploy reports success, and the installed checker records its files as
 * copied to the host.
 */
public class AnsibleRunner {
    private static final CLogger logger = Utils.getLogger(AnsibleRunner.class);

    private SshFileMd5Checker checker;
    private String targetIp;
    private String username;
    private String password;
    private int sshPort;
    private int agentPort;
    private String playBookName;

    public void installChecker(SshFileMd5Checker checker) {
        this.checker = checker;
    }

    public void setTargetIp(String targetIp) {
        this.targetIp = targetIp;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setSshPort(int sshPort) {
        this.sshPort = sshPort;
    }

    public void setAgentPort(int agentPort) {
        this.agentPort = agentPort;
    }

    public void setPlayBookName(String playBookName) {
        this.playBookName = playBookName;
    }

    public void run(Completion completion) {
        logger.info(String.format("ansible stand-in: playbook %s for the agent on %s:%d (ssh %s@%s:%d) is not run; deploy reported done",
                playBookName, targetIp, agentPort, username, targetIp, sshPort));
        if (checker != null) {
            checker.deployed();
        }
        completion.success();
    }
}
