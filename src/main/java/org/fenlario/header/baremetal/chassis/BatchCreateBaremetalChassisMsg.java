package org.fenlario.header.baremetal.chassis;

import org.fenlario.header.message.NeedReplyMessage;

/**
 * The work of a batch-create long job: one CreateBaremetalChassisMsg per item of
 * baremetalChassisInfo (a JSON list, as APIBatchCreateBaremetalChassisMsg takes it).
 */
public class BatchCreateBaremetalChassisMsg extends NeedReplyMessage {
    private String baremetalChassisInfo;

    public String getBaremetalChassisInfo() {
        return baremetalChassisInfo;
    }

    public void setBaremetalChassisInfo(String baremetalChassisInfo) {
        this.baremetalChassisInfo = baremetalChassisInfo;
    }
}
