/*
 * Starts reconnecting one build system as a chain task whose signature is the request uuid. run
 * sets the thread context and passes the work to the async-backup advice. That advice's closure
 * calls run_aroundBody2, which passes it to the log-safe advice, whose closure reaches
 * run_aroundBody0. The body saves status Connecting, then sends a ConnectAppBuildSystemMsg with a
 * reply callback. The callback, AppBuildSystemImpl$7$1, holds the task chain, publishes the event
 * and calls next(), so the task stays open until the reply arrives.
 */
package org.fenlario.appcenter.buildsystem;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.LogSafeAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.core.thread.ChainTask;
import org.fenlario.core.thread.SyncTaskChain;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.PassMaskWordsAspect;
import org.fenlario.header.buildsystem.APIReconnectAppBuildSystemEvent;
import org.fenlario.header.buildsystem.APIReconnectAppBuildSystemMsg;
import org.fenlario.header.buildsystem.AppBuildSystemStatus;
import org.fenlario.header.buildsystem.AppBuildSystemVO;
import org.fenlario.header.buildsystem.ConnectAppBuildSystemMsg;
import org.fenlario.header.core.AsyncBackup;

class AppBuildSystemImpl$7 extends ChainTask {
  final AppBuildSystemImpl impl;
  
  private final APIReconnectAppBuildSystemMsg msg;
  
  private final APIReconnectAppBuildSystemEvent evt;
  
  AppBuildSystemImpl$7(AppBuildSystemImpl outer, AsyncBackup backup, AsyncBackup[] otherBackups, APIReconnectAppBuildSystemMsg msg, APIReconnectAppBuildSystemEvent evt) {
    super(backup, otherBackups);
    this.impl = outer;
    this.msg = msg;
    this.evt = evt;
    try {
      // The finally block runs the mask-words after-advice even when the thread-context
      // after-advice throws.
      HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    } finally {
      PassMaskWordsAspect.aspectOf().ajc$after$org_fenlario_header_PassMaskWordsAspect$1$a7cdb9ae(this);
    }
  }
  
  public String getSyncSignature() {
    return this.msg.getUuid();
  }
  
  public void run(SyncTaskChain taskChain) {
    SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$11$69ec0bb3(this);
    AsyncBackupAspect aspect = AsyncBackupAspect.aspectOf();
    Object[] args = new Object[2];
    args[0] = this;
    args[1] = taskChain;
    // The closure reads the task from index 0 and the chain from index 1, so this order must
    // match.
    aspect.ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$12$6ac14efd(this, new AppBuildSystemImpl$7$AjcClosure3(args));
  }
  
  public String getName() {
    // For uuid "abc" the name is "reconnect-buildsystem-abc".
    return String.format("reconnect-buildsystem-%s", new Object[] { this.msg.getUuid() });
  }
  
  // Original task body: marks the build system connecting and asks its service to reconnect.
  static final void run_aroundBody0(AppBuildSystemImpl$7 task, SyncTaskChain chain) {
    AppBuildSystemVO vo = (AppBuildSystemVO)task.impl.dbf.findByUuid(task.msg.getUuid(), AppBuildSystemVO.class);
    vo.setStatus(AppBuildSystemStatus.Connecting);
    // Connecting is stored before the message is sent, so it is saved while the reply is pending;
    // the refreshed return value is not used.
    task.impl.dbf.updateAndRefresh(vo);
    ConnectAppBuildSystemMsg cmsg = new ConnectAppBuildSystemMsg();
    cmsg.setUuid(task.msg.getUuid());
    // The service id "app.buildsystem" and the value of cmsg.getBuildSystemUuid() are what pick
    // the target service for the message.
    task.impl.bus.makeTargetServiceIdByResourceUuid(cmsg, "app.buildsystem", cmsg.getBuildSystemUuid());
    // The request message is passed as the callback's backup and also as its msg, along with the
    // event and the chain; this method does not call next().
    task.impl.bus.send(cmsg, new AppBuildSystemImpl$7$1(task, task.msg, new AsyncBackup[0], task.msg, task.evt, chain));
  }
  
  /**
   * Middle layer: AjcClosure3 calls it inside the async-backup advice, and it hands task and chain
   * to the log-safe advice through AjcClosure1.
   */
  static final void run_aroundBody2(AppBuildSystemImpl$7 task, SyncTaskChain taskChain) {
    LogSafeAspect aspect = LogSafeAspect.aspectOf();
    Object[] args = new Object[2];
    args[0] = task;
    args[1] = taskChain;
    aspect.ajc$around$org_fenlario_core_aspect_LogSafeAspect$1$bd747a33(task, new AppBuildSystemImpl$7$AjcClosure1(args));
  }
}
