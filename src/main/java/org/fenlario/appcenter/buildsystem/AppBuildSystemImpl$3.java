/*
 * Runs an attach-build-system-to-zone request as a chain task. Calling run passes through
 * thread-context, async-backup and log-safe advice before run_aroundBody0 calls the owner's
 * attachBuildSystem. It passes a completion that fills in and publishes the event, then advances
 * the chain. The signature and name are derived from the request's build system and zone UUIDs.
 */
package org.fenlario.appcenter.buildsystem;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.LogSafeAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.core.thread.ChainTask;
import org.fenlario.core.thread.SyncTaskChain;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.PassMaskWordsAspect;
import org.fenlario.header.buildsystem.APIAttachAppBuildSystemToZoneEvent;
import org.fenlario.header.buildsystem.APIAttachAppBuildSystemToZoneMsg;
import org.fenlario.header.core.AsyncBackup;

class AppBuildSystemImpl$3
  extends ChainTask
{
  final AppBuildSystemImpl impl;
  private final APIAttachAppBuildSystemToZoneMsg msg;
  private final APIAttachAppBuildSystemToZoneEvent evt;
  
  AppBuildSystemImpl$3(AppBuildSystemImpl impl, AsyncBackup backup, AsyncBackup[] backups, APIAttachAppBuildSystemToZoneMsg msg, APIAttachAppBuildSystemToZoneEvent evt)
  {
    super(backup, backups);
    this.impl = impl;
    this.msg = msg;
    this.evt = evt;
    // woven AspectJ advice after construction
    try
    {
      HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }
    finally
    {
      // The finally block makes the mask-words advice run even if the thread-context advice
      // throws.
      PassMaskWordsAspect.aspectOf().ajc$after$org_fenlario_header_PassMaskWordsAspect$1$a7cdb9ae(this);
    }
  }
  
  public String getSyncSignature()
  {
    // Keyed by build system UUID, so attach tasks for the same build system share one signature
    // whichever zone they target, while different build systems give different signatures.
    return this.msg.getBuildSystemUuid();
  }
  
  public void run(SyncTaskChain chain)
  {
    SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$11$69ec0bb3(this);
    AsyncBackupAspect aspect = AsyncBackupAspect.aspectOf();
    Object[] args = new Object[2];
    args[0] = this;
    args[1] = chain;
    aspect.ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$12$6ac14efd(this, new AppBuildSystemImpl$3$AjcClosure3(args));
  }
  
  public String getName()
  {
    // For example, build system "b1" and zone "z1" give "attach-buildsystem-b1-to-zone-z1"; a null
    // UUID is formatted as "null".
    return String.format("attach-buildsystem-%s-to-zone-%s", new Object[] { this.msg.getBuildSystemUuid(), this.msg.getZoneUuid() });
  }
  
  // the actual task body, reached through the around advices
  static final void run_aroundBody0(AppBuildSystemImpl$3 task, SyncTaskChain chain)
  {
    // The chain is passed both as the completion's backup and as the chain it advances; the empty
    // array adds no further backups.
    task.impl.attachBuildSystem(task.msg, new AppBuildSystemImpl$3$1(task, chain, new AsyncBackup[0], task.evt, chain));
  }
  
  static final void run_aroundBody2(AppBuildSystemImpl$3 task, SyncTaskChain chain)
  {
    LogSafeAspect aspect = LogSafeAspect.aspectOf();
    Object[] args = new Object[2];
    args[0] = task;
    args[1] = chain;
    // attachBuildSystem is reached only if this log-safe advice proceeds through AjcClosure1.
    aspect.ajc$around$org_fenlario_core_aspect_LogSafeAspect$1$bd747a33(task, new AppBuildSystemImpl$3$AjcClosure1(args));
  }
}
