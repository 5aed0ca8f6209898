/*
 * Shared flow for creating a resource stack from a CreateStackResourceMsg. Its package-visible
 * fields are the state the two inner steps share: the first step reads the JSON strings copied
 * from the message and fills result and rvo, and the second passes both to the manager. setup adds
 * the steps in that order, which the second step depends on.
 */
package org.fenlario.cloudformation;

import org.fenlario.cloudformation.template.struct.CfnResults;
import org.fenlario.core.workflow.ShareFlow;
import org.fenlario.header.cloudformation.CreateStackResourceMsg;
import org.fenlario.header.cloudformation.CreateStackResourceReply;
import org.fenlario.header.cloudformation.ResourceStackVO;

class CloudFormationManagerImpl$1 extends ShareFlow {
    CfnResults result;
    ResourceStackVO rvo;
    String contentJson;
    String paramsJson;
    String preParamsJson;
    final CloudFormationManagerImpl manager;
    private final CreateStackResourceMsg msg;
    private final CreateStackResourceReply sreply;

    CloudFormationManagerImpl$1(CloudFormationManagerImpl cloudFormationManagerImpl, CreateStackResourceMsg msg, CreateStackResourceReply sreply) {
        this.manager = cloudFormationManagerImpl;
        this.msg = msg;
        this.sreply = sreply;
        this.contentJson = msg.getTemplateContent();
        this.paramsJson = msg.getParameters();
        this.preParamsJson = msg.getPreParameters();
        this.rvo = new ResourceStackVO();
    }

    public void setup() {
        flow(new CloudFormationManagerImpl$1$1(this, this.msg));
        flow(new CloudFormationManagerImpl$1$2(this, this.msg, this.sreply));
    }
}
