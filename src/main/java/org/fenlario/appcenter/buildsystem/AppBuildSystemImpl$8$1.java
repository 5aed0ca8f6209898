/*
 * Handles a message reply for deleting build-app export history records. run sets the thread
 * context and hands the body to the async-backup advice through AjcClosure1. On failure the reply
 * error goes on the event; on success the held export list is removed as BuildAppExportHistoryVO
 * records. The event is published and the task chain advanced in both cases.
 */
package org.fenlario.appcenter.buildsystem;

import java.util.List;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.core.cloudbus.CloudBusCallBack;
import org.fenlario.core.thread.SyncTaskChain;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.buildapp.APIDeleteBuildAppExportHistoryEvent;
import org.fenlario.header.buildapp.BuildAppExportHistoryVO;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.message.MessageReply;

class AppBuildSystemImpl$8$1 extends CloudBusCallBack {
  final AppBuildSystemImpl$8 task;
  
  private final APIDeleteBuildAppExportHistoryEvent evt;
  
  /**
   * The records to remove; they are touched only when the reply succeeds.
   */
  private final List export;
  
  private final SyncTaskChain chain;
  
  AppBuildSystemImpl$8$1(AppBuildSystemImpl$8 outer, AsyncBackup backup, AsyncBackup[] otherBackups, APIDeleteBuildAppExportHistoryEvent evt, List export, SyncTaskChain chain) {
    super(backup, otherBackups);
    this.task = outer;
    this.evt = evt;
    this.export = export;
    this.chain = chain;
    // Only the thread-context after-advice runs in this constructor.
    HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
  }
  
  public void run(MessageReply reply) {
    SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$9$53dc98a(this);
    AsyncBackupAspect aspect = AsyncBackupAspect.aspectOf();
    Object[] args = new Object[2];
    args[0] = this;
    args[1] = reply;
    aspect.ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$10$f9de9980(this, new AppBuildSystemImpl$8$1$AjcClosure1(args));
  }
  
  // Original callback body: removes the export history records on success.
  static final void run_aroundBody0(AppBuildSystemImpl$8$1 callback, MessageReply reply) {
    if (!reply.isSuccess()) {
      // On failure nothing is removed, so the records remain in place.
      callback.evt.setError(reply.getError());
    } else {
      callback.task.impl.dbf.removeCollection(callback.export, BuildAppExportHistoryVO.class);
    } 
    callback.task.impl.bus.publish(callback.evt);
    // Reached on both branches, so the chain advances after success or failure.
    callback.chain.next();
  }
}
