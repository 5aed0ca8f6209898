/*
 * Query request for build systems over GET, either on the collection path or on one UUID through
 * the optional path. Matches come back as AppBuildSystemInventory items inside
 * APIQueryAppBuildSystemReply.
 */
package org.fenlario.header.buildsystem;

import java.util.Arrays;
import java.util.List;

import org.springframework.http.HttpMethod;
import org.fenlario.header.identity.Action;
import org.fenlario.header.query.APIQueryMessage;
import org.fenlario.header.query.AutoQuery;
import org.fenlario.header.rest.RestRequest;

@AutoQuery(replyClass = APIQueryAppBuildSystemReply.class, inventoryClass = AppBuildSystemInventory.class)
@Action(category = "app.buildsystem", names = "read")
@RestRequest(
        path = "/appcenter/buildsystem",
        optionalPaths = {
                "/appcenter/buildsystem/{uuid}",
        },
        method = HttpMethod.GET,
        responseClass = APIQueryAppBuildSystemReply.class
)
public class APIQueryAppBuildSystemMsg extends APIQueryMessage {
    // The sample is one condition in field=value form, filtering on name.
    public static List<String> __example__() {
        return Arrays.asList("name=test");
    }
}
