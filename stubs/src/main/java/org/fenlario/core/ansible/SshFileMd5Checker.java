package org.fenlario.core.ansible;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.codec.digest.DigestUtils;

/**
 * Stand-in for the absent server core: tells whether the files an agent deploy copies to a host
 * differ from those copied there before. No SSH is made: each destination remembers the md5 of
 * the source an AnsibleRunner deploy of this checker copied (a missing source counts as its own
 * content), and a deploy is needed when a source's md5 differs from it.
 */
public class SshFileMd5Checker {
    private static final String MISSING = "missing";
    private static final Map<String, String> deployed = new ConcurrentHashMap<>();

    private final List<String[]> pairs = new ArrayList<>();
    private String targetIp;
    private String username;
    private String password;
    private int sshPort;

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

    public void addSrcDestPair(String src, String dest) {
        pairs.add(new String[]{src, dest});
    }

    private static String md5(String src) {
        Path p = Paths.get(src);
        if (!Files.isRegularFile(p)) {
            return MISSING;
        }
        try (InputStream in = Files.newInputStream(p)) {
            return DigestUtils.md5Hex(in);
        } catch (IOException e) {
            throw new IllegalStateException(String.format("cannot read %s", src), e);
        }
    }

    private String key(String dest) {
        return targetIp + ":" + dest;
    }

    public boolean needDeploy() {
        for (String[] pair : pairs) {
            if (!md5(pair[0]).equals(deployed.get(key(pair[1])))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Records the sources as copied to the target; called when a deploy has succeeded.
     */
    void deployed() {
        for (String[] pair : pairs) {
            deployed.put(key(pair[1]), md5(pair[0]));
        }
    }
}
