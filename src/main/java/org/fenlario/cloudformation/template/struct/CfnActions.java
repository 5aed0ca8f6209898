package org.fenlario.cloudformation.template.struct;

import java.util.ArrayList;
import java.util.List;

/**
 * What a run of the creator did: its actions, the resources it made (in order), how it ended.
 */
public class CfnActions {
    private List<ActionStruct> actions = new ArrayList<>();
    private List<ResourceStruct> results = new ArrayList<>();
    private CfnErrCode errCode = new CfnErrCode();

    public List<ActionStruct> getActions() {
        return actions;
    }

    public List<ResourceStruct> getResults() {
        return results;
    }

    public CfnErrCode getErrCode() {
        return errCode;
    }

    public void setErrCode(CfnErrCode errCode) {
        this.errCode = errCode;
    }
}
