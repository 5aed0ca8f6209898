/*
 * Runs the stack and template REST endpoints end to end through Host and checks each outcome two
 * ways: with later REST calls, and by reading rows directly with DatabaseFacade and Q. The
 * endpoints covered are create, rollback or failure on a resource error, restart, delete, update,
 * preview, template decode, parameter check, the supported-resource list and template management.
 * TEMPLATE lists Collector before Meter, but Collector's flowMeterUuid Refs Meter. The tests
 * therefore expect Meter first in resources and events, which shows that creation follows Ref
 * dependencies rather than listing order. createStack gives each stack a fresh CollectorUuid
 * unless the caller passes one, so collectors from different tests never share a uuid.
 */
package org.fenlario.cloudformation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.fenlario.core.Platform;
import org.fenlario.core.db.DatabaseFacade;
import org.fenlario.core.db.Q;
import org.fenlario.header.cloudformation.CloudFormationStackEventVO;
import org.fenlario.header.cloudformation.CloudFormationStackEventVO_;
import org.fenlario.header.cloudformation.CloudFormationStackResourceRefVO;
import org.fenlario.header.cloudformation.CloudFormationStackResourceRefVO_;
import org.fenlario.header.cloudformation.ResourceStackVO;
import org.fenlario.header.flowMeter.FlowCollectorVO;
import org.fenlario.header.flowMeter.FlowMeterVO;
import org.fenlario.test.Host;
import org.junit.Test;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class CloudFormationTest {
    /** A meter and a collector that Refs it; listed first, the collector is made second. */
    static final String TEMPLATE = """
            {"TemplateFormatVersion": "2024-06-01", "Description": "a meter and its collector",
             "Parameters": {"MeterType": {"Type": "String", "Default": "NetFlow"},
                            "Port": {"Type": "String", "Description": "collector port"},
                            "CollectorUuid": {"Type": "String"}},
             "Resources": {
               "Collector": {"Type": "Fenlario::Resource::FlowCollector",
                             "Properties": {"flowMeterUuid": {"Ref": "Meter"}, "server": "10.0.0.9", "port": {"Ref": "Port"},
                                            "resourceUuid": {"Ref": "CollectorUuid"}}},
               "Meter": {"Type": "Fenlario::Resource::FlowMeter", "Properties": {"type": {"Ref": "MeterType"}, "name": "cf"}}},
             "Outputs": {"MeterUuid": {"Value": {"Ref": "Meter"}}}}""";

    /**
     * Reads a row straight from the database, bypassing the API. The delete tests take a null
     * answer to mean the row is gone.
     */
    static <T> T find(String uuid, Class<T> type) {
        return Host.bean(DatabaseFacade.class).findByUuid(uuid, type);
    }

    /** The JSON body {name: {key: value, ...}}; a null value is left out. */
    static String body(String name, Object... fields) {
        JsonObject o = new JsonObject();
        // fields must come in key, value pairs, because each step reads the key at i and its value
        // at i + 1. For example, body("p", "a", 1, "b", null) gives {"p":{"a":"1"}}, and
        // body("restartResourceStack") with no fields gives {"restartResourceStack":{}}.
        for (int i = 0; i < fields.length; i += 2) {
            // Booleans go in as JSON booleans, so rollback reaches the server as true or false.
            // Every other non-null value, numbers and nested parameter JSON included, is sent as
            // its string form.
            if (fields[i + 1] instanceof Boolean) {
                o.addProperty(fields[i].toString(), (Boolean) fields[i + 1]);
            } else if (fields[i + 1] != null) {
                o.addProperty(fields[i].toString(), fields[i + 1].toString());
            }
        }
        JsonObject b = new JsonObject();
        b.add(name, o);
        return b.toString();
    }

    /** Creates a stack of TEMPLATE (with a fresh collector uuid unless given) and answers its uuid. */
    static String createStack(int status, String params, Boolean rollback) {
        String uuid = Platform.getUuid();
        // Adds a fresh CollectorUuid by replacing only the brace at the very end of params. {}
        // becomes {"CollectorUuid":"u"}, and {"Port":"1"} becomes
        // {"Port":"1","CollectorUuid":"u"}. The check is a plain text search, so any mention of
        // CollectorUuid skips the addition.
        String p = params.contains("CollectorUuid") ? params
                : params.replaceFirst("}$", (params.equals("{}") ? "" : ",") + "\"CollectorUuid\":\"" + Platform.getUuid() + "\"}");
        // A null rollback is dropped from the body, leaving the server's own choice. The null
        // callers expect Rollbacked and the false callers expect Failed.
        Host.Reply r = Host.call("POST", "/cloudformation/stack", body("params", "resourceUuid", uuid, "name", "stack",
                "templateContent", TEMPLATE, "parameters", p, "rollback", rollback));
        // The reply JSON is the assertion message, so an unexpected status shows the server's
        // answer. The uuid is returned even after a 503, letting callers inspect the failed stack
        // row.
        assertEquals(r.json.toString(), status, r.status);
        return uuid;
    }

    static ResourceStackVO stack(String uuid) {
        return find(uuid, ResourceStackVO.class);
    }

    /**
     * Answers the stack's resources as "name=uuid" strings in the order the server lists them.
     * meterOf and the order assertions depend on this order.
     */
    static List<String> resources(String stack) {
        List<String> ret = new ArrayList<>();
        for (JsonElement e : Host.call("GET", "/cloudformation/stack/" + stack + "/resources", null).json.getAsJsonArray("resources")) {
            ret.add(e.getAsJsonObject().get("resourceName").getAsString() + "=" + e.getAsJsonObject().get("resourceUuid").getAsString());
        }
        return ret;
    }

    static List<String> events(String stack) {
        List<String> ret = new ArrayList<>();
        // Oldest first by createDate. Each event becomes "action resourceName status", e.g.
        // "Create Meter Succeeded".
        for (CloudFormationStackEventVO e : Q.New(CloudFormationStackEventVO.class)
                .eq(CloudFormationStackEventVO_.stackUuid, stack).orderBy(CloudFormationStackEventVO_.createDate, org.fenlario.core.db.SimpleQuery.Od.ASC).<CloudFormationStackEventVO>list()) {
            ret.add(e.getAction() + " " + e.getResourceName() + " " + e.getStatus());
        }
        return ret;
    }

    @Test
    public void createStackMakesTheResourcesInRefOrderWithOutputs() {
        Host.context();
        String uuid = Platform.getUuid();
        String collector = Platform.getUuid();
        // Calls the endpoint directly instead of createStack so the test fixes the collector uuid
        // itself. MeterType falls back to its template default and rollback is omitted.
        Host.Reply r = Host.call("POST", "/cloudformation/stack", body("params", "resourceUuid", uuid, "name", "first",
                "templateContent", TEMPLATE, "parameters", "{\"Port\":\"9995\",\"CollectorUuid\":\"" + collector + "\"}"));
        assertEquals(r.json.toString(), 200, r.status);
        assertEquals("Created", r.json.getAsJsonObject("inventory").get("status").getAsString());
        // The server generates the meter's uuid, so the test reaches the meter through the
        // collector's flowMeterUuid. Finding the meter this way also proves the Ref was resolved.
        String meter = find(collector, FlowCollectorVO.class).getFlowMeterUuid();
        assertNotNull(find(meter, FlowMeterVO.class));
        // Port arrives as the string "9995" but is stored as a number on the collector.
        assertEquals(9995L, (long) find(collector, FlowCollectorVO.class).getPort());
        // The output's Ref to Meter resolves to the created meter's uuid and is stored as a JSON
        // string.
        assertEquals("{\"MeterUuid\":\"" + meter + "\"}", stack(uuid).getOutputs());
        assertEquals("2024-06-01", stack(uuid).getVersion());
        // Meter comes before Collector even though TEMPLATE lists Collector first.
        assertEquals(List.of("Meter=" + meter, "Collector=" + collector), resources(uuid));
        assertEquals(List.of("Create Meter Succeeded", "Create Collector Succeeded"), events(uuid));
    }

    static String meterOf(String stack) {
        // Treats the first listed resource as the meter. This holds for a created stack and for a
        // failed one that kept only Meter.
        return resources(stack).get(0).replace("Meter=", "");
    }

    @Test
    public void aFailingResourceRollsTheStackBackOrLeavesItFailed() {
        // A non-numeric Port makes Collector fail after Meter is already made. With rollback left
        // out, the reply is 503 and Meter is deleted again.
        String rolled = createStack(503, "{\"Port\":\"x\"}", null);
        assertEquals(ResourceStackStatus.Rollbacked, stack(rolled).getStatus());
        assertTrue(stack(rolled).getReason(), stack(rolled).getReason().contains("resource[Collector]"));
        assertEquals(List.of(), resources(rolled));
        // Compared as a set, so the order of the delete event against the failed create is not
        // asserted.
        assertEquals(Set.of("Create Meter Succeeded", "Create Collector Failed", "Delete Meter Succeeded"), new HashSet<>(events(rolled)));
        // After rollback the meter's uuid survives only in its Create event. The test reads it
        // there to show the meter row is gone.
        String made = Q.New(CloudFormationStackEventVO.class).eq(CloudFormationStackEventVO_.stackUuid, rolled)
                .eq(CloudFormationStackEventVO_.action, "Create").eq(CloudFormationStackEventVO_.resourceName, "Meter")
                .select(CloudFormationStackEventVO_.resourceUuid).findValue();
        assertNull(find(made, FlowMeterVO.class));

        // With rollback false the made Meter is kept, so the stack stays Failed with one resource.
        String failed = createStack(503, "{\"Port\":\"x\"}", false);
        assertEquals(ResourceStackStatus.Failed, stack(failed).getStatus());
        assertEquals(1, resources(failed).size());
        assertNotNull(find(meterOf(failed), FlowMeterVO.class));

        Host.Reply notJson = Host.call("POST", "/cloudformation/stack", body("params", "name", "s", "templateContent", "not json"));
        assertEquals(notJson.json.toString(), "INVALID_ARGUMENT_ERROR", notJson.json.getAsJsonObject("error").get("code").getAsString());
    }

    @Test
    public void restartMakesAFailedStackAgainWithoutItsLeftovers() {
        Host.Reply m = Host.call("POST", "/flowmeters", body("params", "type", "NetFlow"));
        String blocker = Platform.getUuid();
        // A collector made outside any stack takes uuid blocker. A stack told to give its
        // Collector that same uuid then fails.
        Host.call("POST", "/flowmeters/" + m.json.getAsJsonObject("inventory").get("uuid").getAsString() + "/collectors",
                body("params", "resourceUuid", blocker, "server", "10.0.0.1"));
        String uuid = createStack(503, "{\"Port\":\"9995\",\"CollectorUuid\":\"" + blocker + "\"}", false);
        // The meter left behind by the failed attempt; restart must remove it.
        String leftover = meterOf(uuid);
        assertEquals(ResourceStackStatus.Failed, stack(uuid).getStatus());

        String restart = body("restartResourceStack");
        // Restart is refused with 503 for a stack that was created successfully.
        assertEquals(503, Host.call("PUT", "/cloudformation/stack/" + createStack(200, "{\"Port\":\"1\"}", null) + "/actions", restart).status);
        // Removing the blocking collector lets the restart's Collector take that uuid.
        assertEquals(200, Host.call("DELETE", "/flowmeters/collectors/" + blocker, null).status);
        Host.Reply r = Host.call("PUT", "/cloudformation/stack/" + uuid + "/actions", restart);
        assertEquals(r.json.toString(), "Created", r.json.getAsJsonObject("inventory").get("status").getAsString());
        // Restart deletes the leftover meter and makes a new one, so meterOf now answers a
        // different uuid.
        assertNull(find(leftover, FlowMeterVO.class));
        assertEquals(List.of("Meter=" + meterOf(uuid), "Collector=" + blocker), resources(uuid));
        assertNotNull(find(meterOf(uuid), FlowMeterVO.class));
    }

    @Test
    public void deleteStackDeletesItsResourcesAndRows() {
        String uuid = createStack(200, "{\"Port\":\"9995\"}", null);
        List<String> made = resources(uuid);
        assertEquals(200, Host.call("DELETE", "/cloudformation/stack/" + uuid, null).status);
        assertNull(stack(uuid));
        assertNull(find(made.get(0).replace("Meter=", ""), FlowMeterVO.class));
        assertNull(find(made.get(1).replace("Collector=", ""), FlowCollectorVO.class));
        // Both the resource ref rows and the event rows of the stack go with it.
        assertEquals(0L, (long) Q.New(CloudFormationStackResourceRefVO.class).eq(CloudFormationStackResourceRefVO_.stackUuid, uuid).count());
        assertEquals(List.of(), events(uuid));
    }

    @Test
    public void aResourceThatCannotBeDeletedKeepsTheStack() {
        String uuid = createStack(200, "{\"Port\":\"9995\"}", null);
        String meter = meterOf(uuid);
        // The meter is deleted directly, outside the stack. Deleting the stack then answers 503,
        // the stack row stays, and only its Meter ref is left.
        assertEquals(200, Host.call("DELETE", "/flowmeters/" + meter, null).status);
        assertEquals(503, Host.call("DELETE", "/cloudformation/stack/" + uuid, null).status);
        assertNotNull(stack(uuid));
        assertEquals(List.of("Meter=" + meter), resources(uuid));
    }

    @Test
    public void updateStackChangesOnlyTheGivenFields() {
        String uuid = createStack(200, "{\"Port\":\"9995\"}", null);
        // Only description is sent, so the name createStack gave ("stack") must stay.
        Host.Reply r = Host.call("PUT", "/cloudformation/stack/" + uuid + "/actions", body("updateResourceStack", "description", "d2"));
        assertEquals("d2", r.json.getAsJsonObject("inventory").get("description").getAsString());
        assertEquals("stack", stack(uuid).getName());
        assertEquals("d2", stack(uuid).getDescription());
    }

    @Test
    public void previewListsTheActionsAndCreatesNothing() {
        // Counts meters beforehand to show that preview creates none.
        long meters = Q.New(FlowMeterVO.class).count();
        Host.Reply r = Host.call("POST", "/cloudformation/stack/preview", body("params", "templateContent", TEMPLATE,
                "parameters", "{\"Port\":\"9995\",\"CollectorUuid\":\"c\"}"));
        assertEquals(r.json.toString(), 200, r.status);
        JsonArray actions = r.json.getAsJsonObject("preview").getAsJsonArray("actions");
        // Preview actions are in dependency order, Meter before Collector.
        assertEquals("Meter", actions.get(0).getAsJsonObject().get("resourceName").getAsString());
        assertEquals("Collector", actions.get(1).getAsJsonObject().get("resourceName").getAsString());
        assertEquals("Create", actions.get(1).getAsJsonObject().get("action").getAsString());
        assertEquals(meters, (long) Q.New(FlowMeterVO.class).count());
    }

    @Test
    public void decodeAnswersTheParametersWithTheResourceKindTheyGive() {
        String t = "{\"Description\":\"d\",\"Parameters\":{\"MeterUuid\":{\"Type\":\"String\",\"Label\":\"meter\"}},"
                + "\"Resources\":{\"C\":{\"Type\":\"Fenlario::Resource::FlowCollector\",\"Properties\":{\"flowMeterUuid\":{\"Ref\":\"MeterUuid\"}}}}}";
        Host.Reply r = Host.call("POST", "/cloudformation/template/decode", body("params", "templateContent", t));
        assertEquals("d", r.json.get("description").getAsString());
        JsonObject p = r.json.getAsJsonArray("parameters").get(0).getAsJsonObject();
        assertEquals("MeterUuid", p.get("paramName").getAsString());
        assertEquals("meter", p.get("label").getAsString());
        // The parameter is Ref'd only by a FlowCollector's flowMeterUuid, and the test expects
        // FlowMeter as its resource kind.
        assertEquals("FlowMeter", p.get("resourceType").getAsString());
    }

    @Test
    public void checkParametersRefusesMissingAndUnknownValues() {
        String path = "/cloudformation/template/parameters/check";
        assertEquals(200, Host.call("POST", path, body("params", "templateContent", TEMPLATE, "parameters",
                "{\"Port\":\"1\",\"CollectorUuid\":\"c\"}")).status);
        // Port has no Default, so leaving it out answers 503 naming parameter[Port]. MeterType has
        // a Default and may be left out.
        Host.Reply missing = Host.call("POST", path, body("params", "templateContent", TEMPLATE, "parameters", "{\"CollectorUuid\":\"c\"}"));
        assertEquals(503, missing.status);
        assertTrue(missing.json.toString(), missing.json.toString().contains("parameter[Port]"));
        // A value for a parameter the template does not declare is refused, and the answer names
        // it.
        Host.Reply unknown = Host.call("POST", path, body("params", "templateContent", TEMPLATE, "parameters",
                "{\"Port\":\"1\",\"CollectorUuid\":\"c\",\"Other\":1}"));
        assertTrue(unknown.json.toString(), unknown.json.toString().contains("[Other]"));
        // A templateUuid matching no template, given without content, answers 400.
        assertEquals(400, Host.call("POST", path, body("params", "templateUuid", "nosuch")).status);
    }

    @Test
    public void supportedResourcesAreThoseWithCreateAndDeleteMessages() {
        JsonArray types = Host.call("GET", "/cloudformation/supported-resources", null).json.getAsJsonArray("resources");
        Set<String> all = new HashSet<>();
        types.forEach(t -> all.add(t.getAsString()));
        assertTrue(all.toString(), all.containsAll(Set.of("Fenlario::Resource::FlowMeter", "Fenlario::Resource::FlowCollector")));
        // The stack type itself is not offered as a resource.
        assertTrue(all.toString(), !all.contains("Fenlario::Resource::ResourceStack"));
    }

    @Test
    public void stackOfAResourceAndQueries() {
        String uuid = createStack(200, "{\"Port\":\"9995\"}", null);
        JsonObject s = Host.call("GET", "/cloudformation/resources/" + meterOf(uuid) + "/stack", null).json.getAsJsonObject("stack");
        assertEquals(uuid, s.get("stackUuid").getAsString());
        // A uuid in no stack answers an empty stack object rather than an error.
        assertEquals(0, Host.call("GET", "/cloudformation/resources/nosuch/stack", null).json.getAsJsonObject("stack").size());
        assertEquals(1, Host.call("GET", "/cloudformation/stack/" + uuid, null).json.getAsJsonArray("inventories").size());
        // The stack's two events: Create Meter and Create Collector.
        assertEquals(2, Host.call("GET", "/cloudformation/event?q=stackUuid=" + uuid, null).json.getAsJsonArray("inventories").size());
    }

    @Test
    public void stackTemplatesAreAddedUpdatedUsedAndDeleted() {
        Host.Reply added = Host.call("POST", "/cloudformation/template", body("params", "name", "t1", "templateContent", TEMPLATE));
        String t = added.json.getAsJsonObject("inventory").get("uuid").getAsString();
        assertEquals("2024-06-01", added.json.getAsJsonObject("inventory").get("version").getAsString());
        // A template with an unknown top-level key is refused with 503.
        assertEquals(503, Host.call("POST", "/cloudformation/template", body("params", "name", "bad", "templateContent", "{\"Bogus\":1}")).status);

        Host.Reply updated = Host.call("PUT", "/cloudformation/template/" + t + "/actions", body("updateStackTemplate", "name", "t2"));
        assertEquals("t2", updated.json.getAsJsonObject("inventory").get("name").getAsString());
        assertEquals(1, Host.call("GET", "/cloudformation/template?q=name=t2", null).json.getAsJsonArray("inventories").size());

        // The stack is built from the stored template by templateUuid instead of templateContent.
        Host.Reply stack = Host.call("POST", "/cloudformation/stack", body("params", "name", "from-template", "templateUuid", t,
                "parameters", "{\"Port\":\"9995\",\"CollectorUuid\":\"" + Platform.getUuid() + "\"}"));
        assertEquals(stack.json.toString(), "Created", stack.json.getAsJsonObject("inventory").get("status").getAsString());

        assertEquals(200, Host.call("DELETE", "/cloudformation/template/" + t, null).status);
        // Once the template is deleted, a query by its uuid answers no rows.
        assertEquals(0, Host.call("GET", "/cloudformation/template/" + t, null).json.getAsJsonArray("inventories").size());
    }
}
