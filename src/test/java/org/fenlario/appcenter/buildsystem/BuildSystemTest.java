/*
 * Drives the app-center build-system and build-app REST API end to end through Host.call, then
 * checks HTTP statuses, returned inventories, database rows and the agent calls recorded by
 * AgentStandIn. Some helpers insert rows straight into the database (unreachable build systems,
 * image stores, zones). Others go through the API (addBuildSystem, newBuildApp). appFolder writes
 * a temporary app package on local disk that build-app creation is pointed at. Agent call counts
 * are matched by path and by a uuid fresh to each test, so calls made by other tests are not
 * counted.
 */
package org.fenlario.appcenter.buildsystem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.fenlario.core.Platform;
import org.fenlario.core.db.DatabaseFacade;
import org.fenlario.core.db.Q;
import org.fenlario.core.db.SQL;
import org.fenlario.core.host.AgentPath;
import org.fenlario.core.host.AgentStandIn;
import org.fenlario.header.buildapp.BuildAppExportHistoryVO;
import org.fenlario.header.buildapp.BuildAppExportHistoryVO_;
import org.fenlario.header.buildapp.BuildAppImageRefVO;
import org.fenlario.header.buildapp.BuildAppImageRefVO_;
import org.fenlario.header.buildapp.BuildAppPublicationVO;
import org.fenlario.header.buildapp.BuildApplicationStatus;
import org.fenlario.header.buildapp.BuildApplicationVO;
import org.fenlario.header.buildsystem.AppBuildStorageType;
import org.fenlario.header.buildsystem.AppBuildSystemState;
import org.fenlario.header.buildsystem.AppBuildSystemStatus;
import org.fenlario.header.buildsystem.AppBuildSystemVO;
import org.fenlario.header.buildsystem.AppBuildSystemZoneRefVO;
import org.fenlario.header.buildsystem.AppBuildSystemZoneRefVO_;
import org.fenlario.header.image.ImageVO;
import org.fenlario.header.storage.backup.BackupStorageState;
import org.fenlario.header.storage.backup.BackupStorageStatus;
import org.fenlario.header.zone.ZoneVO;
import org.fenlario.storage.backup.imagestore.ImageStoreBackupStorageVO;
import org.fenlario.test.Host;
import org.junit.Test;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public class BuildSystemTest {
    /**
     * Has two PreParameters, Image (default tiny.qcow2) and Count (default 2), plus one Parameter,
     * Name. The check test expects exactly the two PreParameters back, in that order. The
     * tiny.qcow2 default matches the file name of the single image that appFolder describes.
     * Build-app inventories are compared against this exact string, so any edit here shows up in
     * those assertions too.
     */
    private static final String TEMPLATE = "{\"TemplateFormatVersion\": \"2024-06-01\", \"PreParameters\": {"
            + "\"Image\": {\"Type\": \"String\", \"Description\": \"root image\", \"Default\": \"tiny.qcow2\"}, "
            + "\"Count\": {\"Type\": \"Number\", \"Default\": 2}}, "
            + "\"Parameters\": {\"Name\": {\"Type\": \"String\", \"Default\": \"vm\"}}, "
            + "\"Resources\": {\"Vm\": {\"Type\": \"Fenlario::Resource::VmInstance\", \"Properties\": "
            + "{\"name\": {\"Ref\": \"Name\"}, \"imageUuid\": {\"Ref\": \"Image\"}}}}}";

    private static DatabaseFacade dbf() {
        return Host.bean(DatabaseFacade.class);
    }

    /**
     * Each url embeds a fresh uuid, because the interceptor refuses a second build system with the
     * same url on one host. The helper fails the test unless the call returns 200, and it returns
     * the new row's uuid from the inventory.
     */
    private static String addBuildSystem(String hostname) {
        Host.Reply r = Host.call("POST", "/appcenter/buildsystem", String.format("{\"params\": {\"name\": \"bs\", "
                + "\"url\": \"/build/%s\", \"hostname\": \"%s\", \"username\": \"root\", \"password\": \"secret\"}}",
                Platform.getUuid(), hostname));
        assertEquals(r.json.toString(), 200, r.status);
        return r.json.getAsJsonObject("inventory").get("uuid").getAsString();
    }

    /** A build system row that no agent answers (the agent stand-in listens on 127.0.0.1 only). */
    private static AppBuildSystemVO unreachableBuildSystem() {
        AppBuildSystemVO vo = new AppBuildSystemVO();
        vo.setUuid(Platform.getUuid());
        vo.setName("far");
        vo.setUrl("/far");
        vo.setHostname("127.0.0.2");
        vo.setStorageType(AppBuildStorageType.localStorage);
        vo.setState(AppBuildSystemState.Enabled);
        vo.setStatus(AppBuildSystemStatus.Connected);
        return Host.persist(vo);
    }

    private static String imageStore() {
        ImageStoreBackupStorageVO vo = new ImageStoreBackupStorageVO();
        vo.setUuid(Platform.getUuid());
        vo.setName("store");
        vo.setUrl("/store");
        vo.setHostname("127.0.0." + (2 + (int) (Math.random() * 200)));
        vo.setState(BackupStorageState.Enabled);
        vo.setStatus(BackupStorageStatus.Connected);
        return Host.persist(vo).getUuid();
    }

    /** An app's data folder on this machine: its description, template and one image. */
    private static String appFolder(String appId, String version) throws IOException {
        // Writes three files into a new temp directory: the description, the raw template and the
        // image meta. The single image uses the relative url images/tiny.qcow2; the create test
        // expects the stored image url to end with this folder's name followed by that path.
        Path dir = Files.createTempDirectory("app");
        String image = "{\"name\": \"tiny\", \"url\": \"images/tiny.qcow2\", \"format\": \"qcow2\", \"mediaType\": \"RootVolumeTemplate\", "
                + "\"platform\": \"Linux\", \"architecture\": \"x86_64\", \"system\": false}";
        JsonObject desc = new JsonObject();
        desc.addProperty("appId", appId);
        // The version is nested as {"version": v}, yet the inventories checked below report it as
        // the plain string, e.g. "1.0.0".
        desc.add("version", JsonParser.parseString(String.format("{\"version\": \"%s\"}", version)));
        desc.addProperty("name", "tiny linux");
        desc.addProperty("description", "a small app");
        desc.addProperty("template", TEMPLATE);
        // imageMeta.buildImages and application-image-meta.json carry the same single image
        // object, so both sources describe one image.
        desc.add("imageMeta", JsonParser.parseString(String.format("{\"buildImages\": [%s]}", image)));
        Files.write(dir.resolve("application-desc.json"), desc.toString().getBytes(StandardCharsets.UTF_8));
        Files.write(dir.resolve("raw-cloudformation-template.json"), TEMPLATE.getBytes(StandardCharsets.UTF_8));
        Files.write(dir.resolve("application-image-meta.json"), ("[" + image + "]").getBytes(StandardCharsets.UTF_8));
        return dir.toString();
    }

    /**
     * Returns the reply without checking it, so tests can assert refusals such as 400 or 503 as
     * well as success.
     */
    private static Host.Reply createBuildApp(String bsUuid, String storeUuid, String dataPath) {
        return Host.call("POST", "/appcenter/buildapp", String.format("{\"params\": {\"buildSystemUuid\": \"%s\", "
                + "\"backupStorageUuid\": \"%s\", \"dataPath\": \"%s\"}}", bsUuid, storeUuid, dataPath));
    }

    /**
     * Every call uses a fresh image store and a fresh appId. This way repeated calls within one
     * test never hit the refusal of a duplicate appId and version.
     */
    private static String newBuildApp(String bsUuid) throws IOException {
        Host.Reply r = createBuildApp(bsUuid, imageStore(), appFolder(Platform.getUuid(), "1.0.0"));
        assertEquals(r.json.toString(), 200, r.status);
        return r.json.getAsJsonObject("inventory").get("uuid").getAsString();
    }

    private static AppBuildSystemVO bs(String uuid) {
        return dbf().findByUuid(uuid, AppBuildSystemVO.class);
    }

    /**
     * The path must be followed by a space, so a path never matches a longer path that merely
     * begins with it. The second filter keeps only calls whose text contains the given value,
     * usually a uuid.
     */
    private static long agentCalls(String path, String containing) {
        return Host.bean(AgentStandIn.class).getCalls().stream().filter(c -> c.startsWith(path + " ") && c.contains(containing)).count();
    }

    /**
     * The body is inserted verbatim and must be JSON text. For example, action(p,
     * "updateAppBuildSystem", "{}") sends {"updateAppBuildSystem": {}} by PUT to p + "/actions".
     */
    private static Host.Reply action(String path, String action, String body) {
        return Host.call("PUT", path + "/actions", String.format("{\"%s\": %s}", action, body));
    }

    @Test
    public void addBuildSystemDeploysConnectsAndRecordsCapacity() {
        String uuid = addBuildSystem("127.0.0.1");
        AppBuildSystemVO vo = bs(uuid);
        assertEquals(AppBuildSystemStatus.Connected, vo.getStatus());
        assertEquals(AppBuildSystemState.Enabled, vo.getState());
        // Defaults filled in when the request gives none: SSH port 22 and local storage.
        assertEquals(Integer.valueOf(22), vo.getSshPort());
        assertEquals(AppBuildStorageType.localStorage, vo.getStorageType());
        assertEquals(Long.valueOf(107374182400L), vo.getTotalCapacity());
        // Exactly one connect call carries this uuid, so adding a build system connects to it
        // once.
        assertEquals(1, agentCalls("/appcenter/buildsystem/connect", uuid));

        // Capacity is read through its own GET; the asserted available value is below the total
        // recorded when the build system was added.
        Host.Reply capacity = Host.call("GET", "/appcenter/buildsystem/" + uuid + "/capacity", null);
        assertEquals(96636764160L, capacity.json.get("availableCapacity").getAsLong());
    }

    @Test
    public void interceptorRefusesTheSameUrlOnOneHostAndFillsDefaults() {
        String uuid = addBuildSystem("127.0.0.1");
        AppBuildSystemVO vo = bs(uuid);
        // Same url and same hostname as the existing row. The refusal is a 400 whose message names
        // the existing uuid.
        Host.Reply again = Host.call("POST", "/appcenter/buildsystem", String.format("{\"params\": {\"name\": \"bs2\", "
                + "\"url\": \"%s\", \"hostname\": \"127.0.0.1\", \"username\": \"root\", \"password\": \"secret\"}}", vo.getUrl()));
        assertEquals(400, again.status);
        assertTrue(again.json.toString().contains(uuid));

        // A relative dataPath ("data/app", no leading slash) is refused with 400; the later
        // absolute "/data/app" gets past this check.
        Host.Reply bad = createBuildApp(uuid, imageStore(), "data/app");
        assertEquals(400, bad.status);
    }

    @Test
    public void updateChangesOnlyTheGivenFieldsAndADisabledOneBuildsNoApp() {
        String uuid = addBuildSystem("127.0.0.1");
        String path = "/appcenter/buildsystem/" + uuid;
        // Only name and sshPort are sent; the username kept from creation shows that omitted
        // fields are left as they were.
        Host.Reply r = action(path, "updateAppBuildSystem", "{\"name\": \"renamed\", \"sshPort\": 2222}");
        assertEquals("renamed", r.json.getAsJsonObject("inventory").get("name").getAsString());
        assertEquals("root", bs(uuid).getUsername());
        assertEquals(Integer.valueOf(2222), bs(uuid).getSshPort());

        r = action(path, "changeAppBuildSystemState", "{\"stateEvent\": \"disable\"}");
        assertEquals("Disabled", r.json.getAsJsonObject("inventory").get("state").getAsString());
        assertEquals(AppBuildSystemState.Disabled, bs(uuid).getState());
        // The path is absolute so that the 400 dataPath check does not fire first; the 503 then
        // comes from the Disabled state, named in the message.
        Host.Reply refused = createBuildApp(uuid, imageStore(), "/data/app");
        assertEquals(503, refused.status);
        assertTrue(refused.json.toString().contains("Disabled"));
        action(path, "changeAppBuildSystemState", "{\"stateEvent\": \"enable\"}");
        assertEquals(AppBuildSystemState.Enabled, bs(uuid).getState());
    }

    @Test
    public void reconnectConnectsAgainOrReportsTheUnreachableAgent() {
        String uuid = addBuildSystem("127.0.0.1");
        AppBuildSystemVO vo = bs(uuid);
        // The status is set to DisConnected directly in the database, so reconnecting has a change
        // to make.
        vo.setStatus(AppBuildSystemStatus.DisConnected);
        dbf().update(vo);
        Host.Reply r = action("/appcenter/buildsystem/" + uuid, "reconnectAppBuildSystem", "{}");
        assertEquals("Connected", r.json.getAsJsonObject("inventory").get("status").getAsString());
        // Two connect calls: one from adding the build system and one from the reconnect.
        assertEquals(2, agentCalls("/appcenter/buildsystem/connect", uuid));

        AppBuildSystemVO far = unreachableBuildSystem();
        r = action("/appcenter/buildsystem/" + far.getUuid(), "reconnectAppBuildSystem", "{}");
        assertEquals(503, r.status);
        assertEquals(AppBuildSystemStatus.Connecting, bs(far.getUuid()).getStatus());
    }

    @Test
    public void attachToAZoneOnceAndDetach() {
        String uuid = addBuildSystem("127.0.0.1");
        ZoneVO zone = new ZoneVO();
        zone.setUuid(Platform.getUuid());
        zone.setName("zone");
        Host.persist(zone);
        String path = "/zones/" + zone.getUuid() + "/buildsystem/" + uuid;

        // The first attach returns the zone ref. A second attach of the same pair is refused with
        // 503, as is a second detach once the ref is gone.
        Host.Reply r = Host.call("POST", path, "{\"params\": {}}");
        assertEquals(zone.getUuid(), r.json.getAsJsonObject("inventory").get("zoneUuid").getAsString());
        assertEquals(503, Host.call("POST", path, "{\"params\": {}}").status);
        assertEquals(200, Host.call("DELETE", path, null).status);
        assertEquals(503, Host.call("DELETE", path, null).status);
    }

    @Test
    public void pingTrackerFollowsTheAgentsAnswer() {
        String uuid = addBuildSystem("127.0.0.1");
        AppBuildSystemPingTracker tracker = Host.bean(AppBuildSystemPingTracker.class);
        // Finds the AgentPath bean that answers the ping path. Its answer is swapped for a failure
        // and then put back in the finally block, even if the await fails, so later pings succeed
        // again.
        AgentPath ping = Host.context().getBeansOfType(AgentPath.class).values().stream()
                .filter(p -> p.getPath().equals(LocalStorageBuildSystemBase.PING_BUILDSYSTEM_PATH)).findFirst().get();
        String answer = ping.getAnswer();
        try {
            ping.setAnswer("{\"success\": false, \"error\": \"agent down\"}");
            // managementNodeReady starts the tracker's pings; the status changes asynchronously,
            // hence the await.
            tracker.managementNodeReady();
            assertTrue(Host.await(() -> bs(uuid).getStatus() == AppBuildSystemStatus.DisConnected));
        } finally {
            ping.setAnswer(answer);
        }
        // Triggered again with the normal answer restored, the tracker brings the status back to
        // Connected.
        tracker.managementNodeReady();
        assertTrue(Host.await(() -> bs(uuid).getStatus() == AppBuildSystemStatus.Connected));
    }

    @Test
    public void createBuildAppBuildsItsDataPathAndAddsItsImages() throws IOException {
        String bsUuid = addBuildSystem("127.0.0.1");
        String store = imageStore();
        String appId = Platform.getUuid();
        String data = appFolder(appId, "1.0.0");
        Host.Reply r = createBuildApp(bsUuid, store, "file://" + data);
        assertEquals(r.json.toString(), 200, r.status);
        JsonObject inv = r.json.getAsJsonObject("inventory");
        assertEquals("Ready", inv.get("status").getAsString());
        assertEquals(appId, inv.get("appId").getAsString());
        assertEquals("1.0.0", inv.get("version").getAsString());
        assertEquals(TEMPLATE, inv.get("templateContent").getAsString());
        // The install path ends in /builds/ followed by the build app's own uuid.
        assertTrue(inv.get("installPath").getAsString().endsWith("/builds/" + inv.get("uuid").getAsString()));

        BuildAppImageRefVO ref = Q.New(BuildAppImageRefVO.class).eq(BuildAppImageRefVO_.buildAppUuid, inv.get("uuid").getAsString()).find();
        assertEquals("tiny.qcow2", ref.getImageName());
        assertEquals(store, ref.getBackupStorageUuid());
        ImageVO image = dbf().findByUuid(ref.getImageUuid(), ImageVO.class);
        // The stored image url is built from the data folder's name plus the image's relative url
        // from the meta.
        assertTrue(image.getUrl(), image.getUrl().endsWith("/" + Path.of(data).getFileName() + "/images/tiny.qcow2"));

        long apps = Q.New(BuildApplicationVO.class).count();
        // A fresh folder with the same appId and version is refused as duplicated. The unchanged
        // count shows that no BuildApplicationVO row is left behind by the refusal.
        Host.Reply dup = createBuildApp(bsUuid, store, appFolder(appId, "1.0.0"));
        assertEquals(503, dup.status);
        assertTrue(dup.json.toString().contains("duplicated"));
        assertEquals(apps, (long) Q.New(BuildApplicationVO.class).count());
    }

    @Test
    public void addBuildAppFromARawPackageOnAnImageStore() throws IOException {
        String store = imageStore();
        ImageStoreBackupStorageVO vo = dbf().findByUuid(store, ImageStoreBackupStorageVO.class);
        vo.setHostname("127.0.0.1");
        dbf().update(vo);
        String appId = Platform.getUuid();
        // With only a url and no hostname or backupStorageUuid, the request is refused with 400.
        assertEquals(400, Host.call("POST", "/appcenter/buildapp/add", "{\"params\": {\"url\": \"/app\"}}").status);
        Host.Reply r = Host.call("POST", "/appcenter/buildapp/add", String.format("{\"params\": {\"url\": \"%s\", "
                + "\"hostname\": \"127.0.0.1\"}}", appFolder(appId, "2.0")));
        assertEquals(r.json.toString(), 200, r.status);
        JsonObject inv = r.json.getAsJsonObject("inventory");
        assertEquals("Ready", inv.get("status").getAsString());
        assertEquals(appId, inv.get("appId").getAsString());
        assertEquals(TEMPLATE, inv.get("templateContent").getAsString());
        String app = inv.get("uuid").getAsString();
        ImageVO image = dbf().findByUuid(Q.New(BuildAppImageRefVO.class).eq(BuildAppImageRefVO_.buildAppUuid, app)
                .select(BuildAppImageRefVO_.imageUuid).findValue(), ImageVO.class);
        // The image lands under the store's url "/store", at rawapps/<build app uuid>/ followed by
        // the image's relative url.
        assertEquals("/store/rawapps/" + app + "/images/tiny.qcow2", image.getUrl());
        // Exactly one clean-unzip agent call names the new build app.
        assertEquals(1, agentCalls(LocalStorageBuildSystemBase.CLEAN_UNZIP_BUILDAPP, app));

        // The same store, now marked Disconnected and chosen by uuid, gets 503.
        vo.setStatus(BackupStorageStatus.Disconnected);
        dbf().update(vo);
        Host.Reply down = Host.call("POST", "/appcenter/buildapp/add", String.format("{\"params\": {\"url\": \"%s\", "
                + "\"backupStorageUuid\": \"%s\"}}", appFolder(Platform.getUuid(), "2.0"), store));
        assertEquals(503, down.status);
    }

    @Test
    public void updateAndDeleteABuildApp() throws IOException {
        String bsUuid = addBuildSystem("127.0.0.1");
        String app = newBuildApp(bsUuid);
        // Only the version is changed; the name read from the package description stays.
        Host.Reply r = action("/appcenter/buildapp/" + app, "updateBuildApp", "{\"version\": \"1.0.1\"}");
        assertEquals("1.0.1", r.json.getAsJsonObject("inventory").get("version").getAsString());
        assertEquals("tiny linux", r.json.getAsJsonObject("inventory").get("name").getAsString());

        String image = Q.New(BuildAppImageRefVO.class).eq(BuildAppImageRefVO_.buildAppUuid, app)
                .select(BuildAppImageRefVO_.imageUuid).findValue();
        // The app is exported first so that deleting it also has an export history row to remove.
        assertEquals(200, action("/appcenter/buildapp/" + app, "exportBuildApp", "{}").status);
        assertEquals(200, Host.call("DELETE", "/appcenter/buildapp/" + app, null).status);
        // Deleting removes the build app, its image, its export history, its image refs and its
        // publication, and calls deleteapp on the agent exactly once.
        assertNull(dbf().findByUuid(app, BuildApplicationVO.class));
        assertNull(dbf().findByUuid(image, ImageVO.class));
        assertEquals(0, Host.call("GET", "/appcenter/exportapp?q=buildAppUuid=" + app, null).json.getAsJsonArray("inventories").size());
        assertFalse(Q.New(BuildAppImageRefVO.class).eq(BuildAppImageRefVO_.buildAppUuid, app).isExists());
        assertNull(dbf().findByUuid(app, BuildAppPublicationVO.class));
        assertEquals(1, agentCalls("/appcenter/buildsystem/deleteapp", app));

        String imageless = newBuildApp(bsUuid);
        // Removes the image refs by hand: a build app with no images still deletes with 200 and
        // still makes one deleteapp call.
        SQL.New(BuildAppImageRefVO.class).eq(BuildAppImageRefVO_.buildAppUuid, imageless).delete();
        assertEquals(200, Host.call("DELETE", "/appcenter/buildapp/" + imageless, null).status);
        assertEquals(1, agentCalls("/appcenter/buildsystem/deleteapp", imageless));
    }

    @Test
    public void deleteABuildSystemDeletesItsBuildAppsThroughTheCascade() throws IOException {
        String bsUuid = addBuildSystem("127.0.0.1");
        String app = newBuildApp(bsUuid);
        AppBuildSystemZoneRefVO zoneRef = new AppBuildSystemZoneRefVO();
        zoneRef.setBuildSystemUuid(bsUuid);
        // A zone ref whose zone uuid has no ZoneVO row is enough for the cascade to have a ref to
        // remove.
        zoneRef.setZoneUuid(Platform.getUuid());
        Host.persist(zoneRef);
        assertEquals(200, Host.call("DELETE", "/appcenter/buildsystem/" + bsUuid, null).status);
        assertNull(bs(bsUuid));
        assertFalse(Q.New(AppBuildSystemZoneRefVO.class).eq(AppBuildSystemZoneRefVO_.buildSystemUuid, bsUuid).isExists());
        assertNull(dbf().findByUuid(app, BuildApplicationVO.class));

        AppBuildSystemVO far = unreachableBuildSystem();
        BuildApplicationVO farApp = new BuildApplicationVO();
        farApp.setUuid(Platform.getUuid());
        farApp.setBuildSystemUuid(far.getUuid());
        farApp.setStatus(BuildApplicationStatus.Ready);
        Host.persist(farApp);
        ImageVO image = new ImageVO();
        image.setUuid(Platform.getUuid());
        Host.persist(image);
        BuildAppImageRefVO ref = new BuildAppImageRefVO();
        ref.setBuildAppUuid(farApp.getUuid());
        ref.setImageUuid(image.getUuid());
        Host.persist(ref);
        Host.Reply r = Host.call("DELETE", "/appcenter/buildsystem/" + far.getUuid(), null);
        assertEquals(503, r.status);
        assertEquals("DELETE_RESOURCE_ERROR", r.json.getAsJsonObject("error").get("code").getAsString());
        assertNotNull(bs(far.getUuid()));
        assertNotNull(dbf().findByUuid(farApp.getUuid(), BuildApplicationVO.class));
    }

    @Test
    public void exportRecordsThePackageAndDeleteHistoryRemovesIt() throws IOException {
        String bsUuid = addBuildSystem("127.0.0.1");
        String app = newBuildApp(bsUuid);
        Host.Reply r = action("/appcenter/buildapp/" + app, "exportBuildApp", "{}");
        assertEquals(r.json.toString(), 200, r.status);
        JsonObject inv = r.json.getAsJsonObject("inventory");
        assertEquals("Exported", inv.get("status").getAsString());
        // The package path lies under the build system's url, in exports/<app uuid>/.
        assertTrue(inv.get("path").getAsString().startsWith(bs(bsUuid).getUrl() + "/exports/" + app + "/"));
        assertEquals("3de8b4abb175316f9081429172dcbbbb", inv.get("md5Sum").getAsString());
        assertEquals(1073741824L, inv.get("size").getAsLong());

        // While one export history row exists for the app, a second export is refused with 400.
        assertEquals(400, action("/appcenter/buildapp/" + app, "exportBuildApp", "{}").status);
        Host.Reply q = Host.call("GET", "/appcenter/exportapp?q=buildAppUuid=" + app, null);
        assertEquals(1, q.json.getAsJsonArray("inventories").size());

        long id = inv.get("id").getAsLong();
        // An exportId with no matching row (id + 1000) is refused with 400. The real id deletes
        // the row and makes one deleteexportapp agent call.
        assertEquals(400, Host.call("DELETE", "/buildapp/exports/" + app + "?exportId=" + (id + 1000), null).status);
        assertEquals(200, Host.call("DELETE", "/buildapp/exports/" + app + "?exportId=" + id, null).status);
        assertFalse(Q.New(BuildAppExportHistoryVO.class).eq(BuildAppExportHistoryVO_.buildAppUuid, app).isExists());
        assertEquals(1, agentCalls("/appcenter/buildsystem/deleteexportapp", app));
    }

    @Test
    public void aFailedExportLeavesNoHistory() {
        // A Ready app on the unreachable build system, given only the minimal metadata the export
        // reads here.
        AppBuildSystemVO far = unreachableBuildSystem();
        BuildApplicationVO app = new BuildApplicationVO();
        app.setUuid(Platform.getUuid());
        app.setBuildSystemUuid(far.getUuid());
        app.setStatus(BuildApplicationStatus.Ready);
        app.setAppMetaData("{\"appId\": \"far\"}");
        Host.persist(app);
        Host.Reply r = action("/appcenter/buildapp/" + app.getUuid(), "exportBuildApp", "{}");
        assertEquals(503, r.status);
        // The 503 export leaves no BuildAppExportHistoryVO row for the app.
        assertFalse(Q.New(BuildAppExportHistoryVO.class).eq(BuildAppExportHistoryVO_.buildAppUuid, app.getUuid()).isExists());
    }

    @Test
    public void queryBuildSystemsAndBuildApps() throws IOException {
        String bsUuid = addBuildSystem("127.0.0.1");
        String app = newBuildApp(bsUuid);
        Host.Reply r = Host.call("GET", "/appcenter/buildsystem?q=uuid=" + bsUuid, null);
        assertEquals("Connected", r.json.getAsJsonArray("inventories").get(0).getAsJsonObject().get("status").getAsString());
        r = Host.call("GET", "/appcenter/buildapp/" + app, null);
        assertEquals(bsUuid, r.json.getAsJsonArray("inventories").get(0).getAsJsonObject().get("buildSystemUuid").getAsString());
        // The two q filters combine, so only the one Ready app of this build system is returned.
        r = Host.call("GET", "/appcenter/buildapp?q=buildSystemUuid=" + bsUuid + "&q=status=Ready", null);
        assertEquals(1, r.json.getAsJsonArray("inventories").size());
    }

    @Test
    public void checkParametersTurnsImageDefaultsIntoImageUuids() throws IOException {
        String app = newBuildApp(addBuildSystem("127.0.0.1"));
        String image = Q.New(BuildAppImageRefVO.class).eq(BuildAppImageRefVO_.buildAppUuid, app)
                .select(BuildAppImageRefVO_.imageUuid).findValue();
        Host.Reply r = Host.call("POST", "/appcenter/buildapp/check", String.format("{\"params\": {\"uuid\": \"%s\"}}", app));
        assertEquals(r.json.toString(), 200, r.status);
        // Only the template's two PreParameters are returned; the Name Parameter is not.
        JsonArray params = r.json.getAsJsonArray("parameters");
        assertEquals(2, params.size());
        JsonObject first = params.get(0).getAsJsonObject();
        assertEquals("Image", first.get("paramName").getAsString());
        assertEquals("Image", first.get("resourceType").getAsString());
        // The Image default tiny.qcow2 is replaced by the uuid of the image the build app
        // registered. Count keeps its default, returned as the string "2".
        assertEquals(image, first.get("defaultValue").getAsString());
        assertEquals("root image", first.get("description").getAsString());
        assertEquals("2", params.get(1).getAsJsonObject().get("defaultValue").getAsString());

        BuildApplicationVO vo = dbf().findByUuid(app, BuildApplicationVO.class);
        // With the template pointing at an image name the build app never registered, the check
        // fails with 503 and names that image.
        vo.setTemplateContent(vo.getTemplateContent().replace("tiny.qcow2", "other.qcow2"));
        dbf().update(vo);
        r = Host.call("POST", "/appcenter/buildapp/check", String.format("{\"params\": {\"uuid\": \"%s\"}}", app));
        assertEquals(503, r.status);
        assertTrue(r.json.toString().contains("other.qcow2"));
    }
}
