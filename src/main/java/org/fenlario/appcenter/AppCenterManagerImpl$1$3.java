/*
 * Done handler for the publish flow, run after both steps succeed. handle applies the
 * thread-context advice and then runs handle_aroundBody0 under AsyncBackupAspect's around advice.
 * That method marks the stored app Ready and completes the request with a PublishAppInventory
 * built from the saved record.
 */
package org.fenlario.appcenter;

import java.util.Map;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.appcenter.PublishAppInventory;
import org.fenlario.header.appcenter.PublishAppStatus;
import org.fenlario.header.appcenter.PublishAppVO;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.ReturnValueCompletion;
import org.fenlario.header.core.workflow.FlowDoneHandler;

class AppCenterManagerImpl$1$3 extends FlowDoneHandler {
    final AppCenterManagerImpl$1 shareFlow;
    private final ReturnValueCompletion completion;

    AppCenterManagerImpl$1$3(AppCenterManagerImpl$1 shareFlow, AsyncBackup backup, AsyncBackup[] backups, ReturnValueCompletion completion)
    {
        super(backup, backups);
        this.shareFlow = shareFlow;
        this.completion = completion;
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    public void handle(Map data)
    {
        // The thread context is set before the around advice runs the body.
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$15$826dd2c0(this);
        AsyncBackupAspect aspect = AsyncBackupAspect.aspectOf();
        Object[] args = new Object[2];
        args[0] = this;
        args[1] = data;
        aspect.ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$16$e2d8978a(this,
                new AppCenterManagerImpl$1$3$AjcClosure1(args));
    }

    static final void handle_aroundBody0(AppCenterManagerImpl$1$3 handler, Map data)
    {
        // The app is reloaded before its status is changed, so any database changes made since the
        // first step persisted it are kept, not overwritten by the old in-memory copy.
        handler.shareFlow.app = ((PublishAppVO)handler.shareFlow.manager.dbf.reload(handler.shareFlow.app));
        handler.shareFlow.app.setStatus(PublishAppStatus.Ready);
        // The entity returned by updateAndRefresh replaces the shared copy, so the inventory below
        // reflects what was written.
        handler.shareFlow.app = ((PublishAppVO)handler.shareFlow.manager.dbf.updateAndRefresh(handler.shareFlow.app));
        handler.completion.success(PublishAppInventory.valueOf(handler.shareFlow.app));
    }
}
