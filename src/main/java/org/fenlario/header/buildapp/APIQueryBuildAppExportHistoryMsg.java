/*
 * Query request that lists build app export history records. It is a GET on the export path,
 * optionally narrowed to one uuid, and is classed as a read action. AutoQuery ties it to
 * APIQueryBuildAppExportHistoryReply and to BuildAppExportHistoryInventory.
 */
package org.fenlario.header.buildapp;

import org.springframework.http.HttpMethod;
import org.fenlario.header.identity.Action;
import org.fenlario.header.query.APIQueryMessage;
import org.fenlario.header.query.AutoQuery;
import org.fenlario.header.rest.RestRequest;

@AutoQuery(replyClass = APIQueryBuildAppExportHistoryReply.class, inventoryClass = BuildAppExportHistoryInventory.class)
@Action(category = "app.buildsystem", names = {"read"})
@RestRequest(path = "/appcenter/exportapp", optionalPaths = {"/appcenter/exportapp/{uuid}"}, responseClass = APIQueryBuildAppExportHistoryReply.class, method = HttpMethod.GET)
public class APIQueryBuildAppExportHistoryMsg extends APIQueryMessage {
    // The sample sets no conditions, so it stands for an unfiltered query.
    public static APIQueryBuildAppExportHistoryMsg __example__() {
        APIQueryBuildAppExportHistoryMsg msg = new APIQueryBuildAppExportHistoryMsg();


        return msg;
    }

}
