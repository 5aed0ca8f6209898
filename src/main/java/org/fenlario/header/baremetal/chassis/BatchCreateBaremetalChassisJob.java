package org.fenlario.header.baremetal.chassis;

import org.springframework.beans.factory.annotation.Autowire;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Configurable;
import org.fenlario.core.cloudbus.CloudBus;
import org.fenlario.core.cloudbus.CloudBusCallBack;
import org.fenlario.core.db.DatabaseFacade;
import org.fenlario.header.core.ReturnValueCompletion;
import org.fenlario.header.longjob.LongJob;
import org.fenlario.header.longjob.LongJobFor;
import org.fenlario.header.longjob.LongJobVO;
import org.fenlario.header.message.APIEvent;
import org.fenlario.header.message.MessageReply;
import org.fenlario.utils.gson.JSONObjectUtil;

/**
 * Runs APIBatchCreateBaremetalChassisMsg as a long job. preConstruction = true has Spring inject
 * dbf and bus before the constructor body runs, even for instances created with new.
 */
@LongJobFor(APIBatchCreateBaremetalChassisMsg.class)
@Configurable(preConstruction = true, autowire = Autowire.BY_TYPE)
public class BatchCreateBaremetalChassisJob implements LongJob {
    @Autowired
    protected DatabaseFacade dbf;
    @Autowired
    protected CloudBus bus;

    @Override
    public void start(LongJobVO job, ReturnValueCompletion<APIEvent> completion) {
        // Forward the batch creation to the chassis service; the result is handled in the callback.
        BatchCreateBaremetalChassisMsg msg = JSONObjectUtil.toObject(job.getJobData(), BatchCreateBaremetalChassisMsg.class);
        // Routes the message to the local "baremetal.chassis" service instead of a node chosen by
        // the bus.
        bus.makeLocalServiceId(msg, "baremetal.chassis");
        bus.send(msg, new CloudBusCallBack(completion) {
            @Override
            public void run(MessageReply reply) {
                // Keep the stored job data short.
                String jobData = JSONObjectUtil.toJsonString(msg.getBaremetalChassisInfo());
                // Caps stored job data at 4102 characters. For example, 5000 characters of JSON
                // keep the first 4096, followed by "......".
                if (jobData.length() > 4096) {
                    jobData = jobData.substring(0, 4096) + "......";
                }

                // Reload the long job before updating it.
                LongJobVO newestJob = dbf.reload(job);
                // Job data is overwritten in both branches, so it ends up as the chassis info, not
                // the original job data.
                newestJob.setJobData(jobData);

                if (reply.isSuccess()) {
                    // A successful reply is expected to cast to BatchCreateBaremetalChassisReply.
                    BatchCreateBaremetalChassisReply rly = (BatchCreateBaremetalChassisReply)reply.castReply();
                    newestJob.setJobResult(JSONObjectUtil.toJsonString(rly.getResults()));

                    // Finally, it is important to remember to update the database of newestJob.
                    dbf.update(newestJob);
                    // Completes with a null event; the per-chassis results are only in jobResult.
                    completion.success(null);
                } else {
                    // Finally, it is important to remember to update the database of newestJob.
                    dbf.update(newestJob);
                    // On failure, jobResult stays as it was on reload.
                    completion.fail(reply.getError());
                }
            }
        });
    }

    @Override
    public void cancel(LongJobVO job, ReturnValueCompletion<Boolean> completion) {
        // Cancelling is not supported; report that nothing was cancelled.
        completion.success(false);
    }
}
