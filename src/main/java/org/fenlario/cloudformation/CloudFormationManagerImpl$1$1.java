/*
 * First step of the stack-creation flow: decodes the template, parameter and pre-parameter JSON
 * held by the shared outer flow into a result, then fills the outer ResourceStackVO from the
 * request message and persists it with status Initial. It then tells every registered template
 * extension about the new stack and calls trigger.next(). The decoded result and the refreshed
 * record are stored on the outer flow, where the following step reads them.
 */
package org.fenlario.cloudformation;

import java.util.Map;

import org.fenlario.cloudformation.template.CloudFormationDecoder;
import org.fenlario.header.cloudformation.CreateStackResourceMsg;
import org.fenlario.header.cloudformation.ResourceStackInventory;
import org.fenlario.header.cloudformation.ResourceStackVO;
import org.fenlario.header.core.workflow.FlowTrigger;
import org.fenlario.header.core.workflow.NoRollbackFlow;

class CloudFormationManagerImpl$1$1 extends NoRollbackFlow {
    String __name__ = "parse template to results";
    final CloudFormationManagerImpl$1 outer;
    private final CreateStackResourceMsg msg;

    CloudFormationManagerImpl$1$1(CloudFormationManagerImpl$1 outer, CreateStackResourceMsg msg) {
        this.outer = outer;
        this.msg = msg;
    }

    public void run(FlowTrigger trigger, Map data) {
        CloudFormationDecoder decoder = new CloudFormationDecoder();
        // The decoded result is kept on the outer flow because the next step passes it, with the
        // stack uuid, to the manager.
        this.outer.result = decoder.decodeFromContent(this.outer.contentJson, this.outer.paramsJson, this.outer.preParamsJson, true);
        this.outer.rvo.setUuid(this.msg.getUuid());
        this.outer.rvo.setAccountUuid(this.msg.getSession().getAccountUuid());
        this.outer.rvo.setDescription(this.msg.getDescription());
        this.outer.rvo.setName(this.msg.getName());
        // Rollback defaults to on: a null flag gives true, and Boolean.FALSE gives false.
        this.outer.rvo.setEnableRollback(this.msg.getRollback() == null || this.msg.getRollback().booleanValue());
        this.outer.rvo.setTemplateContent(this.outer.contentJson);
        if (this.outer.paramsJson != null) {
            this.outer.rvo.setParamContent(this.outer.paramsJson);
        }
        this.outer.rvo.setVersion(this.outer.result.getTemplateVersion());
        this.outer.rvo.setType(this.msg.getType());
        this.outer.rvo.setStatus(ResourceStackStatus.Initial);
        // The refreshed entity replaces rvo, so the extensions below and the next step both see
        // the stored row.
        this.outer.rvo = (ResourceStackVO) this.outer.manager.dbf.persistAndRefresh(this.outer.rvo);
        for (ClousFormationTemplateExtensionPoint exp : this.outer.manager.pluginRgty.getExtensionList(ClousFormationTemplateExtensionPoint.class)) {
            exp.afterCreateResourceStack(ResourceStackInventory.valueOf(this.outer.rvo), this.msg.getSource());
        }
        trigger.next();
    }
}
