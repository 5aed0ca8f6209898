/*
 * Sends build-system work to a remote agent as JSON posts over HTTP and answers bus messages with
 * the outcome. handleMessage screens BuildAppMessage requests against the build system's and the
 * build app's status, then hands each message type to its own handler; unknown types go back to
 * the bus. The handlers build command objects and send them through httpCall, which targets
 * baseUrl, records any capacity figures the agent returns and converts the answer to the caller's
 * class. The instance shares self, pathMaker and baseUrl across calls. The AddBuildAppMsg handler
 * swaps pathMaker and baseUrl over to a backup storage host, and later calls on the same instance
 * keep using them.
 */
package org.fenlario.appcenter.buildsystem;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.springframework.beans.factory.annotation.Autowire;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Configurable;
import org.springframework.web.util.UriComponentsBuilder;
import org.fenlario.appcenter.AppCenterGlobalProperty;
import org.fenlario.appcenter.utils.AppCenterUtils;
import org.fenlario.core.cloudbus.CloudBus;
import org.fenlario.core.cloudbus.CloudBusCallBack;
import org.fenlario.core.db.DatabaseFacade;
import org.fenlario.core.db.Q;
import org.fenlario.core.workflow.FlowChainBuilder;
import org.fenlario.header.buildapp.AddBuildAppMsg;
import org.fenlario.header.buildapp.BuildAppDeleteMsg;
import org.fenlario.header.buildapp.BuildAppImageRefVO;
import org.fenlario.header.buildapp.BuildAppImageRefVO_;
import org.fenlario.header.buildapp.BuildAppMessage;
import org.fenlario.header.buildapp.BuildAppStruct;
import org.fenlario.header.buildapp.BuildApplicationInventory;
import org.fenlario.header.buildapp.BuildApplicationStatus;
import org.fenlario.header.buildapp.BuildApplicationVO;
import org.fenlario.header.buildapp.BuildApplicationVO_;
import org.fenlario.header.buildapp.CreateBuildAppMsg;
import org.fenlario.header.buildapp.CreateBuildApplicationReply;
import org.fenlario.header.buildapp.CreateImageStruct;
import org.fenlario.header.buildapp.DeleteBuildAppHistoryMsg;
import org.fenlario.header.buildapp.ExportBuildAppMsg;
import org.fenlario.header.buildapp.ExportBuildAppReply;
import org.fenlario.header.buildsystem.AppBuildSystem;
import org.fenlario.header.buildsystem.AppBuildSystemState;
import org.fenlario.header.buildsystem.AppBuildSystemStatus;
import org.fenlario.header.buildsystem.AppBuildSystemVO;
import org.fenlario.header.buildsystem.BuildSystemDeleteMsg;
import org.fenlario.header.buildsystem.ConnectAppBuildSystemMsg;
import org.fenlario.header.buildsystem.ConnectAppBuildSystemReply;
import org.fenlario.header.buildsystem.PingAppBuildSystemMsg;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.AsyncSafe;
import org.fenlario.header.core.Completion;
import org.fenlario.header.core.ReturnValueCompletion;
import org.fenlario.header.core.workflow.FlowChain;
import org.fenlario.header.core.workflow.FlowDoneHandler;
import org.fenlario.header.core.workflow.FlowErrorHandler;
import org.fenlario.header.errorcode.ErrorCode;
import org.fenlario.header.errorcode.OperationFailureException;
import org.fenlario.header.image.ImageInventory;
import org.fenlario.header.log.LogSafe;
import org.fenlario.header.message.Message;
import org.fenlario.header.message.MessageReply;
import org.fenlario.header.rest.JsonAsyncRESTCallback;
import org.fenlario.header.rest.RESTFacade;
import org.fenlario.image.ImageSystemTags;
import org.fenlario.storage.backup.imagestore.ImageStoreBackupStorageInventory;
import org.fenlario.storage.backup.imagestore.ImageStoreBackupStorageVO;
import org.fenlario.tag.SystemTagCreator;
import org.fenlario.utils.CollectionDSL;
import org.fenlario.utils.Utils;
import org.fenlario.utils.gson.JSONObjectUtil;
import org.fenlario.utils.logging.CLogger;
import org.fenlario.utils.path.PathUtil;

import static org.fenlario.core.Platform.operr;

/**
 * A local storage build system
 */
@Configurable(preConstruction = true, autowire = Autowire.BY_TYPE)
public class LocalStorageBuildSystemBase implements AppBuildSystem {
    final static CLogger logger = Utils.getLogger(LocalStorageBuildSystemBase.class);
    @Autowired
    CloudBus bus;
    @Autowired
    DatabaseFacade dbf;
    @Autowired
    private RESTFacade restf;
    @Autowired
    protected AppBuildSystemPingTracker tracker;

    /**
     * The persisted record this instance acts for. It is null after the no-argument constructor;
     * the status check and capacity updates then do nothing, and log lines fall back to baseUrl.
     */
    AppBuildSystemVO self;
    /**
     * Rooted at the record's url, a storage location on the agent and not its hostname. The
     * AddBuildAppMsg handler replaces it with one rooted at the backup storage url.
     */
    LocalStorageBuildSystemPathMaker pathMaker;
    /**
     * Only scheme, host and agent port, with no path; buildUrl appends each endpoint to it. The
     * AddBuildAppMsg handler overwrites it.
     */
    private String baseUrl;

    /**
     * Endpoint paths relative to baseUrl, always passed through buildUrl before posting.
     */
    public static final String ECHO_BUILDSYSTEM_PATH = "/appcenter/buildsystem/echo";
    public static final String PING_BUILDSYSTEM_PATH = "/appcenter/buildsystem/ping";
    public static final String CONNECT_BUILDSYSTEM_PATH = "/appcenter/buildsystem/connect";
    public static final String CHECK_BUILDSYSTEM_PATH = "/appcenter/buildsystem/checkpath";
    public static final String CREATE_APPLICATION_PATH = "/appcenter/buildsystem/createapp";
    public static final String DELETE_APPLICATION_PATH = "/appcenter/buildsystem/deleteapp";
    public static final String DELETE_EXPORT_APPLICATION_PATH = "/appcenter/buildsystem/deleteexportapp";
    public static final String EXPORT_APPLICATION_PATH = "/appcenter/buildsystem/exportapp";
    public static final String UNZIP_BUILDAPP = "/appcenter/rawapp/unzip";
    public static final String DOWNLOAD_BUILDAPP = "/appcenter/rawapp/download";
    public static final String DELETE_DOWNLOAD_BUILDAPP = "/appcenter/rawapp/deletedownload";
    public static final String CLEAN_UNZIP_BUILDAPP = "/appcenter/rawapp/cleanunzip";

    /**
     * Leaves self, pathMaker and baseUrl unset; baseUrl must be given a value before httpCall,
     * since buildUrl starts from it.
     */
    public LocalStorageBuildSystemBase() {
    }

    public LocalStorageBuildSystemBase(AppBuildSystemVO vo) {
        this.self = vo;

        // The agent is reached on the hostname at the shared agent port property, whatever the
        // record's url holds.
        UriComponentsBuilder ub = UriComponentsBuilder.newInstance();
        ub.scheme("http");
        ub.host(vo.getHostname());
        ub.port(AppCenterGlobalProperty.BUILD_SYSTEM_AGENT_PORT);
        baseUrl = ub.build().toUriString();

        pathMaker = new LocalStorageBuildSystemPathMaker(vo.getUrl());
    }

    private void updateSelf() {
        // self is replaced by the refreshed copy, so later reads see the stored values and not the
        // stale object.
        self = dbf.updateAndRefresh(self);
    }

    /**
     * Lets only the Connected status through, so Connecting and disconnected systems reject
     * build-app work with an OperationFailureException; a null self skips the check.
     */
    private void checkBuildSystemStatus() {
        if(self == null)
            return ;

        if (AppBuildSystemStatus.Connected != self.getStatus()) {
            throw new OperationFailureException(operr("unable to do the operation because the build system is in status of %s", self.getStatus()));
        }
    }

    private BuildApplicationInventory getBuildApp(String appUuid) {
        BuildApplicationVO avo = dbf.findByUuid(appUuid, BuildApplicationVO.class);
        return avo == null ? null : BuildApplicationInventory.valueOf(avo);
    }

    /**
     * Skipped when the message names no build app or allows every status (an empty set). Otherwise
     * the app must exist and its stored status string, mapped through the enum's valueOf, must be
     * in the allowed set.
     */
    private void checkBuildAppStatus(BuildAppMessage msg) {
        if (msg.getBuildAppUuid() == null || msg.allowedStatus().isEmpty()) {
            return;
        }
        BuildApplicationInventory buildapp = getBuildApp(msg.getBuildAppUuid());
        if (buildapp == null) {
            throw new OperationFailureException(operr("cannot find the build app by uuid[%s]", msg.getBuildAppUuid()));
        }
        BuildApplicationStatus status = BuildApplicationStatus.valueOf(buildapp.getStatus());
        if (!msg.allowedStatus().contains(status)) {
            throw new OperationFailureException(operr("build app is in %s status, which can not support the current operation.", status.toString()));
        }
    }

    final String buildUrl(String subPath) {
        UriComponentsBuilder ub = UriComponentsBuilder.fromHttpUrl(baseUrl);
        ub.path(subPath);
        return ub.build().toUriString();
    }

    @AsyncSafe
    public <T> void httpCall(String path, Object cmd, Class<T> retClass, ReturnValueCompletion<T> completion) {
        // A null unit makes the full overload post without a timeout of its own, so the 0 is never
        // used.
        httpCall(path, cmd, retClass, completion, null, 0);
    }

    @AsyncSafe
    public <T> void httpCall(String path, Object cmd, Class<T> retClass, ReturnValueCompletion<T> completion, TimeUnit unit, long timeout) {
        JsonAsyncRESTCallback<LocalStorageBuildSystemCommands.AgentResponse> callback = new JsonAsyncRESTCallback<LocalStorageBuildSystemCommands.AgentResponse>(completion) {
            // The answer is read as the caller's response class (each extends AgentResponse), so the
            // fields of its own survive the conversion below.
            @Override
            @SuppressWarnings("unchecked")
            public Class<LocalStorageBuildSystemCommands.AgentResponse> getReturnClass() {
                return retClass != null && LocalStorageBuildSystemCommands.AgentResponse.class.isAssignableFrom(retClass)
                        ? (Class<LocalStorageBuildSystemCommands.AgentResponse>) retClass : LocalStorageBuildSystemCommands.AgentResponse.class;
            }

            @Override
            public void fail(ErrorCode err) {
                completion.fail(err);
            }

            @Override
            public void success(LocalStorageBuildSystemCommands.AgentResponse ret) {
                if(ret == null){
                    completion.success(null);
                    return;
                }

                // Capacity is recorded before the success check, so even a failed answer that
                // carries capacity updates the record. updateCapacity also needs both values, so
                // an answer with only one of them changes nothing.
                if(ret.totalCapacity != null || ret.availableCapacity != null){
                    updateCapacity(ret);
                }

                // Without a backing record (the no-argument form) the call is named by its base url.
                if(!ret.isSuccess()) {
                    completion.fail(operr("build system failed to execute REST call %s on %s: %s", path, self == null ? baseUrl : self.getUrl(), ret.getError()));
                    return;
                }

                logger.debug(String.format("successfully executed REST call %s on build system[uuid:%s, url:%s]",
                        path, self == null ? null : self.getUuid(), self == null ? baseUrl : self.getUrl()));

                // A null retClass means the caller only wants to know that the call succeeded.
                if(retClass == null){
                    completion.success(null);
                    return;
                }

                // The parsed answer is turned into an instance of retClass, which is what the
                // completion's type parameter promises.
                completion.success(JSONObjectUtil.rehashObject(ret, retClass));
            }
        };

        // The timeout overload is used only when a unit is given; otherwise the facade's own
        // default applies.
        if(unit == null) {
            restf.asyncJsonPost(buildUrl(path), cmd, callback);
        } else {
            restf.asyncJsonPost(buildUrl(path), cmd, callback, unit, timeout);
        }
    }

    /**
     * Writes to the database only when a value changed. Example: the stored values are available
     * 100 and total 500, and the agent reports 80 and 500; the available values differ, so both
     * fields are set and updateSelf persists them. A report of 100 and 500 causes no write.
     */
    protected void updateCapacity(LocalStorageBuildSystemCommands.AgentResponse rsp){
        if(self == null)
            return ;

        if(rsp.totalCapacity == null || rsp.availableCapacity == null)
            return ;

        // A stored null is never equal to a reported value, so the first report always gets
        // written.
        if(!rsp.availableCapacity.equals(self.getAvailableCapacity()) || !rsp.totalCapacity.equals(self.getTotalCapacity())){
            logger.debug(String.format("storage capacity of appcenter buildsystem [%s] has been changed, " +
                            "\navailableCapacity from %s to %s," +
                            "\ntotalCapacity from %s to %s",
                    self.getUuid(), self.getAvailableCapacity(), rsp.availableCapacity,
                    self.getTotalCapacity(), rsp.totalCapacity));
            self.setTotalCapacity(rsp.totalCapacity);
            self.setAvailableCapacity(rsp.availableCapacity);
            updateSelf();
        }
    }

    /**
     * handle build app system common operation message
     *
     * @param msg message
     */
    @Override
    public void handleMessage(Message msg) {
        // Both checks throw out of handleMessage before dispatch, so a rejected message reaches no
        // handler and this method sends it no reply.
        if (msg instanceof BuildAppMessage) {
            checkBuildSystemStatus();
            checkBuildAppStatus((BuildAppMessage) msg);
        }
        // Dispatch goes by the first matching type, so a message of more than one listed type
        // reaches only the earliest branch.
        if (msg instanceof ConnectAppBuildSystemMsg) {
            handle((ConnectAppBuildSystemMsg) msg);
        } else if (msg instanceof BuildSystemDeleteMsg) {
            handle((BuildSystemDeleteMsg) msg);
        } else if (msg instanceof CreateBuildAppMsg) {
            handle((CreateBuildAppMsg) msg);
        } else if (msg instanceof BuildAppDeleteMsg) {
            handle((BuildAppDeleteMsg) msg);
        } else if (msg instanceof DeleteBuildAppHistoryMsg) {
            handle((DeleteBuildAppHistoryMsg) msg);
        } else if (msg instanceof ExportBuildAppMsg) {
            handle((ExportBuildAppMsg) msg);
        } else if (msg instanceof PingAppBuildSystemMsg) {
            handle((PingAppBuildSystemMsg) msg);
        } else if (msg instanceof AddBuildAppMsg) {
            handle((AddBuildAppMsg) msg);
        } else {
            bus.dealWithUnknownMessage(msg);
        }
    }

    @LogSafe
    private void handle(PingAppBuildSystemMsg msg) {
        MessageReply reply = new MessageReply();
        // After the echo the agent is pinged, and its answer sets the status Connected or
        // DisConnected. A failed echo answers with its error and leaves the status as it is.
        restf.echo(buildUrl(ECHO_BUILDSYSTEM_PATH), new LocalStorageBuildSystemBase$2(this, msg, new AsyncBackup[0], msg, reply));
    }

    @LogSafe
    private void handle(ExportBuildAppMsg msg) {
        final ExportBuildAppReply reply = new ExportBuildAppReply();
        // Built from the message and self. The request's build system uuid comes from the message,
        // while the storage url comes from the record.
        LocalStorageBuildSystemCommands.AppExportCommand cmd = new LocalStorageBuildSystemCommands.AppExportCommand();
        cmd.uuid = msg.getBuildSystemUuid();
        // The export directory is derived from the app uuid under the path maker's root, so
        // exports of one app always land in the same place.
        cmd.exportDir = pathMaker.makeExportPath(msg.getAppUuid());
        cmd.url = self.getUrl();
        cmd.exportCtx = msg.getMetaCtx();
        cmd.appDir = msg.getInstallPath();
        // The reply carries the export path, md5sum and size of the agent's answer.
        httpCall(EXPORT_APPLICATION_PATH, cmd, LocalStorageBuildSystemCommands.AppExportRsp.class,
                new LocalStorageBuildSystemBase$3(this, msg, new AsyncBackup[0], reply, msg));
    }

    @LogSafe
    private void handle(DeleteBuildAppHistoryMsg msg) {
        final MessageReply reply = new MessageReply();
        LocalStorageBuildSystemCommands.DeleteAppExportCommand cmd = new LocalStorageBuildSystemCommands.DeleteAppExportCommand();
        // The uuid here comes from self, and the path is from the two-argument form of
        // makeExportPath.
        cmd.uuid = self.getUuid();
        cmd.url = self.getUrl();
        cmd.exportPath = pathMaker.makeExportPath(msg.getAppUuid(), false);
        // Success sends the empty reply; failure puts the agent or transport error on the same
        // reply. Either way the message gets exactly one answer.
        httpCall(DELETE_EXPORT_APPLICATION_PATH, cmd, LocalStorageBuildSystemCommands.AgentResponse.class, new ReturnValueCompletion<LocalStorageBuildSystemCommands.AgentResponse>(msg) {
            @Override
            public void success(LocalStorageBuildSystemCommands.AgentResponse ret) {
                logger.debug(String.format("successfully delete exported buildapp [uuid : %s] to [uuid:%s, url:%s]",
                        msg.getAppUuid(), self.getUuid(), self.getUrl()));
                bus.reply(msg, reply);
            }

            @Override
            public void fail(ErrorCode errorCode) {
                reply.setError(errorCode);
                bus.reply(msg, reply);
            }
        });
    }

    /**
     * A null context yields an empty, mutable list rather than null, so callers can iterate it
     * directly.
     */
    final List<CreateImageStruct> buildImage(String ctx, final String dstDir) {
        if (ctx == null) {
            return new ArrayList<CreateImageStruct>();
        }

        // The context is a JSON array of image descriptions. Each url in it is relative and is
        // joined onto dstDir below, so the result points at the unpacked app directory.
        List<CreateImageStruct> images = JSONObjectUtil.toCollection(ctx, ArrayList.class, CreateImageStruct.class);
        images.forEach(imageStruct -> {
            imageStruct.setUrl(PathUtil.join(dstDir, imageStruct.getUrl()));
        });
        return images;
    }

    /**
     * The reference row is persisted first, then the image gets a tag that carries the build app
     * uuid, then AppCenterUtils attaches its tag. Deleting a build app later finds its images
     * through these reference rows.
     */
    final void addImageToRef(ImageInventory image, String buildAppUuid, String backupStorageUuid, String localName) {
        BuildAppImageRefVO ref = new BuildAppImageRefVO();
        ref.setImageUuid(image.getUuid());
        ref.setBuildAppUuid(buildAppUuid);
        ref.setImageName(localName);
        ref.setBackupStorageUuid(backupStorageUuid);
        dbf.persistAndRefresh(ref);

        SystemTagCreator creator = ImageSystemTags.APPCENTER_BUILD.newSystemTagCreator(image.getUuid());
        creator.setTagByTokens(CollectionDSL.map(CollectionDSL.e(ImageSystemTags.APPCENTER_BUILD_TOKEN, buildAppUuid)));
        creator.inherent = true;
        creator.create();

        AppCenterUtils.attachSystemTag(image.getUuid());
    }

    final void validateBuildAppMeta(BuildAppStruct struct){

    }

    @LogSafe
    private void handle(CreateBuildAppMsg msg) {
        final CreateBuildApplicationReply sreply = new CreateBuildApplicationReply();

        // The administrative state is a separate field from the connection status screened in
        // handleMessage. A Disabled system is refused here with an error reply before any flow
        // starts.
        if(AppBuildSystemState.Disabled == self.getState()){
            sreply.setError(operr("build application is disabled because build system is in 'Disabled' state"));
            bus.reply(msg, sreply);
            return;
        }

        // One flow step does the whole creation and sends sreply itself. The chain name carries
        // the app uuid so its logs can be told apart.
        FlowChain chain = FlowChainBuilder.newShareFlowChain();
        chain.setName(String.format("create-build-application-%s", msg.getApp().getUuid()));
        chain.then(new LocalStorageBuildSystemBase$5(this, msg, sreply)).start();
    }

    @LogSafe
    private void handle(BuildAppDeleteMsg msg) {
        final MessageReply reply = new MessageReply();
        // Collects the image uuids this build app registered through addImageToRef; these are what
        // DeleteImagesFlow removes.
        List<String> images = Q.New(BuildAppImageRefVO.class)
                .select(BuildAppImageRefVO_.imageUuid).eq(BuildAppImageRefVO_.buildAppUuid, msg.getAppUuid()).listValues();
        // Images are deleted before the exported app. The done handler replies with success and
        // the error handler with the flow's error. With no image references only the exported app
        // deletion runs.
        FlowChain chain = FlowChainBuilder.newSimpleFlowChain();
        chain.setName("delete build app");
        if (!images.isEmpty()) {
            chain.then(new DeleteImagesFlow(this, images));
        }
        chain.then(new DeleteLocalDataFlow(this, msg)).
                done(new FlowDoneHandler(msg) {
                    @Override
                    public void handle(Map data) {
                        bus.reply(msg, reply);
                    }
                }).error(new FlowErrorHandler(msg) {
            @Override
            public void handle(ErrorCode errCode, Map data) {
                reply.setError(errCode);
                bus.reply(msg, reply);
            }
        }).start();
    }

    @LogSafe
    private void handle(BuildSystemDeleteMsg msg) {
        MessageReply reply = new MessageReply();
        // Only the database record is removed and the reply is always a success; the agent is not
        // contacted.
        dbf.remove(self);
        bus.reply(msg, reply);
    }

    @LogSafe
    private void handle(ConnectAppBuildSystemMsg msg) {
        ConnectAppBuildSystemReply reply = new ConnectAppBuildSystemReply();
        // After the echo the agent is sent the connect command; on success the build system is
        // tracked. The reply carries no extra data.
        restf.echo(buildUrl(ECHO_BUILDSYSTEM_PATH), new LocalStorageBuildSystemBase$10(this, msg, new AsyncBackup[0], msg, reply));
    }

    /**
     * Marks the build system Connecting and connects it again through ConnectAppBuildSystemMsg.
     * On success it is Connected; on failure the status stays Connecting and the error is passed
     * on.
     */
    @Override
    public void reconnect(Completion completion) {
        // Connecting is persisted before the message is sent, so readers of the record see the
        // reconnect in progress.
        self.setStatus(AppBuildSystemStatus.Connecting);
        updateSelf();

        ConnectAppBuildSystemMsg cmsg = new ConnectAppBuildSystemMsg();
        cmsg.setUuid(self.getUuid());
        // Routes the message to the build system service instance that owns this record's uuid,
        // which then runs the connect handler.
        bus.makeTargetServiceIdByResourceUuid(cmsg, AppBuildSystemConstant.SERVICE_ID, cmsg.getBuildSystemUuid());
        bus.send(cmsg, new CloudBusCallBack(completion) {
            @Override
            public void run(MessageReply reply) {
                if (!reply.isSuccess()) {
                    completion.fail(reply.getError());
                    return;
                }

                // The record is reloaded rather than reusing self, so fields stored during the
                // connect, such as capacity, are not overwritten by stale values when the status
                // is saved.
                AppBuildSystemVO vo = dbf.reload(self);
                vo.setStatus(AppBuildSystemStatus.Connected);
                self = dbf.updateAndRefresh(vo);
                completion.success();
            }
        });
    }

    /**
     * Built the same way as the constructor's base URL, with the image store's hostname and the
     * same agent port property. Overwriting baseUrl sends every later httpCall on this instance to
     * that host.
     */
    private void buildImageStoreBaseUrl(ImageStoreBackupStorageInventory imageStore) {
        UriComponentsBuilder ub = UriComponentsBuilder.newInstance();
        ub.scheme("http");
        ub.host(imageStore.getHostname());
        ub.port(AppCenterGlobalProperty.BUILD_SYSTEM_AGENT_PORT);
        baseUrl = ub.build().toUriString();
    }

    @LogSafe
    private void handle(AddBuildAppMsg msg) {
        MessageReply sreply = new MessageReply();
        FlowChain chain = FlowChainBuilder.newShareFlowChain();
        chain.setName(String.format("create-build-app-%s-from-build-app-path-%s", msg.getBuildAppUuid(), msg.getUrl()));
        // pathMaker and baseUrl are switched to the backup storage before the chain starts, so
        // every call made by the flow step goes to that storage's host and paths.
        ImageStoreBackupStorageVO backupStorage = dbf.findByUuid(msg.getBackupStorageUuid(), ImageStoreBackupStorageVO.class);
        pathMaker = new LocalStorageBuildSystemPathMaker(backupStorage.getUrl());
        buildImageStoreBaseUrl(ImageStoreBackupStorageInventory.valueOf(backupStorage));
        chain.then(new LocalStorageBuildSystemBase$11(this, msg, sreply)).start();
    }

    /**
     * True only when a record matches both appId and version; the same appId with another version
     * does not count.
     */
    final boolean checkIfAppIdExisted(String appId, String version) {
        return Q.New(BuildApplicationVO.class).eq(BuildApplicationVO_.appId, appId)
                .eq(BuildApplicationVO_.version, version).isExists();
    }
}
