/*
 * Handles one delete request for a build system as a chain task whose signature is the request
 * uuid. run sets the thread context and passes the work to the async-backup advice. That advice's
 * closure calls run_aroundBody2, which passes it to the log-safe advice, whose closure finally
 * calls run_aroundBody0. The body loads the record, wraps it as inventory and starts a flow chain
 * with two steps plus done and error handlers. It never calls taskChain.next() itself; the done
 * and error handlers receive the chain instead.
 */
package org.fenlario.appcenter.buildsystem;

import java.util.Arrays;
import java.util.List;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.LogSafeAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.core.thread.ChainTask;
import org.fenlario.core.thread.SyncTaskChain;
import org.fenlario.core.workflow.FlowChainBuilder;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.PassMaskWordsAspect;
import org.fenlario.header.buildsystem.APIDeleteAppBuildSystemEvent;
import org.fenlario.header.buildsystem.APIDeleteAppBuildSystemMsg;
import org.fenlario.header.buildsystem.AppBuildSystemInventory;
import org.fenlario.header.buildsystem.AppBuildSystemVO;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.workflow.FlowChain;

class AppBuildSystemImpl$5 extends ChainTask {
  final AppBuildSystemImpl impl;
  
  private final APIDeleteAppBuildSystemMsg msg;
  
  private final APIDeleteAppBuildSystemEvent evt;
  
  AppBuildSystemImpl$5(AppBuildSystemImpl outer, AsyncBackup backup, AsyncBackup[] otherBackups, APIDeleteAppBuildSystemMsg msg, APIDeleteAppBuildSystemEvent evt) {
    super(backup, otherBackups);
    this.impl = outer;
    this.msg = msg;
    this.evt = evt;
    try {
      // The try/finally makes the mask-words after-advice run even when the thread-context
      // after-advice throws; both run only once all three fields are set.
      HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    } finally {
      PassMaskWordsAspect.aspectOf().ajc$after$org_fenlario_header_PassMaskWordsAspect$1$a7cdb9ae(this);
    }
  }
  
  /**
   * Returns the build system uuid, the same value the state-change and reconnect tasks return for
   * that build system.
   */
  public String getSyncSignature() {
    return this.msg.getUuid();
  }
  
  public void run(SyncTaskChain taskChain) {
    SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$11$69ec0bb3(this);
    AsyncBackupAspect aspect = AsyncBackupAspect.aspectOf();
    Object[] args = new Object[2];
    args[0] = this;
    args[1] = taskChain;
    // The args layout, task at index 0 and chain at index 1, is the one the closures read back.
    aspect.ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$12$6ac14efd(this, new AppBuildSystemImpl$5$AjcClosure3(args));
  }
  
  public String getName() {
    return String.format("delete-buildsystem-%s", new Object[] { this.msg.getUuid() });
  }
  
  // Original task body: deletes the build system through a flow chain.
  static final void run_aroundBody0(AppBuildSystemImpl$5 task, SyncTaskChain taskChain) {
    String issuer = AppBuildSystemVO.class.getSimpleName();
    // ctx is a one-element inventory list built from the loaded record; the same list instance
    // goes to both flow steps and to the done handler.
    final AppBuildSystemVO vo = (AppBuildSystemVO)task.impl.dbf.findByUuid(task.msg.getUuid(), AppBuildSystemVO.class);
    final List ctx = AppBuildSystemInventory.valueOf(Arrays.asList(new AppBuildSystemVO[] { vo }));
    FlowChain chain = FlowChainBuilder.newSimpleFlowChain();
    // For uuid "abc" the flow is named "delete-build-system-abc", while getName gives
    // "delete-buildsystem-abc".
    chain.setName(String.format("delete-build-system-%s", new Object[] { task.msg.getUuid() }));
    chain.then(new AppBuildSystemImpl$5$1(task, issuer, ctx)).then(new AppBuildSystemImpl$5$2(task, issuer, ctx));
    // Both handlers get the event and the task chain, but only the done handler also gets issuer
    // and ctx; start() comes last, after every step and handler is attached.
    chain.done(new AppBuildSystemImpl$5$3(task, task.msg, new AsyncBackup[0], issuer, ctx, task.evt, taskChain))
      .error(new AppBuildSystemImpl$5$4(task, task.msg, new AsyncBackup[0], task.evt, taskChain)).start();
  }
  
  /**
   * Middle layer: AjcClosure3 calls it inside the async-backup advice, and it repacks task and
   * chain into a new array for the log-safe advice through AjcClosure1.
   */
  static final void run_aroundBody2(AppBuildSystemImpl$5 task, SyncTaskChain taskChain) {
    LogSafeAspect aspect = LogSafeAspect.aspectOf();
    Object[] args = new Object[2];
    args[0] = task;
    args[1] = taskChain;
    aspect.ajc$around$org_fenlario_core_aspect_LogSafeAspect$1$bd747a33(task, new AppBuildSystemImpl$5$AjcClosure1(args));
  }
}
