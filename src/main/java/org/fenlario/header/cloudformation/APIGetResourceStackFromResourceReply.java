package org.fenlario.header.cloudformation;

import java.util.HashMap;
import java.util.Map;

import org.fenlario.header.message.APIReply;
import org.fenlario.header.rest.RestResponse;

/**
 * The stack of a resource as stackUuid and stackName, with what the extensions add; empty
 * when no stack created the resource.
 */
@RestResponse(allTo = "stack")
public class APIGetResourceStackFromResourceReply extends APIReply {
    private Map<String, String> stack = new HashMap<>();

    public Map<String, String> getStack() {
        return stack;
    }

    public void setStack(Map<String, String> stack) {
        this.stack = stack;
    }
}
