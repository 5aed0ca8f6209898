/*
 * Accepts build-system and build-app requests from the message bus and runs each one through the
 * matching BuildSystemFactory. API messages are sorted by type: some run right away on the calling
 * thread, and most are queued on one of two serial chains, "app-buildsystem" or "build-app", where
 * each job publishes an event or sends a reply and then releases the chain. Local messages go to a
 * per-message AppBuildSystem, which is picked by the storage type of the build system the message
 * names. At start, the service deploys the build-system ansible module and loads the factories
 * from the plugin registry. As an image-store extension point, it can also push the build-system
 * agent onto a backup-storage host.
 */
package org.fenlario.appcenter.buildsystem;

import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.codec.binary.Base64;
import org.springframework.beans.factory.annotation.Autowired;
import org.fenlario.appcenter.AppCenterGlobalProperty;
import org.fenlario.cloudformation.template.CloudFormationDecoder;
import org.fenlario.cloudformation.template.decoder.ResourceDecoder;
import org.fenlario.cloudformation.template.struct.CfnResults;
import org.fenlario.core.CoreGlobalProperty;
import org.fenlario.core.Platform;
import org.fenlario.core.ansible.AnsibleFacade;
import org.fenlario.core.ansible.AnsibleGlobalProperty;
import org.fenlario.core.ansible.AnsibleRunner;
import org.fenlario.core.ansible.SshFileMd5Checker;
import org.fenlario.core.cascade.CascadeFacade;
import org.fenlario.core.cloudbus.CloudBus;
import org.fenlario.core.cloudbus.MessageSafe;
import org.fenlario.core.componentloader.PluginRegistry;
import org.fenlario.core.db.DatabaseFacade;
import org.fenlario.core.db.Q;
import org.fenlario.core.thread.ChainTask;
import org.fenlario.core.thread.SyncTaskChain;
import org.fenlario.core.thread.ThreadFacade;
import org.fenlario.core.workflow.FlowChainBuilder;
import org.fenlario.header.AbstractService;
import org.fenlario.header.buildapp.APIAddBuildAppEvent;
import org.fenlario.header.buildapp.APIAddBuildAppMsg;
import org.fenlario.header.buildapp.APICheckBuildAppParametersMsg;
import org.fenlario.header.buildapp.APICheckBuildAppParametersReply;
import org.fenlario.header.buildapp.APICreateBuildAppEvent;
import org.fenlario.header.buildapp.APICreateBuildAppMsg;
import org.fenlario.header.buildapp.APIDeleteBuildAppEvent;
import org.fenlario.header.buildapp.APIDeleteBuildAppExportHistoryEvent;
import org.fenlario.header.buildapp.APIDeleteBuildAppExportHistoryMsg;
import org.fenlario.header.buildapp.APIDeleteBuildAppMsg;
import org.fenlario.header.buildapp.APIExportBuildAppEvent;
import org.fenlario.header.buildapp.APIExportBuildAppMsg;
import org.fenlario.header.buildapp.APIUpdateBuildAppEvent;
import org.fenlario.header.buildapp.APIUpdateBuildAppMsg;
import org.fenlario.header.buildapp.BuildAppExportHistoryInventory;
import org.fenlario.header.buildapp.BuildAppExportHistoryVO;
import org.fenlario.header.buildapp.BuildAppExportHistoryVO_;
import org.fenlario.header.buildapp.BuildAppExportStatus;
import org.fenlario.header.buildapp.BuildAppImageRefVO;
import org.fenlario.header.buildapp.BuildAppImageRefVO_;
import org.fenlario.header.buildapp.BuildAppMessage;
import org.fenlario.header.buildapp.BuildAppStruct;
import org.fenlario.header.buildapp.BuildApplicationInventory;
import org.fenlario.header.buildapp.BuildApplicationStatus;
import org.fenlario.header.buildapp.BuildApplicationVO;
import org.fenlario.header.buildsystem.APIAddAppBuildSystemEvent;
import org.fenlario.header.buildsystem.APIAddAppBuildSystemMsg;
import org.fenlario.header.buildsystem.APIAttachAppBuildSystemToZoneEvent;
import org.fenlario.header.buildsystem.APIAttachAppBuildSystemToZoneMsg;
import org.fenlario.header.buildsystem.APIChangeAppBuildSystemStateEvent;
import org.fenlario.header.buildsystem.APIChangeAppBuildSystemStateMsg;
import org.fenlario.header.buildsystem.APIDeleteAppBuildSystemEvent;
import org.fenlario.header.buildsystem.APIDeleteAppBuildSystemMsg;
import org.fenlario.header.buildsystem.APIDetachAppBuildSystemToZoneEvent;
import org.fenlario.header.buildsystem.APIDetachAppBuildSystemToZoneMsg;
import org.fenlario.header.buildsystem.APIGetAppBuildSystemCapacityMsg;
import org.fenlario.header.buildsystem.APIGetAppBuildSystemCapacityReply;
import org.fenlario.header.buildsystem.APIReconnectAppBuildSystemEvent;
import org.fenlario.header.buildsystem.APIReconnectAppBuildSystemMsg;
import org.fenlario.header.buildsystem.APIUpdateAppBuildSystemEvent;
import org.fenlario.header.buildsystem.APIUpdateAppBuildSystemMsg;
import org.fenlario.header.buildsystem.AppBuildStorageType;
import org.fenlario.header.buildsystem.AppBuildSystem;
import org.fenlario.header.buildsystem.AppBuildSystemInventory;
import org.fenlario.header.buildsystem.AppBuildSystemMessage;
import org.fenlario.header.buildsystem.AppBuildSystemState;
import org.fenlario.header.buildsystem.AppBuildSystemVO;
import org.fenlario.header.buildsystem.AppBuildSystemZoneRefInventory;
import org.fenlario.header.buildsystem.AppBuildSystemZoneRefVO;
import org.fenlario.header.buildsystem.AppBuildSystemZoneRefVO_;
import org.fenlario.header.buildsystem.BuildSystemFactory;
import org.fenlario.header.cloudformation.StackParameters;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.Completion;
import org.fenlario.header.core.ReturnValueCompletion;
import org.fenlario.header.core.workflow.FlowChain;
import org.fenlario.header.core.workflow.FlowTrigger;
import org.fenlario.header.core.workflow.NoRollbackFlow;
import org.fenlario.header.errorcode.ErrorCode;
import org.fenlario.header.errorcode.OperationFailureException;
import org.fenlario.header.exception.CloudRuntimeException;
import org.fenlario.header.message.APIMessage;
import org.fenlario.header.message.Message;
import org.fenlario.header.storage.backup.BackupStorageState;
import org.fenlario.header.storage.backup.BackupStorageStatus;
import org.fenlario.identity.AccountManager;
import org.fenlario.premium.externalservice.appcenter.AppCenterServerGlobalProperty;
import org.fenlario.storage.backup.imagestore.ImageStoreBackupStorageVO;
import org.fenlario.storage.backup.imagestore.ImageStoreExtensionPoint;
import org.fenlario.tag.TagManager;
import org.fenlario.utils.Utils;
import org.fenlario.utils.gson.JSONObjectUtil;
import org.fenlario.utils.logging.CLogger;
import org.fenlario.utils.path.PathUtil;

import static org.fenlario.core.Platform.operr;

/**
 * The factories map is filled once in start(). Every handler that looks up a factory depends on
 * it, so no message can be routed before start() has run.
 */
public class AppBuildSystemImpl extends AbstractService implements ImageStoreExtensionPoint {
    private static final CLogger logger = Utils.getLogger(AppBuildSystemImpl.class);

    @Autowired
    CloudBus bus;
    @Autowired
    DatabaseFacade dbf;
    @Autowired
    private ThreadFacade thdf;
    @Autowired
    protected CascadeFacade casf;
    @Autowired
    private AccountManager acmgr;
    @Autowired
    private PluginRegistry pluginRgty;
    @Autowired
    TagManager tagMgr;
    @Autowired
    private AnsibleFacade asf;

    /**
     * Maps a storage type's toString() form to its factory. The map is written only by populate()
     * and read by getBuildSystemFactory(), and both use the same toString() key. Each storage type
     * can have at most one factory.
     */
    private Map<String, BuildSystemFactory> buildStorageFactories = Collections.synchronizedMap(new HashMap<String, BuildSystemFactory>());

    @MessageSafe
    @Override
    public void handleMessage(Message msg) {
        // API messages go through the typed dispatcher. All other messages are handled as local
        // build-system or build-app messages.
        if (msg instanceof APIMessage) {
            handleApiMessage((APIMessage) msg);
        } else {
            handleLocalMessage(msg);
        }
    }

    /**
     * Each API type has exactly one handle overload. A type that is not listed here goes to the
     * bus's unknown-message handling and gets no event or reply from this service.
     */
    public void handleApiMessage(APIMessage msg) {
        if (msg instanceof APIAddAppBuildSystemMsg) {
            handle((APIAddAppBuildSystemMsg) msg);
        } else if (msg instanceof APIAttachAppBuildSystemToZoneMsg) {
            handle((APIAttachAppBuildSystemToZoneMsg) msg);
        } else if (msg instanceof APIDetachAppBuildSystemToZoneMsg) {
            handle((APIDetachAppBuildSystemToZoneMsg) msg);
        } else if (msg instanceof APIDeleteAppBuildSystemMsg) {
            handle((APIDeleteAppBuildSystemMsg) msg);
        } else if (msg instanceof APIChangeAppBuildSystemStateMsg) {
            handle((APIChangeAppBuildSystemStateMsg) msg);
        } else if (msg instanceof APIUpdateAppBuildSystemMsg) {
            handle((APIUpdateAppBuildSystemMsg) msg);
        } else if (msg instanceof APIGetAppBuildSystemCapacityMsg) {
            handle((APIGetAppBuildSystemCapacityMsg) msg);
        } else if (msg instanceof APIReconnectAppBuildSystemMsg) {
            handle((APIReconnectAppBuildSystemMsg) msg);
        } else if (msg instanceof APIDeleteBuildAppExportHistoryMsg) {
            handle((APIDeleteBuildAppExportHistoryMsg) msg);
        } else if (msg instanceof APICreateBuildAppMsg) {
            handle((APICreateBuildAppMsg) msg);
        } else if (msg instanceof APIDeleteBuildAppMsg) {
            handle((APIDeleteBuildAppMsg) msg);
        } else if (msg instanceof APIUpdateBuildAppMsg) {
            handle((APIUpdateBuildAppMsg) msg);
        } else if (msg instanceof APIExportBuildAppMsg) {
            handle((APIExportBuildAppMsg) msg);
        } else if (msg instanceof APIAddBuildAppMsg) {
            handle((APIAddBuildAppMsg) msg);
        } else if (msg instanceof APICheckBuildAppParametersMsg) {
            handle((APICheckBuildAppParametersMsg) msg);
        } else {
            bus.dealWithUnknownMessage(msg);
        }
    }

    public void handleLocalMessage(Message msg) {
        // Only the two local message families are accepted here. Anything else counts as unknown,
        // even if it was sent to this service's id.
        if (msg instanceof AppBuildSystemMessage || msg instanceof BuildAppMessage) {
            passThrough(msg);
        } else {
            bus.dealWithUnknownMessage(msg);
        }
    }

    private void passThrough(Message pmsg) {
        // Routing depends on whether the message names a build system. A BuildAppMessage never
        // takes the first branch, even if it carries a build system, so it always goes to the
        // local-storage build system.
        if (pmsg instanceof AppBuildSystemMessage && (((AppBuildSystemMessage) pmsg).getBuildSystemUuid() != null)) {
            AppBuildSystemMessage msg = (AppBuildSystemMessage) pmsg;
            AppBuildSystemVO vo = dbf.findByUuid(msg.getBuildSystemUuid(), AppBuildSystemVO.class);
            // If the named build system's row has been deleted, an error reply of the message's
            // type is sent and no factory is touched.
            if (vo == null) {
                String err = String.format("Cannot find app buildsystem[uuid:%s], it may have been deleted", msg.getBuildSystemUuid());
                bus.replyErrorByMessageType(pmsg, err);
                return;
            }

            // The factory is chosen by the row's own storage type. Build systems of different
            // types can therefore coexist, as long as each type registered a factory in
            // populate().
            BuildSystemFactory factory = getBuildSystemFactory(vo.getStorageType());
            // A new AppBuildSystem is built through Platform.New for every message and bound to
            // the row that was just read. Nothing is cached between messages.
            AppBuildSystem ss = Platform.New(() -> factory.getAppBuildSystem(vo));
            ss.handleMessage(pmsg);
        } else {
            // messages without a build system uuid go to the local storage build system
            BuildSystemFactory factory = getBuildSystemFactory(AppBuildStorageType.localStorage);
            AppBuildSystem ss = Platform.New(() -> factory.getAppBuildSystem());
            ss.handleMessage(pmsg);
        }
    }

    private BuildSystemFactory getBuildSystemFactory(AppBuildStorageType type) {
        // If no factory is registered for the type, the call throws CloudRuntimeException instead
        // of returning null. A handler that calls this inside a chain task will throw out of
        // run().
        BuildSystemFactory factory = buildStorageFactories.get(type.toString());
        if (factory == null) {
            throw new CloudRuntimeException(String.format("No BuildSystemFactory for type: %s found", type));
        }
        return factory;
    }

    /**
     * A one-step share flow chain wraps the factory call. The caller's completion is called before
     * trigger.next() or trigger.fail(), so the result reaches the caller first. Because the step
     * is a NoRollbackFlow, nothing is undone on failure.
     */
    void addBuildSystem(APIAddAppBuildSystemMsg msg, ReturnValueCompletion<AppBuildSystemInventory> completion) {
        FlowChain chain = FlowChainBuilder.newShareFlowChain();
        chain.setName("add-app-buildsystem");
        chain.then(new NoRollbackFlow() {
            @Override
            public void run(FlowTrigger trigger, Map data) {
                // New build systems always go to the local-storage factory, whatever the request
                // asks for.
                BuildSystemFactory factory = getBuildSystemFactory(AppBuildStorageType.localStorage);
                factory.addBuildSystem(msg, new ReturnValueCompletion<AppBuildSystemInventory>(completion) {
                    @Override
                    public void success(AppBuildSystemInventory returnValue) {
                        logger.debug(String.format("add app buildsystem[uuid: %s, name: %s] successfully",
                                returnValue.getUuid(), returnValue.getName()));
                        completion.success(returnValue);
                        trigger.next();
                    }

                    @Override
                    public void fail(ErrorCode errorCode) {
                        completion.fail(errorCode);
                        trigger.fail(errorCode);
                    }
                });
            }
        }).start();
    }

    private void handle(APIAddAppBuildSystemMsg msg) {
        // The event is built before queuing so that both callbacks in run() can fill in and
        // publish the same instance. Success and failure are both reported as a published event,
        // never as a direct reply.
        APIAddAppBuildSystemEvent evt = new APIAddAppBuildSystemEvent(msg.getId());
        thdf.chainSubmit(new ChainTask(msg) {
            @Override
            public String getSyncSignature() {
                // Every build system operation but deletion shares this signature: add, attach,
                // detach, state change, reconnect and export-history deletion run one at a time.
                // Each callback must call chain.next(), or the queue for this signature stalls.
                return "app-buildsystem";
            }

            @Override
            public void run(SyncTaskChain chain) {
                addBuildSystem(msg, new ReturnValueCompletion<AppBuildSystemInventory>(msg, chain) {
                    @Override
                    public void success(AppBuildSystemInventory returnValue) {
                        evt.setInventory(returnValue);
                        bus.publish(evt);
                        chain.next();
                    }

                    @Override
                    public void fail(ErrorCode errorCode) {
                        evt.setError(errorCode);
                        bus.publish(evt);
                        chain.next();
                    }
                });
            }

            @Override
            public String getName() {
                return "add-app-buildsystem";
            }
        });
    }

    private AppBuildSystemVO getBuildSystem(String buildSystemUuid) {
        return dbf.findByUuid(buildSystemUuid, AppBuildSystemVO.class);
    }

    void attachBuildSystem(APIAttachAppBuildSystemToZoneMsg msg, ReturnValueCompletion<AppBuildSystemZoneRefInventory> completion) {
        // The two checks and the persist all run inside an "app-buildsystem" chain task. Because
        // no other queued attach or detach can start in between, the existence check and the
        // insert cannot be split by a competing attach.
        AppBuildSystemVO bvo = getBuildSystem(msg.getBuildSystemUuid());
        if (bvo == null) {
            completion.fail(operr("cannot find build system [%s]", msg.getBuildSystemUuid()));
            return;
        }

        // A build system can be attached to a given zone at most once. For example, attaching
        // build system B to zone Z a second time fails here and leaves the existing reference row
        // untouched.
        if (Q.New(AppBuildSystemZoneRefVO.class).eq(AppBuildSystemZoneRefVO_.buildSystemUuid, msg.getBuildSystemUuid())
                .eq(AppBuildSystemZoneRefVO_.zoneUuid, msg.getZoneUuid()).isExists()) {
            completion.fail(operr("build system[uuid: %s] has been attached to zone[uuid: %s]",
                    msg.getBuildSystemUuid(), msg.getZoneUuid()));
            return;
        }

        // The new reference row holds only the two uuids. The inventory returned to the caller is
        // built from this same persisted object.
        AppBuildSystemZoneRefVO rvo = new AppBuildSystemZoneRefVO();
        rvo.setBuildSystemUuid(msg.getBuildSystemUuid());
        rvo.setZoneUuid(msg.getZoneUuid());
        dbf.persist(rvo);

        logger.debug(String.format("successfully attached build system[uuid: %s, name: %s] to zone[uuid: %s]",
                bvo.getUuid(), bvo.getName(), msg.getZoneUuid()));
        completion.success(AppBuildSystemZoneRefInventory.valueOf(rvo));
    }

    private void handle(APIAttachAppBuildSystemToZoneMsg msg) {
        APIAttachAppBuildSystemToZoneEvent evt = new APIAttachAppBuildSystemToZoneEvent(msg.getId());
        thdf.chainSubmit(new ChainTask(msg) {
            @Override
            public String getSyncSignature() {
                return "app-buildsystem";
            }

            @Override
            public void run(SyncTaskChain chain) {
                attachBuildSystem(msg, new ReturnValueCompletion<AppBuildSystemZoneRefInventory>(msg, chain) {
                    @Override
                    public void success(AppBuildSystemZoneRefInventory returnValue) {
                        evt.setInventory(returnValue);
                        bus.publish(evt);
                        chain.next();
                    }

                    @Override
                    public void fail(ErrorCode errorCode) {
                        evt.setError(errorCode);
                        bus.publish(evt);
                        chain.next();
                    }
                });
            }

            @Override
            public String getName() {
                return "attach-app-buildsystem-to-zone";
            }
        });
    }

    void detachBuildSystem(APIDetachAppBuildSystemToZoneMsg msg, Completion completion) {
        // Detaching needs both the build system row and an existing reference row. The build
        // system row is used only for the log line after removal.
        AppBuildSystemVO bvo = getBuildSystem(msg.getBuildSystemUuid());
        if (bvo == null) {
            completion.fail(operr("cannot find build system [%s]", msg.getBuildSystemUuid()));
            return;
        }

        // The lookup matches on both uuids, so detaching from zone Z removes only the B–Z
        // reference. References to other zones stay in place.
        AppBuildSystemZoneRefVO ref = Q.New(AppBuildSystemZoneRefVO.class).eq(AppBuildSystemZoneRefVO_.buildSystemUuid, msg.getBuildSystemUuid())
                .eq(AppBuildSystemZoneRefVO_.zoneUuid, msg.getZoneUuid()).find();
        if (ref == null) {
            completion.fail(operr("build system[uuid: %s] has not been attached to zone[uuid: %s]",
                    msg.getBuildSystemUuid(), msg.getZoneUuid()));
            return;
        }
        dbf.remove(ref);

        logger.debug(String.format("successfully detached build system[uuid: %s, name: %s] from zone[uuid: %s]",
                bvo.getUuid(), bvo.getName(), msg.getZoneUuid()));
        completion.success();
    }

    private void handle(APIDetachAppBuildSystemToZoneMsg msg) {
        APIDetachAppBuildSystemToZoneEvent evt = new APIDetachAppBuildSystemToZoneEvent(msg.getId());
        thdf.chainSubmit(new ChainTask(msg) {
            @Override
            public String getSyncSignature() {
                return "app-buildsystem";
            }

            @Override
            public void run(SyncTaskChain chain) {
                // Detach has no inventory to return, so on success the event is published with no
                // payload.
                detachBuildSystem(msg, new Completion(msg, chain) {
                    @Override
                    public void success() {
                        bus.publish(evt);
                        chain.next();
                    }

                    @Override
                    public void fail(ErrorCode errorCode) {
                        evt.setError(errorCode);
                        bus.publish(evt);
                        chain.next();
                    }
                });
            }

            @Override
            public String getName() {
                return "detach-app-buildsystem-from-zone";
            }
        });
    }

    /**
     * Deletes the build system through its cascade (check, delete, then cleanup): its build apps
     * go first, then its own row.
     */
    private void handle(APIDeleteAppBuildSystemMsg msg) {
        // As with the other handlers, the event is built here so the queued task can publish it
        // once the deletion finishes.
        APIDeleteAppBuildSystemEvent evt = new APIDeleteAppBuildSystemEvent(msg.getId());
        thdf.chainSubmit(new AppBuildSystemImpl$5(this, msg, new AsyncBackup[0], msg, evt));
    }

    private void handle(APIChangeAppBuildSystemStateMsg msg) {
        // The state change goes through the same "app-buildsystem" queue as add, attach and
        // reconnect, so it never overlaps them.
        APIChangeAppBuildSystemStateEvent evt = new APIChangeAppBuildSystemStateEvent(msg.getId());
        thdf.chainSubmit(new ChainTask(msg) {
            @Override
            public String getSyncSignature() {
                return "app-buildsystem";
            }

            @Override
            public void run(SyncTaskChain chain) {
                AppBuildSystemVO vo = dbf.findByUuid(msg.getUuid(), AppBuildSystemVO.class);
                // Only the exact string "disable" disables the build system. Every other value,
                // including null, "enable" and "Disable", sets Enabled, because the equals check
                // is case-sensitive and is called on the literal.
                vo.setState("disable".equals(msg.getStateEvent()) ? AppBuildSystemState.Disabled : AppBuildSystemState.Enabled);
                // The event carries the row as it was reloaded by updateAndRefresh, not the object
                // that was changed in memory.
                evt.setInventory(AppBuildSystemInventory.valueOf(dbf.updateAndRefresh(vo)));
                bus.publish(evt);
                chain.next();
            }

            @Override
            public String getName() {
                return "change-app-buildsystem-state";
            }
        });
    }

    /**
     * Runs on the "app-buildsystem" chain. A null field means
     * keep the current value, so this call cannot clear a field to null.
     */
    private void handle(APIUpdateAppBuildSystemMsg msg) {
        APIUpdateAppBuildSystemEvent evt = new APIUpdateAppBuildSystemEvent(msg.getId());
        thdf.chainSubmit(new ChainTask(msg) {
            @Override
            public String getSyncSignature() {
                return "app-buildsystem";
            }

            @Override
            public void run(SyncTaskChain chain) {
                // The row is read inside the queued task, so it reflects any queued operation that
                // finished before this one.
                AppBuildSystemVO vo = dbf.findByUuid(msg.getUuid(), AppBuildSystemVO.class);

                if (msg.getDescription() != null) {
                    vo.setDescription(msg.getDescription());
                }
                if (msg.getName() != null) {
                    vo.setName(msg.getName());
                }
                if (msg.getPassword() != null) {
                    vo.setPassword(msg.getPassword());
                }
                if (msg.getUsername() != null) {
                    vo.setUsername(msg.getUsername());
                }
                // Because of the null test, sshPort is a boxed value: a request that does not set
                // the port leaves the stored port unchanged.
                if (msg.getSshPort() != null) {
                    vo.setSshPort(msg.getSshPort());
                }
                // The reassigned vo is the refreshed row, so the inventory shows what was stored,
                // including any values the database fills in.
                vo = dbf.updateAndRefresh(vo);
                evt.setInventory(AppBuildSystemInventory.valueOf(vo));

                bus.publish(evt);
                chain.next();
            }

            @Override
            public String getName() {
                return "update-app-buildsystem";
            }
        });
    }

    private void handle(APIGetAppBuildSystemCapacityMsg msg) {
        // Capacity is answered right away from the stored row, without queuing and without
        // contacting the build system. The numbers are the last values saved in the database.
        APIGetAppBuildSystemCapacityReply reply = new APIGetAppBuildSystemCapacityReply();
        AppBuildSystemVO vo = dbf.findByUuid(msg.getUuid(), AppBuildSystemVO.class);
        reply.setAvailableCapacity(vo.getAvailableCapacity());
        reply.setTotalCapacity(vo.getTotalCapacity());
        bus.reply(msg, reply);
    }

    private void handle(APIReconnectAppBuildSystemMsg msg) {
        APIReconnectAppBuildSystemEvent evt = new APIReconnectAppBuildSystemEvent(msg.getId());
        thdf.chainSubmit(new ChainTask(msg) {
            @Override
            public String getSyncSignature() {
                return "app-buildsystem";
            }

            @Override
            public void run(SyncTaskChain chain) {
                // Reconnect uses the same factory selection as passThrough, by the row's own
                // storage type, so each build system type reconnects through its own
                // implementation.
                AppBuildSystemVO vo = getBuildSystem(msg.getUuid());
                BuildSystemFactory factory = getBuildSystemFactory(vo.getStorageType());
                AppBuildSystem bs = Platform.New(() -> factory.getAppBuildSystem(vo));
                bs.reconnect(new Completion(msg, chain) {
                    @Override
                    public void success() {
                        // After reconnect, the row is read again instead of reusing vo. This way
                        // the event shows the build system as it stands once the reconnect has
                        // finished.
                        evt.setInventory(AppBuildSystemInventory.valueOf(getBuildSystem(msg.getUuid())));
                        bus.publish(evt);
                        chain.next();
                    }

                    @Override
                    public void fail(ErrorCode errorCode) {
                        evt.setError(errorCode);
                        bus.publish(evt);
                        chain.next();
                    }
                });
            }

            @Override
            public String getName() {
                return "reconnect-app-buildsystem";
            }
        });
    }

    /**
     * This throws OperationFailureException when the build application row is missing. Callers
     * that use it before queuing therefore fail on the calling thread, before any event is
     * published.
     */
    private String getBuildSystemFromApp(String appUuid) {
        BuildApplicationVO avo = dbf.findByUuid(appUuid, BuildApplicationVO.class);
        if (avo == null) {
            throw new OperationFailureException(operr("cannot find build application: [%s]", appUuid));
        }
        return avo.getBuildSystemUuid();
    }

    private void handle(APIDeleteBuildAppExportHistoryMsg msg) {
        APIDeleteBuildAppExportHistoryEvent evt = new APIDeleteBuildAppExportHistoryEvent(msg.getId());

        // The records to delete are selected either for a whole build app or for a single export
        // id. In both cases, records already marked Cleaned are excluded, so repeating a request
        // does not pick them up again.
        List<BuildAppExportHistoryVO> export;
        String buildSystemUuid;
        if (msg.getBuildAppUuid() != null) {
            export = Q.New(BuildAppExportHistoryVO.class).eq(BuildAppExportHistoryVO_.buildAppUuid, msg.getBuildAppUuid())
                    .notEq(BuildAppExportHistoryVO_.status, BuildAppExportStatus.Cleaned).list();
            // Every selected record belongs to the requested app, so the first record's app is
            // enough to find the build system. When nothing is selected, the lookup is skipped,
            // which avoids an exception for an app with no pending exports.
            buildSystemUuid = export.isEmpty() ? null : getBuildSystemFromApp(export.get(0).getBuildAppUuid());
        } else {
            export = Q.New(BuildAppExportHistoryVO.class).eq(BuildAppExportHistoryVO_.id, Long.valueOf(msg.getExportId()))
                    .notEq(BuildAppExportHistoryVO_.status, BuildAppExportStatus.Cleaned).list();
            // When deleting by export id, the caller supplies the build system uuid; it is not
            // derived from the record.
            buildSystemUuid = msg.getBuildSystemUuid();
        }

        // If there is nothing left to delete, the request counts as a success: the empty event is
        // published at once, and no task is queued.
        if (export == null || export.isEmpty()) {
            bus.publish(evt);
            return;
        }

        // The record list and build system uuid are captured when the request arrives. Records
        // that change status while the task waits in the queue are still passed as they were
        // selected.
        thdf.chainSubmit(new ChainTask(msg) {
            @Override
            public String getSyncSignature() {
                return "app-buildsystem";
            }

            @Override
            public void run(SyncTaskChain chain) {
                BuildSystemFactory factory = getBuildSystemFactory(AppBuildStorageType.localStorage);
                // Deletion is always handled by the local-storage factory, whichever build system
                // owns the records.
                factory.deleteExportHistory(buildSystemUuid, export, new Completion(msg, chain) {
                    @Override
                    public void success() {
                        bus.publish(evt);
                        chain.next();
                    }

                    @Override
                    public void fail(ErrorCode errorCode) {
                        evt.setError(errorCode);
                        bus.publish(evt);
                        chain.next();
                    }
                });
            }

            @Override
            public String getName() {
                return "delete-build-app-export-history";
            }
        });
    }

    private void createBuildApp(APICreateBuildAppMsg msg, ReturnValueCompletion<BuildApplicationInventory> completion) {
        // Like addBuildSystem, this wraps a single factory call in a no-rollback chain. The chain
        // name includes the build system uuid so log lines can be traced to it.
        FlowChain chain = FlowChainBuilder.newShareFlowChain();
        chain.setName(String.format("create-build-application-on-%s", msg.getBuildSystemUuid()));
        chain.then(new NoRollbackFlow() {
            @Override
            public void run(FlowTrigger flowTrigger, Map data) {
                BuildSystemFactory factory = getBuildSystemFactory(AppBuildStorageType.localStorage);
                // Creation is handed to the local-storage factory. The completion chained from the
                // caller receives the result before the flow is advanced or failed.
                factory.createBuildApp(msg, new ReturnValueCompletion<BuildApplicationInventory>(completion) {
                    @Override
                    public void success(BuildApplicationInventory returnValue) {
                        completion.success(returnValue);
                        flowTrigger.next();
                    }

                    @Override
                    public void fail(ErrorCode errorCode) {
                        completion.fail(errorCode);
                        flowTrigger.fail(errorCode);
                    }
                });
            }
        }).start();
    }

    /**
     * Creates the build app row, has its build system build it, and marks it Ready.
     */
    void createApplication(APICreateBuildAppMsg msg, ReturnValueCompletion<BuildApplicationInventory> completion) {
        // The single step is a named flow class that receives this service, the caller's
        // completion and the message. The chain name includes the target build system uuid.
        FlowChain chain = FlowChainBuilder.newShareFlowChain();
        chain.setName(String.format("create-application-on-buildsystem-%s", msg.getBuildSystemUuid()));
        chain.then(new AppBuildSystemImpl$9(this, completion, msg)).start();
    }

    private void handle(APICreateBuildAppMsg msg) {
        APICreateBuildAppEvent evt = new APICreateBuildAppEvent(msg.getId());
        thdf.chainSubmit(new ChainTask(msg) {
            @Override
            public String getSyncSignature() {
                // Build-app operations share the "build-app" signature. They run one at a time
                // among themselves but are independent of the "app-buildsystem" queue, so a
                // build-app job and a build-system job can run at the same time.
                return "build-app";
            }

            @Override
            public void run(SyncTaskChain chain) {
                createBuildApp(msg, new ReturnValueCompletion<BuildApplicationInventory>(msg, chain) {
                    @Override
                    public void success(BuildApplicationInventory returnValue) {
                        evt.setInventory(returnValue);
                        bus.publish(evt);
                        chain.next();
                    }

                    @Override
                    public void fail(ErrorCode errorCode) {
                        evt.setError(errorCode);
                        bus.publish(evt);
                        chain.next();
                    }
                });
            }

            @Override
            public String getName() {
                return "create-build-app";
            }
        });
    }

    private void handle(APIDeleteBuildAppMsg msg) {
        APIDeleteBuildAppEvent evt = new APIDeleteBuildAppEvent(msg.getId());
        thdf.chainSubmit(new ChainTask(msg) {
            @Override
            public String getSyncSignature() {
                return "build-app";
            }

            @Override
            public void run(SyncTaskChain chain) {
                // Deletion is given only the app uuid. Finding the app's build system is left to
                // the local-storage factory.
                BuildSystemFactory factory = getBuildSystemFactory(AppBuildStorageType.localStorage);
                factory.deleteBuildApp(msg.getUuid(), new Completion(msg, chain) {
                    @Override
                    public void success() {
                        bus.publish(evt);
                        chain.next();
                    }

                    @Override
                    public void fail(ErrorCode errorCode) {
                        evt.setError(errorCode);
                        bus.publish(evt);
                        chain.next();
                    }
                });
            }

            @Override
            public String getName() {
                return "delete-build-app";
            }
        });
    }

    /**
     * Not queued, and null fields keep their current value.
     */
    private void handle(APIUpdateBuildAppMsg msg) {
        APIUpdateBuildAppEvent evt = new APIUpdateBuildAppEvent(msg.getId());
        // The update runs on the calling thread, outside the "build-app" queue, so it can
        // interleave with a queued create, export or delete of the same app.
        BuildApplicationVO vo = dbf.findByUuid(msg.getUuid(), BuildApplicationVO.class);

        if (msg.getDescription() != null) {
            vo.setDescription(msg.getDescription());
        }
        if (msg.getName() != null) {
            vo.setName(msg.getName());
        }
        if (msg.getVersion() != null) {
            vo.setVersion(msg.getVersion());
        }
        vo = dbf.updateAndRefresh(vo);
        evt.setInventory(BuildApplicationInventory.valueOf(vo));

        bus.publish(evt);
    }

    final String makeExportMetaCtx(BuildApplicationInventory buildapp) {
        // The app's stored metadata JSON is parsed into a BuildAppStruct, and the template is put
        // into it from the inventory's template content. The struct is then written back to JSON
        // and Base64-encoded from its bytes in the platform default charset. For example, metadata
        // with the template field missing comes out with that field set to the app's template
        // text.
        BuildAppStruct struct = JSONObjectUtil.toObject(buildapp.getAppMetaData(), BuildAppStruct.class);
        struct.setTemplate(buildapp.getTemplateContent());

        return Base64.encodeBase64String(JSONObjectUtil.toJsonString(struct).getBytes());
    }

    private void handle(APIExportBuildAppMsg msg) {
        APIExportBuildAppEvent evt = new APIExportBuildAppEvent(msg.getId());
        // The owning build system is resolved before queuing. An unknown app uuid throws right
        // here, so no task is queued and no event is published for it.
        String buildSystemUuid = getBuildSystemFromApp(msg.getUuid());

        thdf.chainSubmit(new ChainTask(msg) {
            @Override
            public String getSyncSignature() {
                return "build-app";
            }

            @Override
            public void run(SyncTaskChain chain) {
                BuildSystemFactory factory = getBuildSystemFactory(AppBuildStorageType.localStorage);
                // The export history record that the factory creates is returned as the success
                // value.
                factory.exportBuildApp(msg.getUuid(), buildSystemUuid, new ReturnValueCompletion<BuildAppExportHistoryInventory>(msg, chain) {
                    @Override
                    public void success(BuildAppExportHistoryInventory returnValue) {
                        // The export history record reaches the caller as the event's inventory.
                        evt.setInventory(returnValue);
                        bus.publish(evt);
                        chain.next();
                    }

                    @Override
                    public void fail(ErrorCode errorCode) {
                        evt.setError(errorCode);
                        bus.publish(evt);
                        chain.next();
                    }
                });
            }

            @Override
            public String getName() {
                return "export-build-app";
            }
        });
    }

    void addBuildApp(APIAddBuildAppMsg msg, ReturnValueCompletion<BuildApplicationInventory> completion) {
        // The image store must be both Enabled and Connected before anything else is tried. State
        // is checked first, so a store that is disabled and also disconnected is reported as "not
        // Enabled".
        ImageStoreBackupStorageVO vo = dbf.findByUuid(msg.getBackupStorageUuid(), ImageStoreBackupStorageVO.class);
        if (vo.getState() != BackupStorageState.Enabled) {
            completion.fail(operr("imageStore is not Enabled"));
            return;
        } else if (vo.getStatus() != BackupStorageStatus.Connected) {
            completion.fail(operr("imageStore is not Connected"));
            return;
        }

        // This chain has no name, unlike the other chains here. Its single step hands the request
        // to the local-storage factory and passes the result back before advancing.
        FlowChain chain = FlowChainBuilder.newShareFlowChain();
        chain.then(new NoRollbackFlow() {
            @Override
            public void run(FlowTrigger trigger, Map data) {
                BuildSystemFactory factory = getBuildSystemFactory(AppBuildStorageType.localStorage);
                factory.addBuildApp(msg, new ReturnValueCompletion<BuildApplicationInventory>(completion) {
                    @Override
                    public void success(BuildApplicationInventory returnValue) {
                        completion.success(returnValue);
                        trigger.next();
                    }

                    @Override
                    public void fail(ErrorCode errorCode) {
                        completion.fail(errorCode);
                        trigger.fail(errorCode);
                    }
                });
            }
        }).start();
    }

    private void handle(APIAddBuildAppMsg msg) {
        // Adding a build app is queued on "build-app", so it is serialized with create, delete and
        // export of build apps.
        APIAddBuildAppEvent evt = new APIAddBuildAppEvent(msg.getId());
        thdf.chainSubmit(new ChainTask(msg) {
            @Override
            public String getSyncSignature() {
                return "build-app";
            }

            @Override
            public void run(SyncTaskChain chain) {
                addBuildApp(msg, new ReturnValueCompletion<BuildApplicationInventory>(msg, chain) {
                    @Override
                    public void success(BuildApplicationInventory returnValue) {
                        evt.setInventory(returnValue);
                        bus.publish(evt);
                        chain.next();
                    }

                    @Override
                    public void fail(ErrorCode errorCode) {
                        evt.setError(errorCode);
                        bus.publish(evt);
                        chain.next();
                    }
                });
            }

            @Override
            public String getName() {
                return "add-build-app";
            }
        });
    }

    /**
     * The template is decoded twice. The CloudFormation decoder supplies the pre-parameters, and
     * the resource decoder maps each parameter name to the type of resource that uses it. The two
     * results are joined by parameter name, and a parameter that no resource uses gets a null
     * resource type.
     */
    final List<StackParameters> getStackPreParameters(BuildApplicationVO vo) {
        List<StackParameters> parameters = new ArrayList<>();
        CloudFormationDecoder decoder = new CloudFormationDecoder();
        CfnResults result = decoder.decodeFromContent(vo.getTemplateContent(), null, null, false);

        ResourceDecoder rDecoder = new ResourceDecoder();
        final Map<String, String> resourceTypes = rDecoder.getResourceParametersType(new JsonParser().parse(vo.getTemplateContent()));
        result.getPreparams().forEach(p -> {
            StackParameters params = new StackParameters();
            params.setConstraintDescription(p.getConstraintDescription());
            params.setDescription(p.getDescription());
            params.setLabel(p.getLabel());
            params.setNoEcho(p.getNoEcho());
            params.setType(p.getType());
            // A missing default stays unset instead of becoming the string "null". Any other
            // default is converted with toString().
            if (p.getDefaultValue() != null) {
                params.setDefaultValue(p.getDefaultValue().toString());
            }
            params.setParamName(p.getParamName());
            params.setResourceType(resourceTypes.get(p.getParamName()));
            parameters.add(params);
        });

        // image parameters default to an image name; replace it with the uuid of the referenced image
        parameters.stream().filter(p -> "Image".equals(p.getResourceType())).forEach(p -> {
            if (p.getDefaultValue() != null) {
                // The default is used as an image name, scoped to this app. For example, an Image
                // parameter whose default is "base-image" gets the uuid from the app's image-ref
                // row named "base-image". If no such row exists, the whole call throws, and no
                // partial list is returned.
                String imageUuid = Q.New(BuildAppImageRefVO.class)
                        .eq(BuildAppImageRefVO_.buildAppUuid, vo.getUuid())
                        .eq(BuildAppImageRefVO_.imageName, p.getDefaultValue())
                        .select(BuildAppImageRefVO_.imageUuid).findValue();
                if (imageUuid == null) {
                    throw new OperationFailureException(operr("cannot find imageUuid for image[%s]", p.getDefaultValue()));
                }
                p.setDefaultValue(imageUuid);
            }
        });

        return parameters;
    }

    private void handle(APICheckBuildAppParametersMsg msg) {
        APICheckBuildAppParametersReply sreply = new APICheckBuildAppParametersReply();
        // This first check runs before queuing. A missing app, or one being deleted, is answered
        // at once with an error reply, and no task is queued.
        BuildApplicationVO vo = dbf.findByUuid(msg.getUuid(), BuildApplicationVO.class);

        if (vo == null || vo.getStatus() == BuildApplicationStatus.Deleting) {
            sreply.setError(operr("cannot find build-app[uuid: %s], or it was in Deleting status", msg.getUuid()));
            bus.reply(msg, sreply);
            return;
        }

        thdf.chainSubmit(new ChainTask(msg) {
            @Override
            public String getSyncSignature() {
                return "build-app";
            }

            @Override
            public void run(SyncTaskChain chain) {
                // The row is read again inside the task, because it may have changed while the
                // task waited on the "build-app" queue. The parameters are computed from that
                // later copy.
                List<StackParameters> stackParameters = getStackPreParameters(dbf.findByUuid(msg.getUuid(), BuildApplicationVO.class));
                // This request gets a direct reply, not a published event. The chain is released
                // only after the reply is sent.
                sreply.setParameters(stackParameters);
                bus.reply(msg, sreply);
                chain.next();
            }

            @Override
            public String getName() {
                return "check-build-app-parameters";
            }
        });
    }

    @Override
    public String getId() {
        // The service is registered on the bus under a local id made from "app.buildsystem", so
        // messages addressed to that id reach handleMessage.
        return bus.makeLocalServiceId("app.buildsystem");
    }

    @Override
    public boolean start() {
        // The module is deployed first, then the factories are registered. Start always returns
        // true: a duplicate factory throws out of populate() instead of returning false.
        ansible();
        populate();
        return true;
    }

    private void ansible() {
        // In unit-test mode no ansible module is deployed, so start() succeeds without the
        // playbook.
        if (!CoreGlobalProperty.UNIT_TEST_ON) {
            asf.deployModule(AppCenterGlobalProperty.BUILD_SYSTEM_MODULE_PATH,
                    AppCenterGlobalProperty.BUILD_SYSTEM_PLAYBOOK_NAME);
        }
    }

    private void populate() {
        for (BuildSystemFactory factory : pluginRgty.getExtensionList(BuildSystemFactory.class)) {
            // Two plugins that report the same storage type make startup throw, and the message
            // names both classes. Without this check, the second factory would silently replace
            // the first.
            BuildSystemFactory old = buildStorageFactories.get(factory.getBuildStorageType().toString());
            if (old != null) {
                throw new CloudRuntimeException(String.format("duplicate BuildSystemFactory[%s, %s] for type[%s]",
                        factory.getClass().getName(), old.getClass().getName(), old.getBuildStorageType().toString()));
            }

            buildStorageFactories.put(factory.getBuildStorageType().toString(), factory);
        }
    }

    @Override
    public boolean stop() {
        // Nothing is released on stop. The factories map and deployed modules are left as they
        // are.
        return true;
    }

    @Override
    public void addMoreAgentInBackupStorage(ImageStoreBackupStorageVO vo, Completion completion) {
        // In unit-test mode, or when app-center mode is off, the agent is not deployed and the
        // completion succeeds right away. Adding a backup storage is never blocked in those cases.
        if (CoreGlobalProperty.UNIT_TEST_ON) {
            completion.success();
            return;
        }

        if (!AppCenterServerGlobalProperty.isAppCenterMode()) {
            completion.success();
            return;
        }

        // The checker gets two source/destination file pairs on the backup-storage host, the
        // shared library package and the build-system package, both under the same package
        // directory. The runner is given this checker, so it can compare file digests before
        // deploying.
        SshFileMd5Checker checker = new SshFileMd5Checker();
        checker.setTargetIp(vo.getHostname());
        checker.setUsername(vo.getUsername());
        checker.setPassword(vo.getPassword());
        checker.setSshPort(vo.getSshPort());
        checker.addSrcDestPair(SshFileMd5Checker.ZSTACKLIB_SRC_PATH, String.format("/var/lib/zstack/appbuildsystem/package/%s", AnsibleGlobalProperty.ZSTACKLIB_PACKAGE_NAME));
        // The build-system package is found on the local classpath. The true argument to
        // findFileOnClassPath makes the lookup required rather than optional.
        checker.addSrcDestPair(PathUtil.findFileOnClassPath(String.format("ansible/appbuild/%s", AppCenterGlobalProperty.BUILD_SYSTEM_PACKAGE_NAME), true).getAbsolutePath(),
                String.format("/var/lib/zstack/appbuildsystem/package/%s", AppCenterGlobalProperty.BUILD_SYSTEM_PACKAGE_NAME));

        // The runner connects with the same SSH credentials and port as the checker. It runs the
        // build-system playbook and targets the agent at the build-system server port.
        AnsibleRunner runner = new AnsibleRunner();
        runner.installChecker(checker);
        runner.setPassword(vo.getPassword());
        runner.setUsername(vo.getUsername());
        runner.setTargetIp(vo.getHostname());
        runner.setSshPort(vo.getSshPort());
        runner.setAgentPort(AppCenterGlobalProperty.BUILD_SYSTEM_SERVER_PORT);
        runner.setPlayBookName(AppCenterGlobalProperty.BUILD_SYSTEM_PLAYBOOK_NAME);

        AppBuildSystemDeployArguments args = new AppBuildSystemDeployArguments();
        runner.setDeployArguments(args);
        // The runner's outcome is passed to the caller's completion unchanged. Any deployment
        // failure fails the backup-storage step that called this extension point.
        runner.run(new Completion(completion) {
            @Override
            public void success() {
                completion.success();
            }

            @Override
            public void fail(ErrorCode errorCode) {
                completion.fail(errorCode);
            }
        });
    }
}
