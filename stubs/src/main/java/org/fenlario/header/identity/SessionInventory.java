package org.fenlario.header.identity;

import java.io.Serializable;

/**
 * Stand-in for the absent server core: the caller's session. Sign-in is not rebuilt: every call
 * runs in the admin session.
 */
public class SessionInventory implements Serializable {
    public static final String ADMIN_ACCOUNT_UUID = "36c27e8ff05c4780bf6d2fa65700f22e";

    private String uuid;
    private String accountUuid;
    private String userUuid;

    public static SessionInventory admin() {
        SessionInventory s = new SessionInventory();
        s.uuid = ADMIN_ACCOUNT_UUID;
        s.accountUuid = ADMIN_ACCOUNT_UUID;
        s.userUuid = ADMIN_ACCOUNT_UUID;
        return s;
    }

    public String getUuid() {
        return uuid;
    }

    public String getAccountUuid() {
        return accountUuid;
    }

    public void setAccountUuid(String accountUuid) {
        this.accountUuid = accountUuid;
    }

    public String getUserUuid() {
        return userUuid;
    }
}
