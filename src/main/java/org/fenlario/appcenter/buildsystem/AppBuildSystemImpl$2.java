/*
 * Runs the add-build-system request as a chain task. Calling run passes through thread-context
 * setup, async-backup advice and log-safe advice, in that order. Only then does run_aroundBody0
 * hand the message to the owner's addBuildSystem, together with a completion that is given this
 * task's event and the chain.
 */
package org.fenlario.appcenter.buildsystem;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.LogSafeAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.core.thread.ChainTask;
import org.fenlario.core.thread.SyncTaskChain;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.PassMaskWordsAspect;
import org.fenlario.header.buildsystem.APIAddAppBuildSystemEvent;
import org.fenlario.header.buildsystem.APIAddAppBuildSystemMsg;
import org.fenlario.header.core.AsyncBackup;

class AppBuildSystemImpl$2
  extends ChainTask
{
  final AppBuildSystemImpl impl;
  private final APIAddAppBuildSystemMsg msg;
  private final APIAddAppBuildSystemEvent evt;
  
  AppBuildSystemImpl$2(AppBuildSystemImpl impl, AsyncBackup backup, AsyncBackup[] backups, APIAddAppBuildSystemMsg msg, APIAddAppBuildSystemEvent evt)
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
      // The finally block makes the mask-words after-advice run even when the thread-context
      // advice throws; that exception still propagates afterwards.
      PassMaskWordsAspect.aspectOf().ajc$after$org_fenlario_header_PassMaskWordsAspect$1$a7cdb9ae(this);
    }
  }
  
  public String getSyncSignature()
  {
    // The signature is the constant name, so every add task reports "add-app-buildsystem" whatever
    // the request contains.
    return getName();
  }
  
  public void run(SyncTaskChain chain)
  {
    SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$11$69ec0bb3(this);
    AsyncBackupAspect aspect = AsyncBackupAspect.aspectOf();
    Object[] args = new Object[2];
    args[0] = this;
    args[1] = chain;
    aspect.ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$12$6ac14efd(this, new AppBuildSystemImpl$2$AjcClosure3(args));
  }
  
  public String getName()
  {
    return "add-app-buildsystem";
  }
  
  // the actual task body, reached through the around advices
  static final void run_aroundBody0(AppBuildSystemImpl$2 task, SyncTaskChain chain)
  {
    // The chain goes in twice: as the completion's backup for its superclass and as the chain it
    // keeps. The empty array adds no further backups.
    task.impl.addBuildSystem(task.msg, new AppBuildSystemImpl$2$1(task, chain, new AsyncBackup[0], task.evt, chain));
  }
  
  static final void run_aroundBody2(AppBuildSystemImpl$2 task, SyncTaskChain chain)
  {
    LogSafeAspect aspect = LogSafeAspect.aspectOf();
    Object[] args = new Object[2];
    args[0] = task;
    args[1] = chain;
    // AjcClosure1 leads to run_aroundBody0, so addBuildSystem is reached only if this log-safe
    // advice proceeds.
    aspect.ajc$around$org_fenlario_core_aspect_LogSafeAspect$1$bd747a33(task, new AppBuildSystemImpl$2$AjcClosure1(args));
  }
}
