/*
 * Changes the enabled state of one build system as a chain task whose signature is the request
 * uuid. run sets the thread context and passes the work to the async-backup advice. That advice's
 * closure calls run_aroundBody2, which passes it to the log-safe advice, and that advice's closure
 * reaches run_aroundBody0. The body loads the record, sets Disabled or Enabled from the request's
 * state event, saves it, and publishes the event carrying the refreshed inventory. Unlike the
 * delete task, it finishes synchronously by calling taskChain.next() itself.
 */
package org.fenlario.appcenter.buildsystem;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.LogSafeAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.core.thread.ChainTask;
import org.fenlario.core.thread.SyncTaskChain;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.PassMaskWordsAspect;
import org.fenlario.header.buildsystem.APIChangeAppBuildSystemStateEvent;
import org.fenlario.header.buildsystem.APIChangeAppBuildSystemStateMsg;
import org.fenlario.header.buildsystem.AppBuildSystemInventory;
import org.fenlario.header.buildsystem.AppBuildSystemState;
import org.fenlario.header.buildsystem.AppBuildSystemVO;
import org.fenlario.header.core.AsyncBackup;

class AppBuildSystemImpl$6 extends ChainTask {
  final AppBuildSystemImpl impl;
  
  private final APIChangeAppBuildSystemStateMsg msg;
  
  private final APIChangeAppBuildSystemStateEvent evt;
  
  AppBuildSystemImpl$6(AppBuildSystemImpl outer, AsyncBackup backup, AsyncBackup[] otherBackups, APIChangeAppBuildSystemStateMsg msg, APIChangeAppBuildSystemStateEvent evt) {
    super(backup, otherBackups);
    this.impl = outer;
    this.msg = msg;
    this.evt = evt;
    try {
      // The finally block runs the mask-words after-advice even if the thread-context after-advice
      // throws.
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
    aspect.ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$12$6ac14efd(this, new AppBuildSystemImpl$6$AjcClosure3(args));
  }
  
  public String getName() {
    // For uuid "abc" and state event "disable" the name is
    // "change-buildsystem-abc-state-to-disable".
    return String.format("change-buildsystem-%s-state-to-%s", new Object[] { this.msg.getUuid(), this.msg.getStateEvent() });
  }
  
  // Original task body: switches the build system state.
  static final void run_aroundBody0(AppBuildSystemImpl$6 task, SyncTaskChain taskChain) {
    AppBuildSystemVO vo = (AppBuildSystemVO)task.impl.dbf.findByUuid(task.msg.getUuid(), AppBuildSystemVO.class);
    // Only the exact, case-sensitive string "disable" disables; any other value, such as "Disable"
    // or "enable", sets Enabled. A null state event makes equals throw NullPointerException before
    // any state is set.
    if (task.msg.getStateEvent().equals("disable")) {
      vo.setState(AppBuildSystemState.Disabled);
    } else {
      vo.setState(AppBuildSystemState.Enabled);
    } 
    // vo is replaced with the refreshed entity, so the published inventory holds the stored values
    // and not the in-memory copy.
    vo = (AppBuildSystemVO)task.impl.dbf.updateAndRefresh(vo);
    task.evt.setInventory(AppBuildSystemInventory.valueOf(vo));
    task.impl.bus.publish(task.evt);
    // next() is called only after the event is published; an exception earlier in the body skips
    // it.
    taskChain.next();
  }
  
  /**
   * Middle layer: AjcClosure3 calls it inside the async-backup advice, and it hands task and chain
   * to the log-safe advice through AjcClosure1.
   */
  static final void run_aroundBody2(AppBuildSystemImpl$6 task, SyncTaskChain taskChain) {
    LogSafeAspect aspect = LogSafeAspect.aspectOf();
    Object[] args = new Object[2];
    args[0] = task;
    args[1] = taskChain;
    aspect.ajc$around$org_fenlario_core_aspect_LogSafeAspect$1$bd747a33(task, new AppBuildSystemImpl$6$AjcClosure1(args));
  }
}
