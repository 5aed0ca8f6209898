/*
 * Answers the capacity query as an APIReply.
 */
package org.fenlario.header.buildsystem;

import org.fenlario.header.message.APIReply;
import org.fenlario.header.rest.RestResponse;

/**
 * Both capacities are byte counts, null until the build system reported them.
 */
@RestResponse(fieldsTo = {"all"})
public class APIGetAppBuildSystemCapacityReply extends APIReply {
    // Boxed Long so the unreported case can be null; 107374182400 here would mean 100 GiB.
    private Long totalCapacity;
    // fieldsTo all puts this field and totalCapacity at the top level of the REST body.
    private Long availableCapacity;

    public Long getTotalCapacity() {
        return totalCapacity;
    }

    public void setTotalCapacity(Long totalCapacity) {
        this.totalCapacity = totalCapacity;
    }

    public Long getAvailableCapacity() {
        return availableCapacity;
    }

    public void setAvailableCapacity(Long availableCapacity) {
        this.availableCapacity = availableCapacity;
    }
}
