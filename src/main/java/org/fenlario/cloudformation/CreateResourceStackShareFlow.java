/*
 * Builds the workflow that creates a resource stack. The constructor loads the stack record by
 * uuid. setup registers one actions step plus a done handler and an error handler, and each of the
 * three holds this flow. The record lives in rvo, which the step and both handlers read and
 * replace after each persist, so they work on the latest stored copy.
 */
package org.fenlario.cloudformation;

import org.fenlario.cloudformation.template.struct.CfnResults;
import org.fenlario.core.workflow.ShareFlow;
import org.fenlario.header.cloudformation.ResourceStackVO;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.ReturnValueCompletion;
import org.fenlario.header.identity.SessionInventory;

class CreateResourceStackShareFlow extends ShareFlow {
    /**
     * This field is not final because the step and the handlers reassign it from each
     * updateAndRefresh call.
     */
    ResourceStackVO rvo;

    final CloudFormationManagerImpl manager;

    private final ReturnValueCompletion completion;
    private final SessionInventory session;
    private final long timeout;
    private final CfnResults result;

    CreateResourceStackShareFlow(CloudFormationManagerImpl manager,
                                 String rsuuid,
                                 ReturnValueCompletion completion,
                                 SessionInventory session,
                                 long timeout,
                                 CfnResults result)
    {
        this.manager = manager;
        this.completion = completion;
        this.session = session;
        this.timeout = timeout;
        this.result = result;
        rvo = manager.dbf.findByUuid(rsuuid, ResourceStackVO.class);
    }

    @Override
    public void setup() {
        flow(new CreateResourceStackActionsFlow(this, session, timeout, result));

        done(new CreateResourceStackDoneHandler(this, completion, new AsyncBackup[0], result, completion));
        error(new CreateResourceStackErrorHandler(this, completion, new AsyncBackup[0], completion));
    }
}
