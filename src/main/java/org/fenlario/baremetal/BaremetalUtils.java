package org.fenlario.baremetal;

import java.nio.charset.StandardCharsets;

import org.apache.commons.codec.digest.Sha2Crypt;

/**
 * Helpers shared by the bare metal parts.
 */
public class BaremetalUtils {
    /**
     * The password as the OS deploy of an instance takes it in its preconfiguration (kickstart,
     * preseed): a SHA-512 crypt hash ("$6$salt$hash") with a new random salt, so the clear text
     * never reaches the PXE server. A missing password stays missing.
     */
    public static String getEncryptedPassword(String password) {
        if (password == null) {
            return null;
        }
        return Sha2Crypt.sha512Crypt(password.getBytes(StandardCharsets.UTF_8));
    }
}
