/*
 * Callback that records the outcome of a batch chassis creation on its long job record. The
 * constructor keeps the outer job, message, job record and completion, then passes itself to the
 * thread-context aspect. run applies the thread-context advice, then wraps the body in a closure
 * for the async-backup around advice, which calls run_aroundBody0. That body shortens the job
 * data, reloads the job, stores results only on success, persists the job, and signals the
 * completion.
 */
package org.fenlario.header.baremetal.chassis;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.core.cloudbus.CloudBusCallBack;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.ReturnValueCompletion;
import org.fenlario.header.longjob.LongJobVO;
import org.fenlario.header.message.MessageReply;
import org.fenlario.utils.gson.JSONObjectUtil;

class BatchCreateBaremetalChassisJob$1
  extends CloudBusCallBack
{
  final BatchCreateBaremetalChassisJob outer;
  private final BatchCreateBaremetalChassisMsg msg;
  private final LongJobVO job;
  private final ReturnValueCompletion completion;
  
  BatchCreateBaremetalChassisJob$1(BatchCreateBaremetalChassisJob outer, AsyncBackup backup, AsyncBackup[] backups, BatchCreateBaremetalChassisMsg msg, LongJobVO job, ReturnValueCompletion completion)
  {
    super(backup, backups);
    this.outer = outer;
    this.msg = msg;
    this.job = job;
    this.completion = completion;
    HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
  }
  
  public void run(MessageReply reply)
  {
    SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$9$53dc98a(this);
    AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$10$f9de9980(
      this, new BatchCreateBaremetalChassisJob$1$AjcClosure1(new Object[] { this, reply }));
  }
  
  static final void run_aroundBody0(BatchCreateBaremetalChassisJob$1 callback, MessageReply reply)
  {
    // Keep the stored job data short.
    String jobData = JSONObjectUtil.toJsonString(callback.msg.getBaremetalChassisInfo());
    // Longer data keeps its first 4096 characters plus "......", so a 5000-character JSON string
    // is stored as 4102 characters.
    if (jobData.length() > 4096) {
      jobData = jobData.substring(0, 4096) + "......";
    }
    // Reloading gets the latest row before overwriting its fields.
    LongJobVO newestJob = (LongJobVO)callback.outer.dbf.reload(callback.job);
    newestJob.setJobData(jobData);
    if (reply.isSuccess())
    {
      BatchCreateBaremetalChassisReply rly = (BatchCreateBaremetalChassisReply)reply.castReply();
      newestJob.setJobResult(JSONObjectUtil.toJsonString(rly.getResults()));
      // The update comes before the completion call, so the record is saved before the caller is
      // notified.
      callback.outer.dbf.update(newestJob);
      callback.completion.success(null);
    }
    else
    {
      // On failure the shortened job data is still saved, but no result is set.
      callback.outer.dbf.update(newestJob);
      callback.completion.fail(reply.getError());
    }
  }
}
