/*
 * Tests the app center end to end through Host. Requests go to the REST paths, and rows are
 * persisted straight into the database. Helper methods build the fixtures: a backup storage,
 * images stored on it, a Ready build app with its publication counter, and a published app made
 * from them. The tests cover publishing and its numbering, giving a number back on failure, update
 * and delete, the PublishAppMsg bus path, resource listing, stacks created from apps with their
 * tags and deletion, and the query filter. Each fixture gets fresh uuids, and assertions look rows
 * up by those uuids.
 */
package org.fenlario.appcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.fenlario.header.buildapp.BuildAppType;
import org.fenlario.core.Platform;
import org.fenlario.core.cloudbus.CloudBus;
import org.fenlario.core.db.DatabaseFacade;
import org.fenlario.core.db.Q;
import org.fenlario.header.appcenter.PublishAppImageRefVO;
import org.fenlario.header.appcenter.PublishAppMsg;
import org.fenlario.header.appcenter.PublishAppResourceRefVO;
import org.fenlario.header.appcenter.PublishAppStatus;
import org.fenlario.header.appcenter.PublishAppVO;
import org.fenlario.header.buildapp.BuildAppImageRefVO;
import org.fenlario.header.buildapp.BuildAppImageRefVO_;
import org.fenlario.header.buildapp.BuildAppPublicationVO;
import org.fenlario.header.buildapp.BuildApplicationStatus;
import org.fenlario.header.buildapp.BuildApplicationVO;
import org.fenlario.header.cloudformation.ResourceStackVO;
import org.fenlario.header.image.ImageBackupStorageRefVO;
import org.fenlario.header.image.ImageVO;
import org.fenlario.header.message.MessageReply;
import org.fenlario.header.storage.backup.BackupStorageState;
import org.fenlario.header.storage.backup.BackupStorageStatus;
import org.fenlario.header.storage.backup.BackupStorageVO;
import org.fenlario.storage.backup.imagestore.ImageStoreBackupStorageVO;
import org.fenlario.test.Host;
import org.junit.Test;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public class AppCenterTest {
    /** A flow meter whose type is a pre-parameter and whose name is a parameter. */
    static final String METER_TEMPLATE = "{\"TemplateFormatVersion\": \"2024-06-01\", "
            + "\"PreParameters\": {\"MeterType\": {\"Type\": \"String\", \"Default\": \"sFlow\"}}, "
            + "\"Parameters\": {\"Name\": {\"Type\": \"String\", \"Default\": \"m\"}}, "
            + "\"Resources\": {\"Meter\": {\"Type\": \"Fenlario::Resource::FlowMeter\", "
            + "\"Properties\": {\"type\": {\"Ref\": \"MeterType\"}, \"name\": {\"Ref\": \"Name\"}}}}}";

    static DatabaseFacade dbf() {
        return Host.bean(DatabaseFacade.class);
    }

    /**
     * A bare backup storage row with only a uuid. That is enough to hold image refs and to serve
     * as the publish target, while the first test persists an ImageStoreBackupStorageVO with
     * hostname, state and status instead.
     */
    static String store() {
        BackupStorageVO bs = new BackupStorageVO();
        bs.setUuid(Platform.getUuid());
        return Host.persist(bs).getUuid();
    }

    /**
     * Persists an image of the first BuildAppType together with its ref to the given storage; the
     * install path is /store/<image uuid>/<name>, and the persisted VO is returned.
     */
    static ImageVO image(String name, String storeUuid) {
        ImageVO img = new ImageVO();
        img.setUuid(Platform.getUuid());
        img.setName(name);
        img.setType(BuildAppType.values()[0].toString());
        Host.persist(img);
        ImageBackupStorageRefVO ref = new ImageBackupStorageRefVO();
        ref.setImageUuid(img.getUuid());
        ref.setBackupStorageUuid(storeUuid);
        ref.setInstallPath("/store/" + img.getUuid() + "/" + name);
        Host.persist(ref);
        return img;
    }

    /** A Ready build app with its publication counter and one image on each given storage. */
    static String buildApp(String template, long counter, String... stores) {
        BuildApplicationVO app = new BuildApplicationVO();
        app.setUuid(Platform.getUuid());
        app.setName("app");
        app.setTemplateContent(template);
        app.setStatus(BuildApplicationStatus.Ready);
        Host.persist(app);
        BuildAppPublicationVO publication = new BuildAppPublicationVO();
        publication.setBuildAppUuid(app.getUuid());
        // outId is the counter the next publish numbers from: a counter of 4 makes the next outId
        // docker@<name>:5, as the second test checks.
        publication.setOutId(counter);
        Host.persist(publication);
        // With no stores the build app has no image refs; the failing-publish case passes none.
        for (String s : stores) {
            BuildAppImageRefVO ref = new BuildAppImageRefVO();
            ref.setBuildAppUuid(app.getUuid());
            ref.setImageUuid(image("disk-" + s, s).getUuid());
            ref.setBackupStorageUuid(s);
            Host.persist(ref);
        }
        return app.getUuid();
    }

    static Host.Reply publish(String buildApp, String name, String store) {
        // Name and storage are formatted into the JSON unescaped, so they must contain no quotes;
        // the storage goes under the key backendStorageUuid.
        return Host.call("POST", "/appcenter/app", String.format("{\"params\": {\"buildAppUuid\": \"%s\", \"name\": \"%s\", "
                + "\"backendStorageUuid\": \"%s\"}}", buildApp, name, store));
    }

    /**
     * Starts the counter at 0 and uses one storage both for the image and as the publish backend,
     * then asserts 200 so callers can rely on the returned inventory uuid.
     */
    static String publishedApp(String template) {
        String store = store();
        Host.Reply r = publish(buildApp(template, 0, store), "app", store);
        assertEquals(r.json.toString(), 200, r.status);
        return r.json.getAsJsonObject("inventory").get("uuid").getAsString();
    }

    static long counter(String buildApp) {
        return dbf().findByUuid(buildApp, BuildAppPublicationVO.class).getOutId();
    }

    static Host.Reply createStack(String app, String params) {
        // The params text is spliced in raw after the name member, so it must be empty or start
        // with a comma; for example, a params of , "withoutAppInfo": true yields {"params":
        // {"name": "s", "withoutAppInfo": true}}.
        return Host.call("POST", "/appcenter/app/" + app + "/stack", String.format("{\"params\": {\"name\": \"s\"%s}}", params));
    }

    /**
     * Gathers the uuid of each element in the reply's inventories array, in reply order; an empty
     * array gives an empty list.
     */
    static List<String> uuids(Host.Reply r) {
        List<String> ret = new ArrayList<>();
        for (JsonElement e : r.json.getAsJsonArray("inventories")) {
            ret.add(e.getAsJsonObject().get("uuid").getAsString());
        }
        return ret;
    }

    @Test
    public void publishBuiltAppReservesItsNumberAndDeploysTheApp() throws Exception {
        Host.Reply r = Host.call("POST", "/appcenter/buildsystem", String.format("{\"params\": {\"name\": \"bs\", \"url\": \"/build/%s\", "
                + "\"hostname\": \"127.0.0.1\", \"username\": \"root\", \"password\": \"pw\"}}", Platform.getUuid()));
        String bs = r.json.getAsJsonObject("inventory").get("uuid").getAsString();
        ImageStoreBackupStorageVO store = new ImageStoreBackupStorageVO();
        store.setUuid(Platform.getUuid());
        store.setHostname("127.0.0.9");
        store.setState(BackupStorageState.Enabled);
        store.setStatus(BackupStorageStatus.Connected);
        Host.persist(store);
        String template = "{\"PreParameters\": {\"Image\": {\"Type\": \"String\", \"Default\": \"tiny.qcow2\"}}, "
                + "\"Parameters\": {\"Name\": {\"Type\": \"String\", \"Default\": \"vm\"}}, \"Resources\": {\"Vm\": "
                + "{\"Type\": \"Fenlario::Resource::VmInstance\", \"Properties\": {\"name\": {\"Ref\": \"Name\"}, \"imageUuid\": {\"Ref\": \"Image\"}}}}}";
        String image = "{\"name\": \"tiny\", \"url\": \"images/tiny.qcow2\", \"format\": \"qcow2\"}";
        Path dir = Files.createTempDirectory("app");
        JsonObject desc = new JsonObject();
        desc.addProperty("appId", Platform.getUuid());
        desc.add("version", JsonParser.parseString("{\"version\": \"1.0\"}"));
        desc.addProperty("name", "tiny");
        desc.addProperty("template", template);
        desc.add("imageMeta", JsonParser.parseString("{\"buildImages\": [" + image + "]}"));
        Files.write(dir.resolve("application-desc.json"), desc.toString().getBytes(StandardCharsets.UTF_8));
        Files.write(dir.resolve("raw-cloudformation-template.json"), template.getBytes(StandardCharsets.UTF_8));
        Files.write(dir.resolve("application-image-meta.json"), ("[" + image + "]").getBytes(StandardCharsets.UTF_8));
        r = Host.call("POST", "/appcenter/buildapp", String.format("{\"params\": {\"buildSystemUuid\": \"%s\", \"backupStorageUuid\": \"%s\", "
                + "\"dataPath\": \"%s\"}}", bs, store.getUuid(), dir));
        assertEquals(r.json.toString(), 200, r.status);
        String buildApp = r.json.getAsJsonObject("inventory").get("uuid").getAsString();
        // A fresh build app starts at 0: the first publish takes 1, giving docker@web:1, and the
        // later publish takes 2, giving docker@again:2.
        assertEquals(0, counter(buildApp));

        r = publish(buildApp, "web", store.getUuid());
        assertEquals(r.json.toString(), 200, r.status);
        JsonObject inv = r.json.getAsJsonObject("inventory");
        String imageUuid = Q.New(BuildAppImageRefVO.class).select(BuildAppImageRefVO_.imageUuid)
                .eq(BuildAppImageRefVO_.buildAppUuid, buildApp).findValue();
        assertEquals("Deployed", inv.get("status").getAsString());
        assertEquals("docker@web:1", inv.get("outId").getAsString());
        // The Image pre-parameter is stored as the uuid of the image recorded for this build app
        // rather than its default file name, while the Name parameter keeps its default of vm.
        assertEquals("{\"Image\":\"" + imageUuid + "\"}", inv.get("preParams").getAsString());
        assertEquals("{\"Name\":\"vm\"}", inv.get("postParams").getAsString());
        assertEquals(1, counter(buildApp));
        PublishAppVO app = dbf().findByUuid(inv.get("uuid").getAsString(), PublishAppVO.class);
        assertEquals(dbf().findByUuid(buildApp, BuildApplicationVO.class).getTemplateContent(), app.getTemplateContent());
        PublishAppImageRefVO ref = app.getImages().iterator().next();
        assertEquals("tiny", ref.getImageName());
        assertEquals(imageUuid, ref.getImageUuid());
        // Publishing tags the build app as an app-center source and tags the published app with
        // its build app uuid under the buildappUuid token.
        assertTrue(AppCenterSystemTags.APPCENTER_SOURCE.hasTag(buildApp));
        assertEquals(buildApp, AppCenterSystemTags.BUILD_APP_UUID.getTokenByResourceUuid(app.getUuid(), "buildappUuid"));

        assertEquals("docker@again:2", publish(buildApp, "again", store.getUuid()).json.getAsJsonObject("inventory").get("outId").getAsString());
    }

    @Test
    public void aFailedPublishGivesItsNumberBackAndOnlyTheBackendStorageImagesAreUsed() {
        String store = store();
        String broken = buildApp("", 4);
        Host.Reply r = publish(broken, "bad", store);
        assertEquals(503, r.status);
        assertTrue(r.json.toString(), r.json.toString().contains("the template is empty"));
        assertEquals(4, counter(broken));

        // The good app has one image on each of two storages, but publishing to the first storage
        // keeps only that storage's image, so there is one ref, named disk-<store>.
        String good = buildApp(METER_TEMPLATE, 4, store, store());
        r = publish(good, "good", store);
        assertEquals("docker@good:5", r.json.getAsJsonObject("inventory").get("outId").getAsString());
        PublishAppVO app = dbf().findByUuid(r.json.getAsJsonObject("inventory").get("uuid").getAsString(), PublishAppVO.class);
        assertEquals(1, app.getImages().size());
        assertEquals("disk-" + store, app.getImages().iterator().next().getImageName());
    }

    @Test
    public void updateThenDeleteAPublishedAppTwice() {
        String app = publishedApp(METER_TEMPLATE);
        Host.Reply r = Host.call("PUT", "/appcenter/app/" + app + "/actions", "{\"updatePublishApp\": {\"name\": \"renamed\"}}");
        assertEquals("renamed", r.json.getAsJsonObject("inventory").get("name").getAsString());
        assertEquals("Deployed", r.json.getAsJsonObject("inventory").get("status").getAsString());

        long refs = Q.New(PublishAppImageRefVO.class).count();
        r = Host.call("DELETE", "/appcenter/app/" + app, null);
        assertEquals(r.json.toString(), 200, r.status);
        assertNull(dbf().findByUuid(app, PublishAppVO.class));
        assertEquals(refs - 1, (long) Q.New(PublishAppImageRefVO.class).count());
        assertFalse(AppCenterSystemTags.BUILD_APP_UUID.hasTag(app));
        assertEquals(200, Host.call("DELETE", "/appcenter/app/" + app, null).status);
    }

    static MessageReply send(PublishAppMsg msg) throws Exception {
        // Turns the bus's async reply into a future; no reply within 10 seconds throws
        // TimeoutException and fails the test.
        CompletableFuture<MessageReply> reply = new CompletableFuture<>();
        Host.bean(CloudBus.class).send(msg, reply::complete);
        return reply.get(10, TimeUnit.SECONDS);
    }

    @Test
    public void publishAppMsgRemakesTheTemplateOfAnExistingApp() throws Exception {
        String app = publishedApp(METER_TEMPLATE);
        BuildApplicationVO build = dbf().findByUuid(dbf().findByUuid(app, PublishAppVO.class).getBuildAppUuid(), BuildApplicationVO.class);
        build.setTemplateContent(METER_TEMPLATE.replace("sFlow", "NetFlow"));
        dbf().update(build);
        PublishAppMsg msg = new PublishAppMsg();
        msg.setAppUuid(app);
        assertTrue(send(msg).isSuccess());
        assertEquals("{\"MeterType\":\"NetFlow\"}", dbf().findByUuid(app, PublishAppVO.class).getPreParams());

        msg = new PublishAppMsg();
        msg.setAppUuid(Platform.getUuid());
        assertTrue(send(msg).getError().getDetails().contains("Cannot find app"));
    }

    @Test
    public void getResourcesOfOneAppOrOfAll() {
        String[] apps = {Platform.getUuid(), Platform.getUuid()};
        for (String a : apps) {
            PublishAppResourceRefVO ref = new PublishAppResourceRefVO();
            ref.setAppUuid(a);
            ref.setResourceUuid("res-" + a);
            ref.setResourceType("FlowMeterVO");
            Host.persist(ref);
        }
        PublishAppVO app = new PublishAppVO();
        app.setUuid(apps[0]);
        Host.persist(app);
        Host.Reply r = Host.call("GET", "/appcenter/app/resources?uuid=" + apps[0], null);
        assertEquals(r.json.toString(), 1, r.json.getAsJsonArray("resources").size());
        assertEquals("res-" + apps[0], r.json.getAsJsonArray("resources").get(0).getAsJsonObject().get("resourceUuid").getAsString());

        String all = Host.call("GET", "/appcenter/app/resources", null).json.toString();
        assertTrue(all, all.contains("{\"appUuid\":\"" + apps[1] + "\",\"resourceUuid\":\"res-" + apps[1] + "\",\"resourceType\":\"FlowMeterVO\"}"));
    }

    @Test
    public void createAndPreviewAStackFromAnApp() {
        String app = publishedApp(METER_TEMPLATE);
        Host.Reply r = Host.call("POST", "/appcenter/app/" + app + "/stack/preview", "{\"params\": {}}");
        // The preview reports the template's default pre-parameter, sFlow, before any stack
        // exists.
        assertEquals("{\"MeterType\":\"sFlow\"}", r.json.get("preParameters").getAsString());

        r = createStack(app, ", \"parameters\": \"{\\\"Name\\\": \\\"fromApp\\\"}\"");
        assertEquals(r.json.toString(), 200, r.status);
        assertEquals("Created", r.json.getAsJsonObject("inventory").get("status").getAsString());
        String stack = r.json.getAsJsonObject("inventory").get("uuid").getAsString();
        // A stack made from an app carries the tag appUuid::<app>::appName::<name> and gets the
        // first BuildAppType as its stack type.
        assertEquals("appUuid::" + app + "::appName::app", AppCenterSystemTags.APPCENTER_TEMPLATE.getTag(stack));
        assertEquals(BuildAppType.values()[0].toString(), dbf().findByUuid(stack, ResourceStackVO.class).getType());
        String meter = Host.call("GET", "/cloudformation/stack/" + stack + "/resources", null)
                .json.getAsJsonArray("resources").get(0).getAsJsonObject().get("resourceUuid").getAsString();
        JsonObject m = Host.call("GET", "/flowmeters/" + meter, null).json.getAsJsonArray("inventories").get(0).getAsJsonObject();
        // The meter's name comes from the stack parameter and its type from the app's
        // pre-parameter, joined here as "fromApp sFlow"; the app's resource list then holds
        // exactly that meter.
        assertEquals("fromApp sFlow", m.get("name").getAsString() + " " + m.get("type").getAsString());
        assertEquals("[{\"appUuid\":\"" + app + "\",\"resourceUuid\":\"" + meter + "\",\"resourceType\":\"Fenlario::Resource::FlowMeter\"}]",
                Host.call("GET", "/appcenter/app/resources?uuid=" + app, null).json.getAsJsonArray("resources").toString());

        // A parameter the template does not declare makes stack creation fail with 503.
        assertEquals(503, createStack(app, ", \"parameters\": \"{\\\"Nope\\\": 1}\"").status);
    }

    @Test
    public void stacksFromAppsAreTaggedTheirResourcesMarkedAndDeletingOneDeletesItsApp() {
        String app = publishedApp(METER_TEMPLATE);
        String buildApp = dbf().findByUuid(app, PublishAppVO.class).getBuildAppUuid();
        String stack = createStack(app, "").json.getAsJsonObject("inventory").get("uuid").getAsString();
        assertTrue(AppCenterSystemTags.APPCENTER_SOURCE.hasTag(stack));
        String meter = Host.call("GET", "/cloudformation/stack/" + stack + "/resources", null)
                .json.getAsJsonArray("resources").get(0).getAsJsonObject().get("resourceUuid").getAsString();
        // The stack is tagged as an app-center source, and its meter carries CRAETE_BY_APPCENTER,
        // so the appcenter:true filter lists the meter and appcenter:false does not.
        assertTrue(AppCenterSystemTags.CRAETE_BY_APPCENTER.hasTag(meter));
        assertTrue(uuids(Host.call("GET", "/flowmeters?filterName=appcenter:true", null)).contains(meter));
        assertFalse(uuids(Host.call("GET", "/flowmeters?filterName=appcenter:false", null)).contains(meter));

        JsonObject s = Host.call("GET", "/cloudformation/resources/" + meter + "/stack", null).json.getAsJsonObject("stack");
        // Looking up a resource's stack returns the chain of stack, published app and build app
        // uuids.
        assertEquals(stack + " " + app + " " + buildApp, s.get("stackUuid").getAsString() + " "
                + s.get("publishAppUuid").getAsString() + " " + s.get("buildAppUuid").getAsString());

        String kept = publishedApp(METER_TEMPLATE);
        // withoutAppInfo leaves the stack without the app-center template tag, so deleting it
        // later must not touch the app it came from.
        String untagged = createStack(kept, ", \"withoutAppInfo\": true").json.getAsJsonObject("inventory").get("uuid").getAsString();
        assertFalse(AppCenterSystemTags.APPCENTER_TEMPLATE.hasTag(untagged));

        assertEquals(200, Host.call("DELETE", "/cloudformation/stack/" + stack, null).status);
        // The app's removal is polled with Host.await rather than checked at once, since it may
        // land after the stack delete has answered.
        assertTrue(Host.await(() -> dbf().findByUuid(app, PublishAppVO.class) == null));
        assertEquals(200, Host.call("DELETE", "/cloudformation/stack/" + untagged, null).status);
        assertEquals(PublishAppStatus.Deployed, dbf().findByUuid(kept, PublishAppVO.class).getStatus());
    }

    @Test
    public void queryPublishedAppsWithTheAppCenterFilter() {
        // A freshly published app counts as appcenter:false until CRAETE_BY_APPCENTER is added to
        // it, after which only appcenter:true returns it.
        String app = publishedApp(METER_TEMPLATE);
        assertEquals(List.of(app), uuids(Host.call("GET", "/appcenter/app/" + app, null)));
        assertEquals(List.of(app), uuids(Host.call("GET", "/appcenter/app?q=uuid=" + app + "&filterName=appcenter:false", null)));
        AppCenterSystemTags.CRAETE_BY_APPCENTER.createInherentTag(app);
        assertEquals(List.of(app), uuids(Host.call("GET", "/appcenter/app?q=uuid=" + app + "&filterName=appcenter:true", null)));
        assertEquals(List.of(), uuids(Host.call("GET", "/appcenter/app?q=uuid=" + app + "&filterName=appcenter:false", null)));

        // An appcenter value other than true or false, or an unknown filter name, gets an error
        // text naming the allowed values or the unknown filter.
        Host.Reply r = Host.call("GET", "/appcenter/app?filterName=appcenter:maybe", null);
        assertTrue(r.json.toString(), r.json.toString().contains("appcenter:true or appcenter:false"));
        assertTrue(Host.call("GET", "/appcenter/app?filterName=owner:me", null).json.toString().contains("no query filter[owner:me]"));
    }
}
