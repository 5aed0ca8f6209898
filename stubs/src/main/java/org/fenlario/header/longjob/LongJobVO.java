package org.fenlario.header.longjob;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Lob;
import javax.persistence.Table;

import org.fenlario.header.vo.ResourceVO;

/**
 * Stand-in for the absent server core: a long job's row: which job (the API message's simple
 * name), its data and result (JSON), its state and the API call that submitted it.
 */
@Entity
@Table
public class LongJobVO extends ResourceVO {
    @Column
    private String name;
    @Column
    private String apiId;
    @Column
    private String jobName;
    @Column
    @Lob
    private String jobData;
    @Column
    @Lob
    private String jobResult;
    @Column
    @Enumerated(EnumType.STRING)
    private LongJobState state;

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

    public String getJobResult() {
        return jobResult;
    }

    public void setJobResult(String jobResult) {
        this.jobResult = jobResult;
    }

    public LongJobState getState() {
        return state;
    }

    public void setState(LongJobState state) {
        this.state = state;
    }
}
