/*
 * Checks the generic REST front through Host. It lists all rows, fetches one by uuid and filters
 * with q=field=value over zdfs rows persisted directly. It also checks the status codes for an
 * unknown path, a body that is not JSON, and deleting a row that does not exist.
 */
package org.fenlario.core.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.fenlario.core.Platform;
import org.fenlario.header.zdfs.ZdfsVO;
import org.fenlario.test.Host;
import org.fenlario.zdfs.ZdfsStatus;
import org.junit.Test;

import com.google.gson.JsonArray;

public class RestFrontTest {
    /**
     * Persists a zdfs row directly, bypassing the API, so the queries have known rows to find.
     */
    private static ZdfsVO zdfs(String name) {
        ZdfsVO vo = new ZdfsVO();
        vo.setUuid(Platform.getUuid());
        vo.setName(name);
        vo.setHostName("127.0.0.2");
        vo.setStatus(ZdfsStatus.Disconnected);
        return Host.persist(vo);
    }

    @Test
    public void queryAnswersAllRowsOneByUuidAndByCondition() {
        ZdfsVO a = zdfs("query-a");
        ZdfsVO b = zdfs("query-b");

        JsonArray all = Host.call("GET", "/zdfs", null).json.getAsJsonArray("inventories");
        assertTrue(all.toString().contains(a.getUuid()) && all.toString().contains(b.getUuid()));

        JsonArray one = Host.call("GET", "/zdfs/" + b.getUuid(), null).json.getAsJsonArray("inventories");
        assertEquals(1, one.size());
        assertEquals("query-b", one.get(0).getAsJsonObject().get("name").getAsString());

        JsonArray named = Host.call("GET", "/zdfs?q=name=query-a", null).json.getAsJsonArray("inventories");
        assertEquals(1, named.size());
        assertEquals(a.getUuid(), named.get(0).getAsJsonObject().get("uuid").getAsString());
    }

    @Test
    public void unknownPathAnswers404ABodyThatIsNotJson400AndDeletingAGoneRowSucceeds() {
        assertEquals(404, Host.call("GET", "/nosuchthing", null).status);
        // The body is cut off mid-object, so it fails to parse and answers 400.
        assertEquals(400, Host.call("POST", "/flowmeters", "{\"params\": ").status);
        // A fresh uuid matches no meter, yet the delete still answers 200.
        Host.Reply gone = Host.call("DELETE", "/flowmeters/" + Platform.getUuid(), null);
        assertEquals(gone.json.toString(), 200, gone.status);
    }
}
