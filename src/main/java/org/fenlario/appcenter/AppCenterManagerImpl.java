/*
 * Runs the app-center service: it takes messages off the cloud bus, publishes build apps as
 * templated apps, edits and deletes those apps, and creates or previews resource stacks from them.
 * API messages are routed by type. Long-running work (publish, delete, stack creation, preview) is
 * queued on the thread facade under a sync signature so that work on the same app runs in order.
 * Per-type AppCenterFactory instances are loaded at start() and looked up by BuildAppType string
 * for each request. System tags link stacks, publish apps and build apps, and the CloudFormation
 * extension hooks read and clean up those links.
 */
package org.fenlario.appcenter;

import static org.fenlario.utils.CollectionDSL.e;
import static org.fenlario.utils.CollectionDSL.list;
import static org.fenlario.utils.CollectionDSL.map;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.fenlario.cloudformation.CloudFormationExtensionPoint;
import org.fenlario.cloudformation.CloudFormationUtils;
import org.fenlario.cloudformation.ClousFormationTemplateExtensionPoint;
import org.fenlario.cloudformation.template.struct.StackData;
import org.fenlario.core.Platform;
import org.fenlario.core.cascade.CascadeConstant;
import org.fenlario.core.cascade.CascadeFacade;
import org.fenlario.core.cloudbus.CloudBus;
import org.fenlario.core.componentloader.PluginRegistry;
import org.fenlario.core.db.DatabaseFacade;
import org.fenlario.core.db.Q;
import org.fenlario.core.db.SQL;
import org.fenlario.core.thread.ChainTask;
import org.fenlario.core.thread.SyncTaskChain;
import org.fenlario.core.thread.ThreadFacade;
import org.fenlario.core.workflow.FlowChainBuilder;
import org.fenlario.core.workflow.ShareFlow;
import org.fenlario.header.AbstractService;
import org.fenlario.header.appcenter.APICreateResourceStackFromAppMsg;
import org.fenlario.header.appcenter.APIDeletePublishAppEvent;
import org.fenlario.header.appcenter.APIDeletePublishAppMsg;
import org.fenlario.header.appcenter.APIGetResourceFromPublishAppMsg;
import org.fenlario.header.appcenter.APIGetResourceFromPublishAppReply;
import org.fenlario.header.appcenter.APIPreviewResourceFromAppMsg;
import org.fenlario.header.appcenter.APIPreviewResourceFromAppReply;
import org.fenlario.header.appcenter.APIPublishAppEvent;
import org.fenlario.header.appcenter.APIPublishAppMsg;
import org.fenlario.header.appcenter.APIUpdatePublishAppEvent;
import org.fenlario.header.appcenter.APIUpdatePublishAppMsg;
import org.fenlario.header.appcenter.AppCenterAppMessage;
import org.fenlario.header.appcenter.PublishAppImageRefVO;
import org.fenlario.header.appcenter.PublishAppInventory;
import org.fenlario.header.appcenter.PublishAppResourceRefVO;
import org.fenlario.header.appcenter.PublishAppResourceRefVO_;
import org.fenlario.header.appcenter.PublishAppResourceStruct;
import org.fenlario.header.appcenter.PublishAppStatus;
import org.fenlario.header.appcenter.PublishAppVO;
import org.fenlario.header.buildapp.BuildAppType;
import org.fenlario.header.cloudformation.APICreateResourceStackEvent;
import org.fenlario.header.cloudformation.CreateStackResourceMsg;
import org.fenlario.header.cloudformation.ResourceStackInventory;
import org.fenlario.header.cloudformation.ResourceStackVO;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.Completion;
import org.fenlario.header.core.ReturnValueCompletion;
import org.fenlario.header.core.workflow.Flow;
import org.fenlario.header.core.workflow.FlowChain;
import org.fenlario.header.core.workflow.FlowDoneHandler;
import org.fenlario.header.core.workflow.FlowErrorHandler;
import org.fenlario.header.core.workflow.FlowRollback;
import org.fenlario.header.core.workflow.FlowTrigger;
import org.fenlario.header.core.workflow.NoRollbackFlow;
import org.fenlario.header.errorcode.ErrorCode;
import org.fenlario.header.errorcode.OperationFailureException;
import org.fenlario.header.exception.CloudRuntimeException;
import org.fenlario.header.image.ImageBackupStorageRefInventory;
import org.fenlario.header.image.ImageInventory;
import org.fenlario.header.image.ImageVO;
import org.fenlario.header.message.APIMessage;
import org.fenlario.header.message.Message;
import org.fenlario.header.query.QueryBelongFilter;
import org.fenlario.identity.AccountManager;
import org.fenlario.tag.SystemTagCreator;
import org.fenlario.tag.TagManager;
import org.fenlario.utils.Utils;
import org.fenlario.utils.logging.CLogger;

/**
 * Acts at once as bus service, CloudFormation template and action hook, and query filter, so hooks
 * called by the CloudFormation code land here beside the message handlers.
 */
public class AppCenterManagerImpl extends AbstractService implements AppCenterManager, ClousFormationTemplateExtensionPoint, QueryBelongFilter, CloudFormationExtensionPoint {
    static final CLogger logger = Utils.getLogger(AppCenterManagerImpl.class);

    /**
     * Maps BuildAppType.toString() to its factory; filled once by populate() and read on every
     * request, so it is wrapped as a synchronized map.
     */
    private Map<String, AppCenterFactory> appcenterFactories = Collections.synchronizedMap(new HashMap<String, AppCenterFactory>());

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

    /**
     * API messages go through the typed dispatcher and all other messages go to local handling.
     */
    @Override
    public void handleMessage(Message msg) {
        if (msg instanceof APIMessage) {
            handleApiMessage((APIMessage) msg);
        } else {
            handleLocalMessage(msg);
        }
    }

    /**
     * An API message of a type not listed here falls through to local handling, where it can still
     * be passed to a per-app AppCenter if it is an AppCenterAppMessage.
     */
    private void handleApiMessage(APIMessage msg) {
        if (msg instanceof APIPublishAppMsg) {
            handle((APIPublishAppMsg) msg);
        } else if (msg instanceof APIUpdatePublishAppMsg) {
            handle((APIUpdatePublishAppMsg) msg);
        } else if (msg instanceof APIDeletePublishAppMsg) {
            handle((APIDeletePublishAppMsg) msg);
        } else if (msg instanceof APIGetResourceFromPublishAppMsg) {
            handle((APIGetResourceFromPublishAppMsg) msg);
        } else if (msg instanceof APICreateResourceStackFromAppMsg) {
            handle((APICreateResourceStackFromAppMsg) msg);
        } else if (msg instanceof APIPreviewResourceFromAppMsg) {
            handle((APIPreviewResourceFromAppMsg) msg);
        } else {
            handleLocalMessage(msg);
        }
    }

    /**
     * Only AppCenterAppMessage is handled locally; anything else is reported as unknown to the
     * bus.
     */
    private void handleLocalMessage(Message msg) {
        if (msg instanceof AppCenterAppMessage) {
            passThrough((AppCenterAppMessage) msg);
        } else {
            bus.dealWithUnknownMessage(msg);
        }
    }

    /**
     * Sends a message to the AppCenter built for the target app, so that app-specific handling
     * stays in the factory for the app's type. A missing app gets an error reply instead of an
     * exception.
     */
    private void passThrough(AppCenterAppMessage msg) {
        PublishAppVO vo = dbf.findByUuid(msg.getAppUuid(), PublishAppVO.class);
        if (vo == null) {
            String err = String.format("Cannot find app[uuid:%s], it may have been deleted", msg.getAppUuid());
            bus.replyErrorByMessageType((Message)msg, err);
            return;
        }

        // Throws CloudRuntimeException when no factory was registered for the stored type.
        AppCenterFactory factory = getBuildSystemFactory(vo.getType());
        AppCenter appCenter = (AppCenter) Platform.New(() -> factory.getAppCenter(vo));
        appCenter.handleMessage((Message)msg);
    }

    /**
     * Publishes one build app as a share-flow chain with a single flow: reserve a publication
     * number, persist the PublishAppVO, let the type's AppCenter build the template, then record
     * template, parameters and images. The completion gets the reloaded inventory, or the error if
     * the AppCenter fails.
     */
    void publishApp(APIPublishAppMsg msg, ReturnValueCompletion<PublishAppInventory> completion) {
        FlowChain chain = FlowChainBuilder.newShareFlowChain();
        chain.setName(String.format("publish-build-app-%s", msg.getBuildAppUuid()));
        chain.then(new ShareFlow() {
            // Shared between run and rollback, so rollback writes back exactly the number that run
            // reserved.
            long outId;
            // Generated once per chain, so the done handler can reload the same row that run
            // persisted.
            String appUuid = Platform.getUuid();
            @Override
            public void setup() {
                flow(new Flow() {
                    String __name__ = "generate-publication-for-the-app";

                    @Override
                    public void run(FlowTrigger trigger, Map data) {
                        // reserve the next publication id of the build app
                        List<Long> outIds = SQL.New("select outId from BuildAppPublicationVO where buildAppUuid = :buildAppUuid", Long.class)
                                .param("buildAppUuid", msg.getBuildAppUuid()).list();

                        // A BuildAppPublicationVO row for the build app must already exist, and
                        // the first returned outId is used. For example, a stored 4 gives outId 5,
                        // which is written back at once.
                        outId = outIds.get(0) + 1;
                        SQL.New("update BuildAppPublicationVO set outId = :outId where buildAppUuid = :buildAppUuid")
                                .param("outId", outId).param("buildAppUuid", msg.getBuildAppUuid()).execute();

                        AppCenterFactory factory = getBuildSystemFactory(msg.getAppCenterType());

                        PublishAppVO vo = new PublishAppVO();
                        vo.setUuid(appUuid);
                        vo.setBuildAppUuid(msg.getBuildAppUuid());
                        vo.setType(factory.getBuildAppType());
                        vo.setName(msg.getName());
                        vo.setDescription(msg.getDescription());
                        vo.setReadMe(msg.getReadme());
                        vo.setCategory(msg.getCategory());
                        vo.setBackendFileUuid(msg.getBackendFileUuid());
                        // With name "web" and outId 5 the stored outId becomes "docker@web:5".
                        vo.setOutId("docker@" + msg.getName() + ":" + outId);
                        // The app is persisted before the AppCenter runs, so the AppCenter gets
                        // the managed row; its status is set to Deployed only on success.
                        PublishAppVO persistedVo = dbf.persistAndRefresh(vo);

                        AppCenter appCenter = (AppCenter) Platform.New(() -> factory.getAppCenter(persistedVo));
                        appCenter.handle(new AppCenterPublish() {
                            @Override
                            public String getBackendFileUuid() {
                                return msg.getBackendFileUuid();
                            }

                            // Called by the AppCenter when the template is ready. It stores the
                            // template and both parameter strings, links images, marks the app
                            // Deployed and moves the chain on. Each entry in images is treated as
                            // an ImageVO uuid.
                            @Override
                            public void success(String templateContent, String preParameters, String postParameters, List<String> images) {
                                persistedVo.setTemplateContent(templateContent);
                                persistedVo.setPreParams(preParameters);
                                persistedVo.setPostParams(postParameters);
                                // An image is linked only when one of its backup-storage refs is
                                // on the request's backend storage. Images with no such ref are
                                // left out without an error.
                                for (String image: images) {
                                    ImageVO imageVO = dbf.findByUuid(image, ImageVO.class);
                                    ImageInventory img = ImageInventory.valueOf(imageVO);
                                    PublishAppImageRefVO ref = new PublishAppImageRefVO();
                                    ref.setImageType(img.getType());
                                    ref.setImageName(img.getName());
                                    for (ImageBackupStorageRefInventory ref1: img.getBackupStorageRefs()) {
                                        if (msg.getBackendStorageUuid().equals(ref1.getBackupStorageUuid())) {
                                            // Keeps the third "/"-separated segment of the install
                                            // path, for example "r" from "p/q/r". Only the first
                                            // matching ref is used, because of the break.
                                            ref.setImageUuid(ref1.getInstallPath().split("/")[2]);
                                            persistedVo.getImages().add(ref);
                                            break;
                                        }
                                    }
                                }
                                persistedVo.setStatus(PublishAppStatus.Deployed);
                                dbf.update(persistedVo);
                                trigger.next();
                            }

                            @Override
                            public void fail(ErrorCode errorCode) {
                                trigger.fail(errorCode);
                            }
                        });
                    }

                    // Writes back one less than the reserved number, for example 5 back to 4, so a
                    // failed publish does not use up a publication number. The PublishAppVO
                    // already persisted is not removed here.
                    @Override
                    public void rollback(FlowRollback trigger, Map data) {
                        SQL.New("update BuildAppPublicationVO set outId = :outId where buildAppUuid = :buildAppUuid")
                                .param("outId", --outId).param("buildAppUuid", msg.getBuildAppUuid()).execute();
                        trigger.rollback();
                    }
                });

                // Reloads the app by appUuid so the inventory reflects the status and images saved
                // in success.
                done(new FlowDoneHandler(completion) {
                    @Override
                    public void handle(Map data) {
                        completion.success(PublishAppInventory.valueOf((PublishAppVO) dbf.findByUuid(appUuid, PublishAppVO.class)));
                    }
                });

                error(new FlowErrorHandler(completion) {
                    @Override
                    public void handle(ErrorCode errCode, Map data) {
                        completion.fail(errCode);
                    }
                });
            }
        }).start();
    }

    /**
     * Queues publishing under a signature built from the build app uuid, so two publishes of one
     * build app never reserve outIds at the same time.
     */
    private void handle(APIPublishAppMsg msg) {
        APIPublishAppEvent evt = new APIPublishAppEvent(msg.getId());
        thdf.chainSubmit(new ChainTask(msg) {
            @Override
            public String getSyncSignature() {
                return String.format("publish-build-app-%s", msg.getBuildAppUuid());
            }

            @Override
            public void run(SyncTaskChain chain) {
                publishApp(msg, new ReturnValueCompletion<PublishAppInventory>(chain) {
                    @Override
                    public void success(PublishAppInventory returnValue) {
                        evt.setInventory(returnValue);

                        // Tags the build app with the new publish app uuid before the event is
                        // published, so listeners see the tag once they get the event.
                        AppCenterSystemTags.APPCENTER_SOURCE.createInherentTag(msg.getBuildAppUuid(), map(e("publishAppUuid", returnValue.getUuid())));

                        bus.publish(evt);
                        chain.next();
                    }

                    @Override
                    public void fail(ErrorCode errorCode) {
                        // Both outcomes publish the event and call chain.next(), so the
                        // per-build-app queue is never left blocked.
                        evt.setError(errorCode);
                        bus.publish(evt);
                        chain.next();
                    }
                });
            }

            @Override
            public String getName() {
                return String.format("publish-build-app-%s", msg.getBuildAppUuid());
            }
        });
    }

    /**
     * Runs at once, without the chain queue. Only fields sent as non-null are changed, so a null
     * name or description keeps the stored value.
     */
    private void handle(APIUpdatePublishAppMsg msg) {
        APIUpdatePublishAppEvent evt = new APIUpdatePublishAppEvent(msg.getId());

        PublishAppVO vo = dbf.findByUuid(msg.getUuid(), PublishAppVO.class);
        if (msg.getDescription() != null) {
            vo.setDescription(msg.getDescription());
        }
        if (msg.getName() != null) {
            vo.setName(msg.getName());
        }
        vo = dbf.updateAndRefresh(vo);

        evt.setInventory(PublishAppInventory.valueOf(vo));
        bus.publish(evt);
    }

    /**
     * Deletes a publish app by marking it Deleting and then running the delete cascade followed by
     * the cleanup cascade, each as a no-rollback flow. A failure in the delete cascade skips
     * cleanup and fails the completion.
     */
    private void deletePublishApp(String appUuid, final Completion completion) {
        final String issuer = PublishAppVO.class.getSimpleName();
        PublishAppVO vo = dbf.findByUuid(appUuid, PublishAppVO.class);
        // An app that is already gone counts as a successful delete, which keeps repeated deletes
        // harmless.
        if (vo == null) {
            logger.debug(String.format("publish app: [uuid: %s] has been deleted.", appUuid));
            completion.success();
            return;
        }
        // The Deleting status is saved before any cascade runs, so it stays visible while the
        // cascades are in progress and stays if they fail.
        vo.setStatus(PublishAppStatus.Deleting);
        vo = dbf.updateAndRefresh(vo);
        List<PublishAppInventory> inventories = PublishAppInventory.valueOf(list(vo));

        FlowChain chain = FlowChainBuilder.newSimpleFlowChain();
        chain.setName(String.format("delete-app-%s", appUuid));
        // The delete cascade runs first, and the cleanup cascade after it.
        chain.then(new NoRollbackFlow() {
            @Override
            public void run(FlowTrigger trigger, Map data) {
                casf.asyncCascade(CascadeConstant.DELETION_DELETE_CODE, issuer, inventories, new Completion(trigger) {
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
        });
        chain.then(new NoRollbackFlow() {
            @Override
            public void run(FlowTrigger trigger, Map data) {
                casf.asyncCascade(CascadeConstant.DELETION_CLEANUP_CODE, issuer, inventories, new Completion(trigger) {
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
        });

        // The completion is called once: success after both cascades, or fail with the first
        // error.
        chain.done(new FlowDoneHandler(completion) {
            @Override
            public void handle(Map data) {
                completion.success();
            }
        }).error(new FlowErrorHandler(completion) {
            @Override
            public void handle(ErrorCode errCode, Map data) {
                completion.fail(errCode);
            }
        }).start();
    }

    /**
     * Static forwarder that lets other classes in this package reach the private deletePublishApp
     * for a given manager.
     */
    static void access$4(AppCenterManagerImpl mgr, String appUuid, Completion completion) {
        mgr.deletePublishApp(appUuid, completion);
    }

    /**
     * Queues deletion under the app uuid, so deletes of one app run one after another.
     */
    private void handle(APIDeletePublishAppMsg msg) {
        APIDeletePublishAppEvent evt = new APIDeletePublishAppEvent(msg.getId());

        thdf.chainSubmit(new ChainTask(msg) {
            @Override
            public String getSyncSignature() {
                return msg.getUuid();
            }

            @Override
            public void run(SyncTaskChain chain) {
                deletePublishApp(msg.getUuid(), new Completion(chain) {
                    @Override
                    public void success() {
                        bus.publish(evt);
                        chain.next();
                    }

                    @Override
                    public void fail(ErrorCode errorCode) {
                        // The error event is still published and the queue moved on, as in the
                        // success path.
                        evt.setError(errorCode);
                        bus.publish(evt);
                        chain.next();
                    }
                });

            }

            @Override
            public String getName() {
                return String.format("deleting-publish-build-app-%s", msg.getUuid());
            }
        });
    }

    /**
     * Answers from the database alone: a null uuid returns resource refs of every publish app,
     * otherwise only those of the given app.
     */
    private void handle(APIGetResourceFromPublishAppMsg msg) {
        APIGetResourceFromPublishAppReply reply = new APIGetResourceFromPublishAppReply();
        List<PublishAppResourceRefVO> refs;
        if (msg.getUuid() != null) {
            refs = Q.New(PublishAppResourceRefVO.class).eq(PublishAppResourceRefVO_.appUuid, msg.getUuid()).list();
        } else {
            refs = Q.New(PublishAppResourceRefVO.class).list();
        }
        for (PublishAppResourceRefVO ref : refs) {
            PublishAppResourceStruct r = new PublishAppResourceStruct();
            r.setAppUuid(ref.getAppUuid());
            r.setResourceUuid(ref.getResourceUuid());
            r.setResourceType(ref.getResourceType());
            reply.getResources().add(r);
        }
        bus.reply(msg, reply);
    }

    /**
     * Builds a stack-creation request for the "cloudformation" local service. The template and
     * pre-parameters come from the stored app, while name, parameters, timeout, rollback and
     * session come from the API message.
     */
    void createStackFromPublishApp(APICreateResourceStackFromAppMsg msg, ReturnValueCompletion<ResourceStackInventory> completion) {
        PublishAppVO vo = dbf.findByUuid(msg.getAppUuid(), PublishAppVO.class);

        CreateStackResourceMsg cmsg = new CreateStackResourceMsg();
        // A caller-given resource uuid is kept, otherwise a new one is made.
        cmsg.setUuid(msg.getResourceUuid() != null ? msg.getResourceUuid() : Platform.getUuid());
        cmsg.setType(vo.getType().toString());
        cmsg.setTimeout(msg.getTimeout());
        cmsg.setSession(msg.getSession());
        cmsg.setTemplateContent(vo.getTemplateContent());
        cmsg.setParameters(msg.getParameters());
        cmsg.setName(msg.getName());
        cmsg.setDescription(msg.getDescription());
        cmsg.setRollback(msg.getRollback());
        cmsg.setPreParameters(vo.getPreParams());
        // "appcenter" is the same string that afterCreateResourceStack compares against its type
        // argument.
        cmsg.setSource("appcenter");
        bus.makeLocalServiceId(cmsg, "cloudformation");
        // The callback tags the new stack with its publish app (uuid and name) unless the caller
        // asked for no app info; getPreParameters and afterDeleteResourceStack read this tag.
        bus.send(cmsg, new CreateResourceStackCallBack(this, msg, new AsyncBackup[0], msg, cmsg, vo, completion));
    }

    private void handle(APICreateResourceStackFromAppMsg msg) {
        APICreateResourceStackEvent evt = new APICreateResourceStackEvent(msg.getId());
        // Serialized per publish app, so stacks from one app are made one at a time.
        thdf.chainSubmit(new CreateResourceStackTask(this, msg, new AsyncBackup[0], msg, evt));
    }

    /**
     * Queued per app so a preview does not overlap other preview tasks for that app, and replies
     * with the app's stored pre-parameters.
     */
    private void handle(APIPreviewResourceFromAppMsg msg) {
        thdf.chainSubmit(new ChainTask(msg) {
            @Override
            public String getSyncSignature() {
                return String.format("preview-stack-from-app-%s", msg.getAppUuid());
            }

            @Override
            public void run(SyncTaskChain chain) {
                PublishAppVO vo = dbf.findByUuid(msg.getAppUuid(), PublishAppVO.class);
                APIPreviewResourceFromAppReply reply = new APIPreviewResourceFromAppReply();
                reply.setPreParameters(vo.getPreParams());
                bus.reply(msg, reply);
                chain.next();
            }

            @Override
            public String getName() {
                return String.format("preview-stack-from-app-%s", msg.getAppUuid());
            }
        });
    }

    /**
     * Registers this service on the bus under the local service id "app".
     */
    @Override
    public String getId() {
        return bus.makeLocalServiceId("app");
    }

    /**
     * Factories must be loaded here before any request, since every lookup goes through
     * appcenterFactories.
     */
    @Override
    public boolean start() {
        populate();
        return true;
    }

    /**
     * Looks up by type string, the same key populate() uses.
     */
    private AppCenterFactory getBuildSystemFactory(BuildAppType type) {
        AppCenterFactory factory = appcenterFactories.get(type.toString());
        if (factory == null) {
            throw new CloudRuntimeException(String.format("No AppCenterFactory for type: %s found", type));
        }
        return factory;
    }

    /**
     * Registers every AppCenterFactory extension under its BuildAppType string. A second factory
     * for the same type throws, which makes start() fail instead of letting the later one win.
     */
    private void populate() {
        for (AppCenterFactory f : pluginRgty.getExtensionList(AppCenterFactory.class)) {
            AppCenterFactory old = appcenterFactories.get(f.getBuildAppType().toString());
            if (old != null) {
                throw new CloudRuntimeException(String.format("duplicate AppCenterFactory[%s, %s] for type[%s]",
                        f.getClass().getName(), old.getClass().getName(), old.getBuildAppType().toString()));
            }

            appcenterFactories.put(f.getBuildAppType().toString(), f);
        }
    }

    @Override
    public boolean stop() {
        return true;
    }

    /**
     * A stack made from an app carries the publishAppUuid token in its APPCENTER_TEMPLATE tag.
     * Such stacks get the app's stored pre-parameters, and untagged stacks get null.
     */
    @Override
    public String getPreParameters(ResourceStackInventory inv) {
        String appUuid = AppCenterSystemTags.APPCENTER_TEMPLATE.getTokenByResourceUuid(inv.getUuid(), ResourceStackVO.class, "publishAppUuid");
        if (appUuid  != null){
            PublishAppVO vo = dbf.findByUuid(appUuid, PublishAppVO.class);
            return vo.getPreParams();
        }
        return null;
    }

    /**
     * Only stacks created with the "appcenter" type get the inherent APPCENTER_SOURCE tag.
     * recreate is false, so an existing tag is left as is.
     */
    @Override
    public void afterCreateResourceStack(ResourceStackInventory stack, String type) {
        if ("appcenter".equals(type)) {
            SystemTagCreator creator = AppCenterSystemTags.APPCENTER_SOURCE.newSystemTagCreator(stack.getUuid());
            creator.inherent = true;
            creator.recreate = false;
            creator.create();
        }
    }

    @Override
    public String filterName() {
        return "appcenter";
    }

    /**
     * Turns "appcenter:true" into a has-tag ZQL clause and "appcenter:false" into its negation.
     * Any other value after the colon fails with an argument error.
     */
    @Override
    public String convertFilterNameToZQL(String filterName) {
        String[] ss = filterName.split(":");
        if ("true".equals(ss[1])) {
            return "has ('appcenter::autotag')";
        } else if ("false".equals(ss[1])) {
            return "not has ('appcenter::autotag')";
        } else {
            throw new OperationFailureException(Platform.argerr("[appcenter] filterName must be appcenter:true or appcenter:false"));
        }
    }

    /**
     * Adds publishAppUuid and, when the publish app has one, buildAppUuid to the stack map. A map
     * without stackUuid, or a stack not made from an app, is left as is.
     */
    @Override
    public void afterGetResourceStackFromResource(Map<String, String> stackMap) {
        if (stackMap.get("stackUuid") == null) {
            return;
        }
        String publishAppUuid = AppCenterSystemTags.APPCENTER_TEMPLATE.getTokenByResourceUuid(stackMap.get("stackUuid"), "publishAppUuid");
        if (publishAppUuid != null) {
            stackMap.put("publishAppUuid", publishAppUuid);
            // Reads the token named "buildappUuid" from the publish app's BUILD_APP_UUID tag.
            String buildAppUuid = AppCenterSystemTags.BUILD_APP_UUID.getTokenByResourceUuid(publishAppUuid, "buildappUuid");
            if (buildAppUuid != null) {
                stackMap.put("buildAppUuid", buildAppUuid);
            }
        }
    }

    /**
     * Deleting a stack made from an app also deletes that publish app. The APPCENTER_SOURCE tag
     * keyed by the app uuid is removed only if the deletion succeeds.
     */
    @Override
    public void afterDeleteResourceStack(ResourceStackInventory inv) {
        if (AppCenterSystemTags.APPCENTER_TEMPLATE.hasTag(inv.getUuid())) {
            String publishAppUuid = AppCenterSystemTags.APPCENTER_TEMPLATE.getTokenByResourceUuid(inv.getUuid(), "publishAppUuid");
            // The completion has no parent, so a failure here goes only to the debug log and does
            // not reach whoever deleted the stack.
            deletePublishApp(publishAppUuid, new Completion(null) {
                @Override
                public void success() {
                    AppCenterSystemTags.APPCENTER_SOURCE.delete(publishAppUuid);
                }

                @Override
                public void fail(ErrorCode errorCode) {
                    logger.debug(String.format("can't not delete publish App: [%s], error: [%s]. you need clean manually", publishAppUuid,errorCode.getDetails()));
                }
            });
        }
    }

    /**
     * No work is done before a CloudFormation action.
     */
    @Override
    public void beforeCloudFormationAction(Object msg) {

    }

    /**
     * After an action on a stack that carries APPCENTER_SOURCE, the CRAETE_BY_APPCENTER tag is
     * attached to the resources from the message and reply, marking them as made by the app
     * center.
     */
    @Override
    public void afterCloudFormationAction(Object msg, Object reply, StackData stackVO) {
        if (AppCenterSystemTags.APPCENTER_SOURCE.hasTag(stackVO.getStackUuid())){
            CloudFormationUtils.attachSystemTagToResources(msg, reply, AppCenterSystemTags.CRAETE_BY_APPCENTER);
        }
    }
}
