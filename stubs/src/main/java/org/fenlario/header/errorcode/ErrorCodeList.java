package org.fenlario.header.errorcode;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the absent server core: an error that gathers the errors of several steps.
 */
public class ErrorCodeList extends ErrorCode {
    private List<ErrorCode> causes = new ArrayList<>();

    public List<ErrorCode> getCauses() {
        return causes;
    }

    public void setCauses(List<ErrorCode> causes) {
        this.causes = causes;
    }

    @Override
    public String getDetails() {
        return super.getDetails() != null ? super.getDetails() : causes.toString();
    }
}
