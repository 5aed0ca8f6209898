/*
 * Handles the reply to the connect message that the reconnect task sends. run sets the thread
 * context and hands the body to the async-backup advice through AjcClosure1. On success the body
 * marks the build system Connected and puts the refreshed inventory on the event. On failure it
 * puts the reply error on the event. It always publishes the event and then calls next() on the
 * held task chain, so the reconnect task ends only here.
 */
package org.fenlario.appcenter.buildsystem;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.core.cloudbus.CloudBusCallBack;
import org.fenlario.core.thread.SyncTaskChain;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.buildsystem.APIReconnectAppBuildSystemEvent;
import org.fenlario.header.buildsystem.APIReconnectAppBuildSystemMsg;
import org.fenlario.header.buildsystem.AppBuildSystemInventory;
import org.fenlario.header.buildsystem.AppBuildSystemStatus;
import org.fenlario.header.buildsystem.AppBuildSystemVO;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.message.MessageReply;

class AppBuildSystemImpl$7$1 extends CloudBusCallBack {
  /**
   * The enclosing reconnect task, used to reach impl's dbf and bus.
   */
  final AppBuildSystemImpl$7 task;
  
  private final APIReconnectAppBuildSystemMsg msg;
  
  private final APIReconnectAppBuildSystemEvent evt;
  
  /**
   * The task chain of the reconnect task; this callback must call next() on it, since the task
   * itself never does.
   */
  private final SyncTaskChain chain;
  
  AppBuildSystemImpl$7$1(AppBuildSystemImpl$7 outer, AsyncBackup backup, AsyncBackup[] otherBackups, APIReconnectAppBuildSystemMsg msg, APIReconnectAppBuildSystemEvent evt, SyncTaskChain chain) {
    super(backup, otherBackups);
    this.task = outer;
    this.msg = msg;
    this.evt = evt;
    this.chain = chain;
    // Only the thread-context after-advice runs here; there is no mask-words advice in this
    // constructor, unlike the task constructors.
    HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
  }
  
  public void run(MessageReply reply) {
    SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$9$53dc98a(this);
    AsyncBackupAspect aspect = AsyncBackupAspect.aspectOf();
    Object[] args = new Object[2];
    args[0] = this;
    args[1] = reply;
    // The closure reads the callback from index 0 and the reply from index 1, matching this
    // layout.
    aspect.ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$10$f9de9980(this, new AppBuildSystemImpl$7$1$AjcClosure1(args));
  }
  
  // Original callback body: marks the build system connected or reports the error.
  static final void run_aroundBody0(AppBuildSystemImpl$7$1 callback, MessageReply reply) {
    if (reply.isSuccess()) {
      // The record is loaded again by uuid rather than reused from the task, so Connected is
      // written over the latest stored state.
      AppBuildSystemVO vo = (AppBuildSystemVO)callback.task.impl.dbf.findByUuid(callback.msg.getUuid(), AppBuildSystemVO.class);
      vo.setStatus(AppBuildSystemStatus.Connected);
      vo = (AppBuildSystemVO)callback.task.impl.dbf.updateAndRefresh(vo);
      callback.evt.setInventory(AppBuildSystemInventory.valueOf(vo));
    } else {
      // The failure branch does not write the record, so the status stays Connecting as the
      // reconnect task left it.
      callback.evt.setError(reply.getError());
    } 
    callback.task.impl.bus.publish(callback.evt);
    // Both branches reach publish and next(), so the chain moves on whether the reconnect
    // succeeded or failed.
    callback.chain.next();
  }
}
