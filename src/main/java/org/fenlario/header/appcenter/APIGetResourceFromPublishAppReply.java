/*
 * Reply to the resource lookup for a published app. Each struct pairs an app uuid with a resource
 * uuid and that resource's type, and only the resources field goes into the REST body.
 */
package org.fenlario.header.appcenter;

import java.util.ArrayList;
import java.util.List;

import org.fenlario.header.message.APIReply;
import org.fenlario.header.rest.RestResponse;

@RestResponse(fieldsTo = {"resources"})
public class APIGetResourceFromPublishAppReply extends APIReply {
    // Starts as an empty list, so a reply that finds nothing carries an empty list rather than
    // null.
    private List<PublishAppResourceStruct> resources = new ArrayList<>();

    public List<PublishAppResourceStruct> getResources() {
        return resources;
    }

    public void setResources(List<PublishAppResourceStruct> resources) {
        this.resources = resources;
    }

    // Sample reply holding one VmInstanceVO resource, with generated app and resource uuids.
    public static APIGetResourceFromPublishAppReply __example__() {
        APIGetResourceFromPublishAppReply reply = new APIGetResourceFromPublishAppReply();
        List<PublishAppResourceStruct> r = new ArrayList<>();

        PublishAppResourceStruct struct = new PublishAppResourceStruct();
        struct.setResourceType("VmInstanceVO");
        struct.setAppUuid(uuid());
        struct.setResourceUuid(uuid());

        r.add(struct);
        reply.setResources(r);

        return reply;
    }
}
