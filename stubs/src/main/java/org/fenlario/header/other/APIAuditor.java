package org.fenlario.header.other;

import org.fenlario.header.message.APIEvent;
import org.fenlario.header.message.APIMessage;

/**
 * Stand-in for the absent server core: an API message that names the resource its call touched,
 * for the audit record.
 */
public interface APIAuditor {
    /**
     * The resource uuid and class an audited call touched.
     */
    class Result {
        public final String resourceUuid;
        public final Class<?> resourceType;

        public Result(String resourceUuid, Class<?> resourceType) {
            this.resourceUuid = resourceUuid;
            this.resourceType = resourceType;
        }
    }

    Result audit(APIMessage msg, APIEvent rsp);
}
