package org.fenlario.appliancevm;

import java.io.Serializable;

/**
 * Stand-in for the absent server core: the API view of an appliance VM.
 */
public class ApplianceVmInventory implements Serializable {
    private String uuid;
    private String applianceVmType;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getApplianceVmType() {
        return applianceVmType;
    }

    public void setApplianceVmType(String applianceVmType) {
        this.applianceVmType = applianceVmType;
    }
}
