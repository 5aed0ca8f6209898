package org.fenlario.core.ansible;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the absent server core: the files an ansible run must find unchanged on the target
 * host (by md5), each a local source and a remote destination. Nothing is compared.
 */
public class SshFileMd5Checker {
    /** Local path of the platform's python library package. */
    public static final String ZSTACKLIB_SRC_PATH = "ansible/lib";

    private String targetIp;
    private String username;
    private String password;
    private Integer sshPort;
    private final List<String[]> srcDestPairs = new ArrayList<>();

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

    public void addSrcDestPair(String src, String dest) {
        srcDestPairs.add(new String[]{src, dest});
    }

    public String getTargetIp() {
        return targetIp;
    }

    public List<String[]> getSrcDestPairs() {
        return srcDestPairs;
    }
}
