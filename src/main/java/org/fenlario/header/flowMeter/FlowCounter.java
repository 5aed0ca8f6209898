/*
 * Holds one device's flow totals as plain strings, in a bean with no logic. Nothing here parses or
 * checks the numbers, so callers that need arithmetic must convert them and handle a null or
 * non-numeric value.
 */
package org.fenlario.header.flowMeter;

import java.io.Serializable;

/**
 * The flow counters of one router device, as the router agent reports them.
 */
public class FlowCounter implements Serializable {
    private String device;
    /**
     * Kept as text, so even a total beyond a long's range can be held.
     */
    private String totalBytes;
    private String totalEntries;
    private String totalPkts;

    public String getDevice() {
        return device;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public String getTotalBytes() {
        return totalBytes;
    }

    public void setTotalBytes(String totalBytes) {
        this.totalBytes = totalBytes;
    }

    public String getTotalEntries() {
        return totalEntries;
    }

    public void setTotalEntries(String totalEntries) {
        this.totalEntries = totalEntries;
    }

    public String getTotalPkts() {
        return totalPkts;
    }

    public void setTotalPkts(String totalPkts) {
        this.totalPkts = totalPkts;
    }
}
