package org.fenlario.header.other;

import org.fenlario.header.message.APIEvent;
import org.fenlario.header.message.APIMessage;

/**
 * Stand-in for the absent server core: an API message that names the resource its call acted on,
 * for the audit log.
 */
public interface APIAuditor {
    Result audit(APIMessage msg, APIEvent rsp);

    class Result {
        public final String resourceUuid;
        public final Class<?> resourceType;

        public Result(String resourceUuid, Class<?> resourceType) {
            this.resourceUuid = resourceUuid;
            this.resourceType = resourceType;
        }
    }
}
