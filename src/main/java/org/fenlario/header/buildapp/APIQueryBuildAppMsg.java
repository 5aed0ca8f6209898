/*
 * Query request for build applications. It is a GET on the build app path, optionally narrowed to
 * one uuid, and is answered with APIQueryBuildAppReply holding BuildApplicationInventory entries.
 */
package org.fenlario.header.buildapp;

import java.util.Arrays;
import java.util.List;

import org.springframework.http.HttpMethod;
import org.fenlario.header.identity.Action;
import org.fenlario.header.query.APIQueryMessage;
import org.fenlario.header.query.AutoQuery;
import org.fenlario.header.rest.RestRequest;

@AutoQuery(replyClass = APIQueryBuildAppReply.class, inventoryClass = BuildApplicationInventory.class)
@Action(category = "app.buildsystem", names = {"read"})
@RestRequest(path = "/appcenter/buildapp", optionalPaths = {"/appcenter/buildapp/{uuid}"}, responseClass = APIQueryBuildAppReply.class, method = HttpMethod.GET)
public class APIQueryBuildAppMsg extends APIQueryMessage {
    // The sample is a list of query condition strings rather than a message; here it filters on
    // name equal to test.
    public static List<String> __example__() {
        return Arrays.asList("name=test");
    }

}
