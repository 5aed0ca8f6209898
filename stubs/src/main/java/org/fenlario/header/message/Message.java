package org.fenlario.header.message;

import java.io.Serializable;
import java.util.UUID;

/**
 * Stand-in for the absent server core: the base of every message on the bus.
 */
public abstract class Message implements Serializable, org.fenlario.header.core.AsyncBackup {
    private String id = uuid();
    private String serviceId;
    private long createdTime = System.currentTimeMillis();

    public static String uuid() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public long getCreatedTime() {
        return createdTime;
    }

    public String getMessageName() {
        return getClass().getName();
    }
}
