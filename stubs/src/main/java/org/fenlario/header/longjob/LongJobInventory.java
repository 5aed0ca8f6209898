package org.fenlario.header.longjob;

import java.io.Serializable;

/**
 * Stand-in for the absent server core: the API view of a LongJobVO.
 */
public class LongJobInventory implements Serializable {
    private String uuid;
    private String name;
    private String apiId;
    private String jobName;
    private String jobData;
    private String jobResult;
    private String state;

    public static LongJobInventory valueOf(LongJobVO vo) {
        LongJobInventory inv = new LongJobInventory();
        inv.uuid = vo.getUuid();
        inv.name = vo.getName();
        inv.apiId = vo.getApiId();
        inv.jobName = vo.getJobName();
        inv.jobData = vo.getJobData();
        inv.jobResult = vo.getJobResult();
        inv.state = vo.getState() == null ? null : vo.getState().toString();
        return inv;
    }

    public String getUuid() {
        return uuid;
    }

    public String getState() {
        return state;
    }
}
