/*
 * Reports the result of attaching a build system to a zone. On success it stores the returned
 * zone-reference inventory in the event; on failure it stores the error code. Either way it then
 * publishes the event on the owner's bus and advances the sync task chain. Each callback passes
 * through thread-context setup, then async-backup around advice, then single-call around advice,
 * and the AjcClosure classes link these layers to the body.
 */
package org.fenlario.appcenter.buildsystem;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.CompletionSingleCallAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.core.thread.SyncTaskChain;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.buildsystem.APIAttachAppBuildSystemToZoneEvent;
import org.fenlario.header.buildsystem.AppBuildSystemZoneRefInventory;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.ReturnValueCompletion;
import org.fenlario.header.errorcode.ErrorCode;

class AppBuildSystemImpl$3$1
  extends ReturnValueCompletion<AppBuildSystemZoneRefInventory>
{
  /**
   * Held so the bodies can reach the owning AppBuildSystemImpl's bus through task.impl.
   */
  final AppBuildSystemImpl$3 task;
  /**
   * The same event object the task was built with; each callback fills it in before publishing it.
   */
  private final APIAttachAppBuildSystemToZoneEvent evt;
  private final SyncTaskChain chain;
  
  AppBuildSystemImpl$3$1(AppBuildSystemImpl$3 task, AsyncBackup backup, AsyncBackup[] backups, APIAttachAppBuildSystemToZoneEvent evt, SyncTaskChain chain)
  {
    super(backup, backups);
    this.task = task;
    this.evt = evt;
    this.chain = chain;
    // Unlike the task's constructor, only the thread-context after-advice runs here.
    HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
  }
  
  @Override
  public void success(AppBuildSystemZoneRefInventory inventory)
  {
    SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$4$1c333b0d(this);
    AsyncBackupAspect aspect = AsyncBackupAspect.aspectOf();
    Object[] args = new Object[2];
    args[0] = this;
    args[1] = inventory;
    // Closure3 leads to success_aroundBody2, and then through Closure1 to success_aroundBody0. The
    // body runs only if both around advices proceed.
    aspect.ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$3$993caa57(this, new AppBuildSystemImpl$3$1$AjcClosure3(args));
  }
  
  @Override
  public void fail(ErrorCode errorCode)
  {
    SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$5$7ca6ec36(this);
    AsyncBackupAspect aspect = AsyncBackupAspect.aspectOf();
    Object[] args = new Object[2];
    args[0] = this;
    args[1] = errorCode;
    // The failure path goes from Closure7 to fail_aroundBody6, then through Closure5 to
    // fail_aroundBody4.
    aspect.ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$4$93d2d12c(this, new AppBuildSystemImpl$3$1$AjcClosure7(args));
  }
  
  static final void success_aroundBody0(AppBuildSystemImpl$3$1 completion, AppBuildSystemZoneRefInventory inventory)
  {
    // The inventory is set before publishing so that the published event carries it.
    completion.evt.setInventory(inventory);
    completion.task.impl.bus.publish(completion.evt);
    // Called after publishing on both success and failure, so the chain moves on whatever the
    // outcome. Without it, this completion would never hand control back to the chain.
    completion.chain.next();
  }
  
  static final void success_aroundBody2(AppBuildSystemImpl$3$1 completion, AppBuildSystemZoneRefInventory inventory)
  {
    CompletionSingleCallAspect aspect = CompletionSingleCallAspect.aspectOf();
    Object[] args = new Object[2];
    args[0] = completion;
    args[1] = inventory;
    aspect.ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$3$788c73d1(completion, new AppBuildSystemImpl$3$1$AjcClosure1(args));
  }
  
  static final void fail_aroundBody4(AppBuildSystemImpl$3$1 completion, ErrorCode errorCode)
  {
    // Failure sets only the error; no inventory is placed on the event.
    completion.evt.setError(errorCode);
    completion.task.impl.bus.publish(completion.evt);
    completion.chain.next();
  }
  
  static final void fail_aroundBody6(AppBuildSystemImpl$3$1 completion, ErrorCode errorCode)
  {
    CompletionSingleCallAspect aspect = CompletionSingleCallAspect.aspectOf();
    Object[] args = new Object[2];
    args[0] = completion;
    args[1] = errorCode;
    aspect.ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$4$67db9e5c(completion, new AppBuildSystemImpl$3$1$AjcClosure5(args));
  }
}
