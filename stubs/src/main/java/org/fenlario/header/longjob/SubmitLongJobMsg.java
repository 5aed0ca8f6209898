package org.fenlario.header.longjob;

import org.fenlario.header.message.NeedReplyMessage;

/**
 * Stand-in for the absent server core: asks the long-job service to record a job and run it.
 * jobName is the simple name of the API message the job's class names in @LongJobFor.
 */
public class SubmitLongJobMsg extends NeedReplyMessage {
    private String name;
    private String apiId;
    private String jobName;
    private String jobData;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getApiId() {
        return apiId;
    }

    public void setApiId(String apiId) {
        this.apiId = apiId;
    }

    public String getJobName() {
        return jobName;
    }

    public void setJobName(String jobName) {
        this.jobName = jobName;
    }

    public String getJobData() {
        return jobData;
    }

    public void setJobData(String jobData) {
        this.jobData = jobData;
    }
}
