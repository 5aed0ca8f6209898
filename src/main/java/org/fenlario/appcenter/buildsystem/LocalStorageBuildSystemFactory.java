/*
 * Serves the local-storage build system by handing out LocalStorageBuildSystemBase instances and
 * carrying out its operations in one of three ways: starting flow chains, delegating to
 * AppBuildSystemImpl, or sending messages to AppBuildSystemConstant.SERVICE_ID. Those messages are
 * routed by the app's uuid, and their replies decide what is written to or removed from the
 * database. App deletion instead goes through CascadeFacade actions run in a fixed order. The four
 * injected collaborators are the only state the operations share; no method keeps state of its own
 * between calls.
 */
package org.fenlario.appcenter.buildsystem;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.fenlario.core.Platform;
import org.fenlario.core.cascade.CascadeConstant;
import org.fenlario.core.cascade.CascadeFacade;
import org.fenlario.core.cloudbus.CloudBus;
import org.fenlario.core.cloudbus.CloudBusCallBack;
import org.fenlario.core.db.DatabaseFacade;
import org.fenlario.core.workflow.FlowChainBuilder;
import org.fenlario.header.buildapp.APIAddBuildAppMsg;
import org.fenlario.header.buildapp.APICreateBuildAppMsg;
import org.fenlario.header.buildapp.BuildAppExportHistoryInventory;
import org.fenlario.header.buildapp.BuildAppExportHistoryVO;
import org.fenlario.header.buildapp.BuildAppExportStatus;
import org.fenlario.header.buildapp.BuildApplicationInventory;
import org.fenlario.header.buildapp.BuildApplicationStatus;
import org.fenlario.header.buildapp.BuildApplicationVO;
import org.fenlario.header.buildapp.DeleteBuildAppHistoryMsg;
import org.fenlario.header.buildapp.ExportBuildAppMsg;
import org.fenlario.header.buildapp.ExportBuildAppReply;
import org.fenlario.header.buildsystem.APIAddAppBuildSystemMsg;
import org.fenlario.header.buildsystem.AppBuildStorageType;
import org.fenlario.header.buildsystem.AppBuildSystem;
import org.fenlario.header.buildsystem.AppBuildSystemInventory;
import org.fenlario.header.buildsystem.AppBuildSystemVO;
import org.fenlario.header.buildsystem.BuildSystemFactory;
import org.fenlario.header.core.Completion;
import org.fenlario.header.core.NopeCompletion;
import org.fenlario.header.core.ReturnValueCompletion;
import org.fenlario.header.core.workflow.FlowDoneHandler;
import org.fenlario.header.core.workflow.FlowErrorHandler;
import org.fenlario.header.core.workflow.FlowTrigger;
import org.fenlario.header.core.workflow.NoRollbackFlow;
import org.fenlario.header.errorcode.ErrorCode;
import org.fenlario.header.errorcode.SysErrors;
import org.fenlario.header.message.MessageReply;

/**
 * Binds AppBuildStorageType.localStorage to LocalStorageBuildSystemBase. The no-argument form
 * builds an instance without an AppBuildSystemVO. The operations run the service's flows: adding
 * a build system (AddAppBuildSystemFlow), creating and adding build apps (the share flows of
 * AppBuildSystemImpl), and deleting build apps, exporting them and deleting their exports as the
 * service's queued tasks for them do.
 */
public class LocalStorageBuildSystemFactory implements BuildSystemFactory {
    @Autowired
    private AppBuildSystemImpl impl;
    @Autowired
    private CloudBus bus;
    @Autowired
    private DatabaseFacade dbf;
    @Autowired
    private CascadeFacade casf;

    @Override
    public AppBuildSystem getAppBuildSystem() {
        // The result has no AppBuildSystemVO behind it, unlike the overload below.
        return new LocalStorageBuildSystemBase();
    }

    @Override
    public AppBuildSystem getAppBuildSystem(AppBuildSystemVO vo) {
        return new LocalStorageBuildSystemBase(vo);
    }

    @Override
    public AppBuildStorageType getBuildStorageType() {
        return AppBuildStorageType.localStorage;
    }

    @Override
    public void addBuildSystem(APIAddAppBuildSystemMsg msg, ReturnValueCompletion<AppBuildSystemInventory> completion) {
        // The chain is named after the requested build system, e.g. a name "dev" gives
        // "add-app-buildsystem-dev". AddAppBuildSystemFlow receives the completion, so it reports
        // the result.
        FlowChainBuilder.newShareFlowChain().setName(String.format("add-app-buildsystem-%s", msg.getName()))
                .then(new AddAppBuildSystemFlow(impl, completion, msg)).start();
    }

    /**
     * Has the build system delete the app's exported packages, then removes the records.
     */
    @Override
    public void deleteExportHistory(String buildSystemUuid, List<BuildAppExportHistoryVO> exports, Completion completion) {
        // The first record's app uuid routes the message and names the app, so exports must be
        // non-empty (get(0) throws otherwise) and should all belong to that app.
        String appUuid = exports.get(0).getBuildAppUuid();
        DeleteBuildAppHistoryMsg dmsg = new DeleteBuildAppHistoryMsg();
        dmsg.setAppUuid(appUuid);
        dmsg.setBuildSystemUuid(buildSystemUuid);
        // Targets the service instance chosen by the app uuid, so work for one app reaches the
        // same place.
        bus.makeTargetServiceIdByResourceUuid(dmsg, AppBuildSystemConstant.SERVICE_ID, appUuid);
        bus.send(dmsg, new CloudBusCallBack(completion) {
            @Override
            public void run(MessageReply reply) {
                if (!reply.isSuccess()) {
                    completion.fail(reply.getError());
                    return;
                }
                // Records are removed only after a successful reply; on failure they stay and the
                // error is passed on unchanged.
                dbf.removeCollection(exports, BuildAppExportHistoryVO.class);
                completion.success();
            }
        });
    }

    @Override
    public void createBuildApp(APICreateBuildAppMsg msg, ReturnValueCompletion<BuildApplicationInventory> completion) {
        impl.createApplication(msg, completion);
    }

    /**
     * Marks the app Deleting and deletes it through its cascade (check, delete, then cleanup); a
     * failure is a DELETE_RESOURCE_ERROR caused by the cascade's error.
     */
    @Override
    public void deleteBuildApp(String buildAppUuid, Completion completion) {
        String issuer = BuildApplicationVO.class.getSimpleName();
        // The app must exist: a null result fails on the next line with a NullPointerException.
        BuildApplicationVO vo = dbf.findByUuid(buildAppUuid, BuildApplicationVO.class);
        vo.setStatus(BuildApplicationStatus.Deleting);
        // Saved and refreshed before the inventory is built, so every cascade sees the app in
        // status Deleting.
        vo = dbf.updateAndRefresh(vo);
        List<BuildApplicationInventory> ctx = BuildApplicationInventory.valueOf(Arrays.asList(vo));

        // The flows run in order: a failed check stops the chain before any delete is attempted.
        FlowChainBuilder.newSimpleFlowChain().setName(String.format("delete-buildapp-%s", buildAppUuid))
                .then(cascade(CascadeConstant.DELETION_CHECK_CODE, issuer, ctx))
                .then(cascade(CascadeConstant.DELETION_DELETE_CODE, issuer, ctx))
                .done(new FlowDoneHandler(completion) {
                    @Override
                    public void handle(Map data) {
                        // Cleanup is started but not awaited; its outcome goes to NopeCompletion,
                        // so success is reported even if cleanup later fails.
                        casf.asyncCascadeFull(CascadeConstant.DELETION_CLEANUP_CODE, issuer, ctx, new NopeCompletion());
                        completion.success();
                    }
                }).error(new FlowErrorHandler(completion) {
                    @Override
                    public void handle(ErrorCode errCode, Map data) {
                        // The cascade's error becomes the cause of the reported
                        // DELETE_RESOURCE_ERROR, and its details are kept.
                        completion.fail(Platform.err(SysErrors.DELETE_RESOURCE_ERROR, errCode, errCode.getDetails()));
                    }
                }).start();
    }

    /**
     * Wraps one cascade action as a flow step: success moves the chain to the next flow and
     * failure fails the chain. Nothing is undone on a later failure.
     */
    private NoRollbackFlow cascade(String actionCode, String issuer, List<BuildApplicationInventory> ctx) {
        return new NoRollbackFlow() {
            // Names the flow after its action code, so the check and delete steps differ by that
            // code.
            String __name__ = actionCode;

            @Override
            public void run(FlowTrigger trigger, Map data) {
                casf.asyncCascade(actionCode, issuer, ctx, new Completion(trigger) {
                    @Override
                    public void success() {
                        trigger.next();
                    }

                    @Override
                    public void fail(ErrorCode errorCode) {
                        trigger.fail(errorCode);
                    }
                });
            }
        };
    }

    /**
     * Records the export as Exporting, has the build system export the app, then records the
     * package's path, md5sum and size as Exported; a failed export removes the record.
     */
    @Override
    public void exportBuildApp(String buildAppUuid, String buildSystemUuid, ReturnValueCompletion<BuildAppExportHistoryInventory> completion) {
        BuildApplicationVO app = dbf.findByUuid(buildAppUuid, BuildApplicationVO.class);
        BuildAppExportHistoryVO vo = new BuildAppExportHistoryVO();
        vo.setBuildAppUuid(app.getUuid());
        vo.setName(app.getAppId());
        vo.setVersion(app.getVersion());
        vo.setStatus(BuildAppExportStatus.Exporting);
        // Empty path and md5sum and zero size are placeholders until the reply supplies the real
        // values.
        vo.setPath("");
        vo.setMd5Sum("");
        vo.setSize(0L);
        // Persisted before the message is sent, so an Exporting record with a generated id exists
        // while the export runs.
        BuildAppExportHistoryVO history = dbf.persistAndRefresh(vo);

        ExportBuildAppMsg dmsg = new ExportBuildAppMsg();
        dmsg.setAppUuid(buildAppUuid);
        dmsg.setBuildSystemUuid(buildSystemUuid);
        // The metadata context comes from the app's inventory, built by impl.
        dmsg.setMetaCtx(impl.makeExportMetaCtx(BuildApplicationInventory.valueOf(app)));
        dmsg.setInstallPath(app.getInstallPath());
        bus.makeTargetServiceIdByResourceUuid(dmsg, AppBuildSystemConstant.SERVICE_ID, buildAppUuid);
        bus.send(dmsg, new CloudBusCallBack(completion) {
            @Override
            public void run(MessageReply reply) {
                if (!reply.isSuccess()) {
                    // A failed export leaves no history record behind; only the reply's error is
                    // reported.
                    dbf.remove(history);
                    completion.fail(reply.getError());
                    return;
                }
                ExportBuildAppReply rly = reply.castReply();
                // Reloaded by id instead of reusing history, so the update applies to the row as
                // it is stored now.
                BuildAppExportHistoryVO exported = dbf.findById(history.getId(), BuildAppExportHistoryVO.class);
                exported.setPath(rly.getPath());
                exported.setMd5Sum(rly.getMd5sum());
                exported.setSize(rly.getSize());
                exported.setStatus(BuildAppExportStatus.Exported);
                // The refreshed row is what the inventory is built from, so the caller sees the
                // stored Exported values.
                exported = dbf.updateAndRefresh(exported);
                completion.success(BuildAppExportHistoryInventory.valueOf(exported));
            }
        });
    }

    @Override
    public void addBuildApp(APIAddBuildAppMsg msg, ReturnValueCompletion<BuildApplicationInventory> completion) {
        // The chain is named after the source url. Unlike createBuildApp, adding runs
        // AppBuildSystemImpl$13 inside a share flow chain, and that flow gets the completion.
        FlowChainBuilder.newShareFlowChain().setName(String.format("add-build-app-from-%s", msg.getUrl()))
                .then(new AppBuildSystemImpl$13(impl, completion, msg)).start();
    }
}
