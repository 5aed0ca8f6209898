package org.fenlario.core.ansible;

import org.fenlario.header.core.Completion;
import org.fenlario.header.core.ReturnValueCompletion;
import org.fenlario.utils.Utils;
import org.fenlario.utils.logging.CLogger;

/**
 * Stand-in for the absent server core: runs an agent playbook on a host over SSH. Ansible is not
 * run; the deploy is logged and reported as done.
 */
public class AnsibleRunner {
    private static final CLogger logger = Utils.getLogger(AnsibleRunner.class);

    private SshFileMd5Checker checker;
    private String targetIp;
    private String username;
    private String password;
    private Integer sshPort;
    private int agentPort;
    private String playBookName;
    private AbstractAnsibleAgentDeployArguments deployArguments;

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

    public void setSshPort(Integer sshPort) {
        this.sshPort = sshPort;
    }

    public void setAgentPort(int agentPort) {
        this.agentPort = agentPort;
    }

    public void setPlayBookName(String playBookName) {
        this.playBookName = playBookName;
    }

    public void setDeployArguments(AbstractAnsibleAgentDeployArguments deployArguments) {
        this.deployArguments = deployArguments;
    }

    private void log() {
        logger.info(String.format("playbook %s for agent port %d on %s@%s:%s is not run by the host stand-in",
                playBookName, agentPort, username, targetIp, sshPort));
    }

    public void run(Completion completion) {
        log();
        completion.success();
    }

    public void run(ReturnValueCompletion<Boolean> completion) {
        log();
        completion.success(true);
    }
}
