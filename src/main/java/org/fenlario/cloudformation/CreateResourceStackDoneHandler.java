/*
 * Completes a successful stack creation. It marks the shared stack record Created, stores the
 * template outputs as JSON, persists the record and passes the record's inventory to the
 * completion. handle enters the thread-context and async-backup advice, which reach
 * handle_aroundBody0 through CreateResourceStackDoneHandlerAjcClosure1.
 */
package org.fenlario.cloudformation;

import java.util.Map;

import org.fenlario.cloudformation.template.struct.CfnResults;
import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.cloudformation.ResourceStackInventory;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.ReturnValueCompletion;
import org.fenlario.header.core.workflow.FlowDoneHandler;
import org.fenlario.utils.gson.JSONObjectUtil;

class CreateResourceStackDoneHandler extends FlowDoneHandler {
    final CreateResourceStackShareFlow task;

    private final CfnResults result;
    private final ReturnValueCompletion completion;

    CreateResourceStackDoneHandler(final CreateResourceStackShareFlow task,
                                   AsyncBackup asyncBackup,
                                   AsyncBackup[] asyncBackups,
                                   CfnResults result,
                                   ReturnValueCompletion completion) {
        super(asyncBackup, asyncBackups);
        this.task = task;
        this.result = result;
        this.completion = completion;
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }
    @Override
    public void handle(Map data) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$15$826dd2c0(this);
        AsyncBackupAspect aspect = AsyncBackupAspect.aspectOf();
        Object[] args = new Object[2];
        args[0] = this;
        args[1] = data;
        aspect.ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$16$e2d8978a(this,
                new CreateResourceStackDoneHandlerAjcClosure1(args));
    }

    // marks the stack as created and stores its outputs
    static final void handle_aroundBody0(CreateResourceStackDoneHandler handler, Map data) {
        handler.task.rvo.setStatus(ResourceStackStatus.Created);
        // The outputs come from the CfnResults given at construction and are stored as a single
        // JSON string.
        handler.task.rvo.setOutputs(JSONObjectUtil.toJsonString(handler.result.getOutputs()));
        // Status and outputs are set before this call so both are written together. The refreshed
        // record replaces task.rvo.
        handler.task.rvo = handler.task.manager.dbf.updateAndRefresh(handler.task.rvo);
        // The inventory is built from the refreshed record, so it reflects the stored Created
        // status and outputs.
        handler.completion.success((ResourceStackInventory) handler.task.rvo.toInventory());
    }
}
