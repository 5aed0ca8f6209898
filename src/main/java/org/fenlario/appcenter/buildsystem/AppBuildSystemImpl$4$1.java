/*
 * Reports the outcome of the detach operation whose event it holds. On success it publishes the
 * event as it stands; on failure it first records the error code on it. Both paths then publish on
 * the owner's bus and advance the sync task chain. Each callback passes through thread-context
 * setup, async-backup around advice and single-call around advice, linked by the AjcClosure
 * classes, before its body runs.
 */
package org.fenlario.appcenter.buildsystem;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.CompletionSingleCallAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.core.thread.SyncTaskChain;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.buildsystem.APIDetachAppBuildSystemToZoneEvent;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.Completion;
import org.fenlario.header.errorcode.ErrorCode;

class AppBuildSystemImpl$4$1
  extends Completion
{
  /**
   * Used to reach task.impl.bus when publishing.
   */
  final AppBuildSystemImpl$4 task;
  private final APIDetachAppBuildSystemToZoneEvent evt;
  private final SyncTaskChain chain;
  
  AppBuildSystemImpl$4$1(AppBuildSystemImpl$4 task, AsyncBackup backup, AsyncBackup[] backups, APIDetachAppBuildSystemToZoneEvent evt, SyncTaskChain chain)
  {
    super(backup, backups);
    this.task = task;
    this.evt = evt;
    this.chain = chain;
    HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
  }
  
  @Override
  public void success()
  {
    SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$2$dd2b97fc(this);
    AsyncBackupAspect aspect = AsyncBackupAspect.aspectOf();
    Object[] args = new Object[1];
    args[0] = this;
    // Only the completion is captured because success takes no argument. Closure3 leads to
    // success_aroundBody2, and Closure1 then leads to success_aroundBody0.
    aspect.ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$1$cecd1872(this, new AppBuildSystemImpl$4$1$AjcClosure3(args));
  }
  
  @Override
  public void fail(ErrorCode errorCode)
  {
    SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$3$2310c27(this);
    AsyncBackupAspect aspect = AsyncBackupAspect.aspectOf();
    Object[] args = new Object[2];
    args[0] = this;
    args[1] = errorCode;
    // Closure7 reaches fail_aroundBody6, whose single-call advice proceeds through Closure5 to
    // fail_aroundBody4.
    aspect.ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$2$22c2a4f1(this, new AppBuildSystemImpl$4$1$AjcClosure7(args));
  }
  
  static final void success_aroundBody0(AppBuildSystemImpl$4$1 completion)
  {
    // The event is published unchanged, since nothing is set on it on success, and then the chain
    // advances.
    completion.task.impl.bus.publish(completion.evt);
    completion.chain.next();
  }
  
  static final void success_aroundBody2(AppBuildSystemImpl$4$1 completion)
  {
    CompletionSingleCallAspect aspect = CompletionSingleCallAspect.aspectOf();
    Object[] args = new Object[1];
    args[0] = completion;
    aspect.ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$1$cecd1872(completion, new AppBuildSystemImpl$4$1$AjcClosure1(args));
  }
  
  static final void fail_aroundBody4(AppBuildSystemImpl$4$1 completion, ErrorCode errorCode)
  {
    // The error is set before publishing so that the published event carries it.
    completion.evt.setError(errorCode);
    completion.task.impl.bus.publish(completion.evt);
    // Advances the chain on failure just as on success, so the outcome never stalls it.
    completion.chain.next();
  }
  
  static final void fail_aroundBody6(AppBuildSystemImpl$4$1 completion, ErrorCode errorCode)
  {
    CompletionSingleCallAspect aspect = CompletionSingleCallAspect.aspectOf();
    Object[] args = new Object[2];
    args[0] = completion;
    args[1] = errorCode;
    aspect.ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$2$4b6fbdf7(completion, new AppBuildSystemImpl$4$1$AjcClosure5(args));
  }
}
