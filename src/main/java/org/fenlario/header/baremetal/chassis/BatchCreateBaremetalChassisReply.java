package org.fenlario.header.baremetal.chassis;

import java.util.List;

import org.fenlario.header.message.MessageReply;

/**
 * One result per item of the batch, sorted by IPMI address.
 */
public class BatchCreateBaremetalChassisReply extends MessageReply {
    private List<CreateBaremetalChassisResult> results;

    public List<CreateBaremetalChassisResult> getResults() {
        return results;
    }

    public void setResults(List<CreateBaremetalChassisResult> results) {
        this.results = results;
    }
}
