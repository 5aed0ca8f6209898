package org.fenlario.header.network.service;

import java.io.Serializable;

/**
 * Stand-in for the absent server core: work done on one router of an HA group that its peer must
 * repeat: the task's name picks the peer's callback, jsonData is what the callback needs.
 */
public class VirtualRouterHaTask implements Serializable {
    private String taskName;
    private String originRouterUuid;
    private String jsonData;

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public String getOriginRouterUuid() {
        return originRouterUuid;
    }

    public void setOriginRouterUuid(String originRouterUuid) {
        this.originRouterUuid = originRouterUuid;
    }

    public String getJsonData() {
        return jsonData;
    }

    public void setJsonData(String jsonData) {
        this.jsonData = jsonData;
    }
}
