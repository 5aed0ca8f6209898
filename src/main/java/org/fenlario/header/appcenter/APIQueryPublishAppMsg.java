/*
 * GET query over published apps at /appcenter/app, or at /appcenter/app/{uuid} for a single app.
 * @AutoQuery ties it to APIQueryPublishAppReply and PublishAppInventory, so the class declares no
 * fields of its own.
 */
package org.fenlario.header.appcenter;

import java.util.Arrays;
import java.util.List;

import org.springframework.http.HttpMethod;
import org.fenlario.header.identity.Action;
import org.fenlario.header.query.APIQueryMessage;
import org.fenlario.header.query.AutoQuery;
import org.fenlario.header.rest.RestRequest;

@AutoQuery(replyClass = APIQueryPublishAppReply.class, inventoryClass = PublishAppInventory.class)
@Action(category = "app", names = {"read"})
@RestRequest(
        path = "/appcenter/app",
        optionalPaths = {"/appcenter/app/{uuid}"},
        responseClass = APIQueryPublishAppReply.class,
        method = HttpMethod.GET
)
public class APIQueryPublishAppMsg extends APIQueryMessage {
    // Sample query with one condition: name equals test.
    public static List<String> __example__() {
        return Arrays.asList("name=test");
    }

}
