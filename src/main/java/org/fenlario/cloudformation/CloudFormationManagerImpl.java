/*
 * Routes the stack service's API messages, and one local message, to handlers that answer by reply
 * or by published event. A stack create goes from the API handler to a CreateStackResourceMsg sent
 * back to this same service, whose flow chain leads on to createStack. Delete and restart are
 * handed to chain tasks on the thread facade, and the helper flow, callback and task objects are
 * all built with this manager. Rows of CloudFormationStackResourceRefVO tie each made resource to
 * its stack: updateCloudFormationStackResourceRef writes them, getStackResources reads them in id
 * order and removeStackResourceRefs drops them. getTemplateContent throws
 * OperationFailureException, and every handler that calls it turns that into an error answer.
 */
package org.fenlario.cloudformation;

import static org.fenlario.utils.CollectionDSL.list;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import com.google.gson.JsonParser;

import org.fenlario.cloudformation.template.CloudFormationCreator;
import org.fenlario.cloudformation.template.CloudFormationDecoder;
import org.fenlario.cloudformation.template.decoder.ResourceDecoder;
import org.fenlario.cloudformation.template.struct.CfnActions;
import org.fenlario.cloudformation.template.struct.CfnResults;
import org.fenlario.cloudformation.template.struct.ParameterStruct;
import org.fenlario.cloudformation.template.struct.ResourceStruct;
import org.fenlario.cloudformation.template.struct.ResourceType;
import org.fenlario.cloudformation.template.struct.StackData;
import org.fenlario.core.Platform;
import org.fenlario.core.cascade.CascadeFacade;
import org.fenlario.core.cloudbus.CloudBus;
import org.fenlario.core.componentloader.PluginRegistry;
import org.fenlario.core.db.DatabaseFacade;
import org.fenlario.core.db.Q;
import org.fenlario.core.db.SQL;
import org.fenlario.core.db.SimpleQuery;
import org.fenlario.core.thread.ThreadFacade;
import org.fenlario.core.workflow.FlowChainBuilder;
import org.fenlario.header.AbstractService;
import org.fenlario.header.cloudformation.APIAddStackTemplateEvent;
import org.fenlario.header.cloudformation.APIAddStackTemplateMsg;
import org.fenlario.header.cloudformation.APICheckStackTemplateParametersMsg;
import org.fenlario.header.cloudformation.APICheckStackTemplateParametersReply;
import org.fenlario.header.cloudformation.APICreateResourceStackEvent;
import org.fenlario.header.cloudformation.APICreateResourceStackMsg;
import org.fenlario.header.cloudformation.APIDecodeStackTemplateMsg;
import org.fenlario.header.cloudformation.APIDecodeStackTemplateReply;
import org.fenlario.header.cloudformation.APIDeleteResourceStackEvent;
import org.fenlario.header.cloudformation.APIDeleteResourceStackMsg;
import org.fenlario.header.cloudformation.APIDeleteStackTemplateEvent;
import org.fenlario.header.cloudformation.APIDeleteStackTemplateMsg;
import org.fenlario.header.cloudformation.APIGetResourceFromResourceStackMsg;
import org.fenlario.header.cloudformation.APIGetResourceFromResourceStackReply;
import org.fenlario.header.cloudformation.APIGetResourceStackFromResourceMsg;
import org.fenlario.header.cloudformation.APIGetResourceStackFromResourceReply;
import org.fenlario.header.cloudformation.APIGetSupportedCloudFormationResourcesMsg;
import org.fenlario.header.cloudformation.APIGetSupportedCloudFormationResourcesReply;
import org.fenlario.header.cloudformation.APIPreviewResourceStackMsg;
import org.fenlario.header.cloudformation.APIPreviewResourceStackReply;
import org.fenlario.header.cloudformation.APIRestartResourceStackMsg;
import org.fenlario.header.cloudformation.APIUpdateResourceStackEvent;
import org.fenlario.header.cloudformation.APIUpdateResourceStackMsg;
import org.fenlario.header.cloudformation.APIUpdateStackTemplateEvent;
import org.fenlario.header.cloudformation.APIUpdateStackTemplateMsg;
import org.fenlario.header.cloudformation.CloudFormationStackResourceRefVO;
import org.fenlario.header.cloudformation.CloudFormationStackResourceRefVO_;
import org.fenlario.header.cloudformation.CreateStackResourceMsg;
import org.fenlario.header.cloudformation.CreateStackResourceReply;
import org.fenlario.header.cloudformation.PreviewResourceStruct;
import org.fenlario.header.cloudformation.ResourceStackInventory;
import org.fenlario.header.cloudformation.ResourceStackVO;
import org.fenlario.header.cloudformation.StackParameters;
import org.fenlario.header.cloudformation.StackResourceStruct;
import org.fenlario.header.cloudformation.StackTemplateInventory;
import org.fenlario.header.cloudformation.StackTemplateVO;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.Completion;
import org.fenlario.header.core.ReturnValueCompletion;
import org.fenlario.header.core.workflow.FlowChain;
import org.fenlario.header.core.workflow.FlowErrorHandler;
import org.fenlario.header.errorcode.ErrorCode;
import org.fenlario.header.errorcode.OperationFailureException;
import org.fenlario.header.errorcode.SysErrors;
import org.fenlario.header.identity.SessionInventory;
import org.fenlario.header.message.APIMessage;
import org.fenlario.header.message.Message;
import org.fenlario.utils.Utils;
import org.fenlario.utils.logging.CLogger;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * The resource-stack service. A stack is made from a template: its row is written (Initial),
 * then its resources are made through the API messages their Types name (Creating), and it ends
 * Created with its outputs, or Rollbacked or Failed. A failed stack can be restarted; deleting a
 * stack deletes its resources through the ResourceStackVO cascade. Stored templates, previews,
 * template decoding and parameter checks need no stack.
 */
public class CloudFormationManagerImpl extends AbstractService {
    private static final CLogger logger = Utils.getLogger(CloudFormationManagerImpl.class);
    public static final String SERVICE_ID = "cloudformation";
    /** How long deleting one resource of a stack may take. */
    static final long DELETE_TIMEOUT = TimeUnit.MINUTES.toMillis(30);

    @Autowired
    CloudBus bus;
    @Autowired
    DatabaseFacade dbf;
    @Autowired
    ThreadFacade thdf;
    @Autowired
    CascadeFacade casf;
    @Autowired
    PluginRegistry pluginRgty;

    @Override
    public String getId() {
        // The service id is made local to this node from SERVICE_ID, the same id
        // handle(APICreateResourceStackMsg) uses to address the local create message.
        return bus.makeLocalServiceId(SERVICE_ID);
    }

    @Override
    public boolean start() {
        return true;
    }

    @Override
    public boolean stop() {
        return true;
    }

    @Override
    public void handleMessage(Message msg) {
        // API messages and internal messages go to separate dispatchers; anything neither
        // dispatcher knows goes back to the bus as unknown.
        if (msg instanceof APIMessage) {
            handleApiMessage((APIMessage) msg);
        } else {
            handleLocalMessage(msg);
        }
    }

    private void handleApiMessage(APIMessage msg) {
        if (msg instanceof APICreateResourceStackMsg) {
            handle((APICreateResourceStackMsg) msg);
        } else if (msg instanceof APIDeleteResourceStackMsg) {
            handle((APIDeleteResourceStackMsg) msg);
        } else if (msg instanceof APIRestartResourceStackMsg) {
            handle((APIRestartResourceStackMsg) msg);
        } else if (msg instanceof APIUpdateResourceStackMsg) {
            handle((APIUpdateResourceStackMsg) msg);
        } else if (msg instanceof APIPreviewResourceStackMsg) {
            handle((APIPreviewResourceStackMsg) msg);
        } else if (msg instanceof APIDecodeStackTemplateMsg) {
            handle((APIDecodeStackTemplateMsg) msg);
        } else if (msg instanceof APICheckStackTemplateParametersMsg) {
            handle((APICheckStackTemplateParametersMsg) msg);
        } else if (msg instanceof APIGetSupportedCloudFormationResourcesMsg) {
            handle((APIGetSupportedCloudFormationResourcesMsg) msg);
        } else if (msg instanceof APIGetResourceStackFromResourceMsg) {
            handle((APIGetResourceStackFromResourceMsg) msg);
        } else if (msg instanceof APIGetResourceFromResourceStackMsg) {
            handle((APIGetResourceFromResourceStackMsg) msg);
        } else if (msg instanceof APIAddStackTemplateMsg) {
            handle((APIAddStackTemplateMsg) msg);
        } else if (msg instanceof APIUpdateStackTemplateMsg) {
            handle((APIUpdateStackTemplateMsg) msg);
        } else if (msg instanceof APIDeleteStackTemplateMsg) {
            handle((APIDeleteStackTemplateMsg) msg);
        } else {
            bus.dealWithUnknownMessage(msg);
        }
    }

    private void handleLocalMessage(Message msg) {
        // CreateStackResourceMsg is the only local message; it comes from
        // handle(APICreateResourceStackMsg), which sends it to this same service.
        if (msg instanceof CreateStackResourceMsg) {
            handle((CreateStackResourceMsg) msg);
        } else {
            bus.dealWithUnknownMessage(msg);
        }
    }

    /**
     * Decodes the template and writes the stack row, then makes the stack's resources on the
     * create queue; the reply carries the stack, or the error.
     */
    private void handle(CreateStackResourceMsg msg) {
        // One reply object is shared by the first flow, the done handler and the error handler, so
        // whichever ends the chain answers with that object.
        CreateStackResourceReply sreply = new CreateStackResourceReply();
        FlowChain chain = FlowChainBuilder.newShareFlowChain();
        chain.setName(String.format("create-resource-stack-%s", msg.getUuid()));
        chain.then(new CloudFormationManagerImpl$1(this, msg, sreply));
        chain.done(new CreateStackResourceDoneHandler(this, msg, new AsyncBackup[0], msg, sreply));
        // On a flow error, the error code is put on the shared reply and that reply answers msg,
        // so the sender of the create message gets a failed reply.
        chain.error(new FlowErrorHandler(msg) {
            @Override
            public void handle(ErrorCode errCode, Map data) {
                sreply.setError(errCode);
                bus.reply(msg, sreply);
            }
        });
        chain.start();
    }

    /**
     * A static, package-visible way into the private createStack for code that holds only a
     * manager reference; the arguments pass through unchanged.
     */
    static void access$3(CloudFormationManagerImpl mgr, SessionInventory session, long timeout, String stackUuid,
                         CfnResults result, ReturnValueCompletion<ResourceStackInventory> completion) {
        mgr.createStack(session, timeout, stackUuid, result, completion);
    }

    /**
     * Makes the resources of a written stack and sets its status as it goes.
     */
    private void createStack(SessionInventory session, long timeout, String stackUuid, CfnResults result,
                             ReturnValueCompletion<ResourceStackInventory> completion) {
        FlowChain chain = FlowChainBuilder.newShareFlowChain();
        chain.setName(String.format("create-stack-resources-%s", stackUuid));
        // This chain sets no done or error handler, so reporting success or failure to completion
        // is left to the one share flow, which is given it.
        chain.then(new CreateResourceStackShareFlow(this, stackUuid, completion, session, timeout, result));
        chain.start();
    }

    StackData getStackData(SessionInventory session, long timeout, ResourceStackVO vo) {
        // Bundles the stack uuid, the caller's session and timeout, and the rollback flag read
        // from the stack row; restartStack hands the result to deleteResource.
        StackData data = new StackData();
        data.setStackUuid(vo.getUuid());
        data.setSession(session);
        data.setTimeout(timeout);
        data.setEnableRollback(vo.isEnableRollback());
        return data;
    }

    /**
     * Records the resources made against their stack.
     */
    void updateCloudFormationStackResourceRef(List<ResourceStruct> results, String stackUuid) {
        // One ref row is persisted per resource, each with its own persist call, and an empty list
        // writes nothing. The rows keep name and Type so that getStackResources can rebuild the
        // structs later without reading the resources themselves.
        for (ResourceStruct r : results) {
            CloudFormationStackResourceRefVO ref = new CloudFormationStackResourceRefVO();
            ref.setStackUuid(stackUuid);
            ref.setResourceUuid(r.getUuid());
            ref.setResourceName(r.getResourceName());
            ref.setResourceType(r.getType());
            dbf.persist(ref);
        }
    }

    /**
     * The resources a stack made, in the order they were made.
     */
    List<ResourceStruct> getStackResources(String stackUuid) {
        // Rows are ordered by id ascending; restartStack reverses this list before it deletes
        // anything.
        List<CloudFormationStackResourceRefVO> refs = Q.New(CloudFormationStackResourceRefVO.class)
                .eq(CloudFormationStackResourceRefVO_.stackUuid, stackUuid)
                .orderBy(CloudFormationStackResourceRefVO_.id, SimpleQuery.Od.ASC).list();
        List<ResourceStruct> ret = new ArrayList<>();
        for (CloudFormationStackResourceRefVO ref : refs) {
            ResourceStruct r = new ResourceStruct();
            r.setResourceName(ref.getResourceName());
            r.setType(ref.getResourceType());
            // Every rebuilt struct is marked ResourceType.Resource, since a ref row keeps no such
            // kind.
            r.setResourceType(ResourceType.Resource);
            // The short name is the part of the Type after its last "::": for "A::B::VmInstance",
            // lastIndexOf gives 4, and 4 + 2 = 6 starts the substring at "VmInstance".
            r.setName(ref.getResourceType().substring(ref.getResourceType().lastIndexOf("::") + 2));
            r.setUuid(ref.getResourceUuid());
            ret.add(r);
        }
        return ret;
    }

    void removeStackResourceRefs(List<ResourceStruct> resources) {
        for (ResourceStruct r : resources) {
            // Rows are matched by resource uuid alone, not by stack, so every ref row naming that
            // resource goes; an empty list deletes nothing.
            SQL.New(CloudFormationStackResourceRefVO.class).eq(CloudFormationStackResourceRefVO_.resourceUuid, r.getUuid()).delete();
        }
    }

    /**
     * The content of a template given by content or by the uuid of a stored template.
     */
    private String getTemplateContent(String content, String templateUuid) {
        // Inline content wins, so when both content and templateUuid are given the stored template
        // is not read. Giving neither throws an argument error, and an unknown uuid throws a
        // not-found error.
        if (content != null) {
            return content;
        }
        if (templateUuid == null) {
            throw new OperationFailureException(Platform.argerr("a template must be given, by templateContent or templateUuid"));
        }
        StackTemplateVO template = dbf.findByUuid(templateUuid, StackTemplateVO.class);
        if (template == null) {
            throw new OperationFailureException(Platform.err(SysErrors.RESOURCE_NOT_FOUND,
                    "cannot find stack template[uuid:%s]", templateUuid));
        }
        return template.getContent();
    }

    private void handle(APICreateResourceStackMsg msg) {
        APICreateResourceStackEvent evt = new APICreateResourceStackEvent(msg.getId());
        CreateStackResourceMsg cmsg = new CreateStackResourceMsg();
        try {
            // A missing or unknown template ends the request here: the error is published on the
            // API event and no create message is sent.
            cmsg.setTemplateContent(getTemplateContent(msg.getTemplateContent(), msg.getTemplateUuid()));
        } catch (OperationFailureException e) {
            evt.setError(e.getErrorCode());
            bus.publish(evt);
            return;
        }
        // The caller may fix the stack uuid through resourceUuid; otherwise a fresh uuid is made,
        // and the create chain's name is taken from it.
        cmsg.setUuid(msg.getResourceUuid() != null ? msg.getResourceUuid() : Platform.getUuid());
        cmsg.setName(msg.getName());
        cmsg.setDescription(msg.getDescription());
        cmsg.setSession(msg.getSession());
        cmsg.setTimeout(msg.getTimeout());
        cmsg.setParameters(msg.getParameters());
        cmsg.setRollback(msg.getRollback());
        cmsg.setSource(SERVICE_ID);
        // The message is addressed to this same service on this node, so it comes back in through
        // handleLocalMessage; source records SERVICE_ID as its sender.
        bus.makeLocalServiceId(cmsg, SERVICE_ID);
        // The API event is handed to the callback together with the request, and this method does
        // not publish it.
        bus.send(cmsg, new CreateResourceStackCallBack(this, msg, new AsyncBackup[0], evt));
    }

    private void handle(APIDeleteResourceStackMsg msg) {
        APIDeleteResourceStackEvent evt = new APIDeleteResourceStackEvent(msg.getId());
        // Deletion does not run in the message thread: a task built with the message and its event
        // is queued through the thread facade's chainSubmit.
        thdf.chainSubmit(new DeleteResourceStackChainTask(this, msg, new AsyncBackup[0], msg, evt));
    }

    /**
     * Runs the deletion cascade of one stack: check, delete, cleanup. A stack already gone is
     * deleted.
     */
    void deleteStack(String uuid, SessionInventory session, Completion completion) {
        // A stack row that is already gone counts as deleted, so a second delete of the same uuid
        // succeeds without error.
        ResourceStackVO vo = dbf.findByUuid(uuid, ResourceStackVO.class);
        if (vo == null) {
            completion.success();
            return;
        }
        // The flows receive the stack as a one-element inventory list.
        List<ResourceStackInventory> ctx = ResourceStackInventory.valueOf(list(vo));
        // A simple chain runs its flows in the order they are added: the deletion check, then the
        // cascade delete with the caller's session, then a last flow given the same list. The done
        // and error handlers are both given completion, and this method does not call completion
        // itself once the chain starts.
        FlowChain chain = FlowChainBuilder.newSimpleFlowChain();
        chain.setName(String.format("delete-resource-stack-%s", uuid));
        chain.then(new DeletionCheckFlow(this, ctx));
        chain.then(new CascadeDeleteFlow(this, ctx, session));
        chain.then(new CloudFormationManagerImpl$8(this, ctx));
        chain.done(new CloudFormationManagerImpl$9(this, completion, new AsyncBackup[0], completion));
        chain.error(new CloudFormationManagerImpl$10(this, completion, new AsyncBackup[0], completion));
        chain.start();
    }

    private void handle(APIRestartResourceStackMsg msg) {
        // Like delete, restart is queued as a chain task built with the message instead of running
        // in the message thread.
        thdf.chainSubmit(new RestartResourceStackTask(this, msg, new AsyncBackup[0], msg));
    }

    /**
     * Makes a failed or rolled back stack again from its template and parameter values: the
     * resources left by the failed run are deleted first.
     */
    void restartStack(APIRestartResourceStackMsg msg, ReturnValueCompletion<ResourceStackInventory> completion) {
        ResourceStackVO vo = dbf.findByUuid(msg.getUuid(), ResourceStackVO.class);
        // A missing stack, or a stack in any status other than Failed or Rollbacked, fails the
        // completion before anything is decoded or deleted.
        if (vo == null) {
            completion.fail(Platform.err(SysErrors.RESOURCE_NOT_FOUND, "cannot find resource stack[uuid:%s]", msg.getUuid()));
            return;
        }
        if (vo.getStatus() != ResourceStackStatus.Failed && vo.getStatus() != ResourceStackStatus.Rollbacked) {
            completion.fail(Platform.operr("resource stack[uuid:%s] is %s, only a %s or %s stack can restart", vo.getUuid(),
                    vo.getStatus(), ResourceStackStatus.Failed, ResourceStackStatus.Rollbacked));
            return;
        }
        // Pre-parameters come from the first extension that returns a value other than null,
        // because once preParams is set the ternary no longer calls getPreParameters. With
        // extensions returning null and then "p", preParams ends as "p"; with "p" and then "q", it
        // ends as "p" and the second extension is not asked. With no extensions it stays null.
        String preParams = null;
        for (ClousFormationTemplateExtensionPoint ext : pluginRgty.getExtensionList(ClousFormationTemplateExtensionPoint.class)) {
            preParams = preParams != null ? preParams : ext.getPreParameters(vo.toInventory());
        }
        CfnResults result;
        try {
            // The stored template and parameter values are decoded again before anything is
            // deleted, so a template that no longer decodes fails the restart while the old
            // resources still stand.
            result = new CloudFormationDecoder().decodeFromContent(vo.getTemplateContent(), vo.getParamContent(), preParams, true);
        } catch (OperationFailureException e) {
            completion.fail(e.getErrorCode());
            return;
        }
        // The resources recorded by the last run come back in id order and are reversed, so
        // deletion starts from the last one recorded.
        List<ResourceStruct> left = getStackResources(vo.getUuid());
        Collections.reverse(left);
        CfnActions removed = new CloudFormationCreator().deleteResource(left, getStackData(msg.getSession(), msg.getTimeout(), vo));
        // The refs of the resources that deleteResource returns in its results are dropped before
        // its error is checked, so they go even when the deletion as a whole fails.
        removeStackResourceRefs(removed.getResults());
        if (!removed.getErrCode().isSuccess()) {
            // When deletion fails, the stack row is left unchanged, the completion fails with the
            // deletion's error and nothing is made.
            logger.warn(String.format("cannot restart resource stack[uuid:%s]: what its last run made cannot be deleted", vo.getUuid()));
            completion.fail(removed.getErrCode().getErrorCode());
            return;
        }
        // The reason and outputs of the last run are cleared and saved before making starts, so
        // the row shows neither while the new run goes on.
        vo.setReason(null);
        vo.setOutputs(null);
        dbf.updateAndRefresh(vo);
        // The same stack uuid and row are reused, with the restart message's session and timeout
        // rather than those of the first create.
        createStack(msg.getSession(), msg.getTimeout(), vo.getUuid(), result, completion);
    }

    private void handle(APIUpdateResourceStackMsg msg) {
        APIUpdateResourceStackEvent evt = new APIUpdateResourceStackEvent(msg.getId());
        // Only name and description can change, and each null field keeps its stored value: name
        // null and description "web" change only the description.
        ResourceStackVO vo = dbf.findByUuid(msg.getUuid(), ResourceStackVO.class);
        if (vo == null) {
            evt.setError(Platform.err(SysErrors.RESOURCE_NOT_FOUND, "cannot find resource stack[uuid:%s]", msg.getUuid()));
            bus.publish(evt);
            return;
        }
        if (msg.getName() != null) {
            vo.setName(msg.getName());
        }
        if (msg.getDescription() != null) {
            vo.setDescription(msg.getDescription());
        }
        // updateAndRefresh returns the saved row, and the event carries that row's inventory.
        vo = dbf.updateAndRefresh(vo);
        evt.setInventory(vo.toInventory());
        bus.publish(evt);
    }

    private void handle(APIPreviewResourceStackMsg msg) {
        APIPreviewResourceStackReply reply = new APIPreviewResourceStackReply();
        try {
            // Preview decodes with the caller's parameter values and no pre-parameters, then
            // passes the result to dryRun; the preview holds the actions dryRun lists together
            // with the template's condition values.
            CfnResults result = new CloudFormationDecoder().decodeFromContent(
                    getTemplateContent(msg.getTemplateContent(), msg.getTemplateUuid()), msg.getParameters(), null, true);
            CfnActions actions = new CloudFormationCreator().dryRun(result);
            PreviewResourceStruct preview = new PreviewResourceStruct();
            preview.getActions().addAll(actions.getActions());
            preview.setConditions(result.getConditionParams());
            reply.setPreview(preview);
        } catch (OperationFailureException e) {
            // Any template or decode error becomes the reply's error, and the reply is sent either
            // way, with or without a preview.
            reply.setError(e.getErrorCode());
        }
        bus.reply(msg, reply);
    }

    /**
     * Each ParameterStruct becomes one StackParameters, in the same order. The default is turned
     * into a string by toString, so a numeric default of 3 becomes "3" and null stays null; the
     * resource type is looked up by parameter name and is null for a name the map lacks.
     */
    private static List<StackParameters> toStackParameters(List<? extends ParameterStruct> params, Map<String, String> types) {
        List<StackParameters> ret = new ArrayList<>();
        for (ParameterStruct p : params) {
            StackParameters sp = new StackParameters();
            sp.setParamName(p.getParamName());
            sp.setType(p.getType());
            sp.setDescription(p.getDescription());
            sp.setLabel(p.getLabel());
            sp.setNoEcho(p.getNoEcho());
            sp.setConstraintDescription(p.getConstraintDescription());
            sp.setDefaultValue(p.getDefaultValue() == null ? null : p.getDefaultValue().toString());
            sp.setResourceType(types.get(p.getParamName()));
            ret.add(sp);
        }
        return ret;
    }

    private void handle(APIDecodeStackTemplateMsg msg) {
        APIDecodeStackTemplateReply reply = new APIDecodeStackTemplateReply();
        try {
            String content = getTemplateContent(msg.getTemplateContent(), msg.getTemplateUuid());
            // Decoding runs with no parameter values and no pre-parameters, so only the template
            // itself is read; parameters and pre-parameters are both described through the same
            // name-to-type map.
            CfnResults result = new CloudFormationDecoder().decodeFromContent(content, null, null, false);
            // Each parameter's resource type is read from the raw JSON of the template, separately
            // from the decode above.
            Map<String, String> types = new ResourceDecoder().getResourceParametersType(JsonParser.parseString(content));
            reply.setDescription(result.getDescription());
            reply.setTemplateVersion(result.getTemplateVersion());
            reply.setParameters(toStackParameters(result.getParams(), types));
            reply.setPreParameters(toStackParameters(result.getPreparams(), types));
        } catch (OperationFailureException e) {
            reply.setError(e.getErrorCode());
        }
        bus.reply(msg, reply);
    }

    private void handle(APICheckStackTemplateParametersMsg msg) {
        APICheckStackTemplateParametersReply reply = new APICheckStackTemplateParametersReply();
        try {
            // Only whether decoding with the given values throws matters: the decoded result is
            // dropped, and a reply without an error is the success answer.
            new CloudFormationDecoder().decodeFromContent(getTemplateContent(msg.getTemplateContent(), msg.getTemplateUuid()),
                    msg.getParameters(), null, true);
        } catch (OperationFailureException e) {
            reply.setError(e.getErrorCode());
        }
        bus.reply(msg, reply);
    }

    private void handle(APIGetSupportedCloudFormationResourcesMsg msg) {
        APIGetSupportedCloudFormationResourcesReply reply = new APIGetSupportedCloudFormationResourcesReply();
        // The list comes from a static call on the creator class; no stack or database row is
        // read.
        reply.setResources(CloudFormationCreator.getSupportedResourceTypes());
        bus.reply(msg, reply);
    }

    /**
     * Answers the stack that made a resource, with what the extensions add; nothing when no stack
     * made it.
     */
    private void handle(APIGetResourceStackFromResourceMsg msg) {
        APIGetResourceStackFromResourceReply reply = new APIGetResourceStackFromResourceReply();
        Map<String, String> stack = new HashMap<>();
        // A resource with no ref row, or whose stack row is gone, leaves the map empty; the
        // extensions are called either way and may add keys to the same map before it is sent.
        CloudFormationStackResourceRefVO ref = Q.New(CloudFormationStackResourceRefVO.class)
                .eq(CloudFormationStackResourceRefVO_.resourceUuid, msg.getResourceUuid()).find();
        ResourceStackVO vo = ref == null ? null : dbf.findByUuid(ref.getStackUuid(), ResourceStackVO.class);
        if (vo != null) {
            stack.put("stackUuid", vo.getUuid());
            stack.put("stackName", vo.getName());
        }
        for (ClousFormationTemplateExtensionPoint ext : pluginRgty.getExtensionList(ClousFormationTemplateExtensionPoint.class)) {
            ext.afterGetResourceStackFromResource(stack);
        }
        reply.setStack(stack);
        bus.reply(msg, reply);
    }

    private void handle(APIGetResourceFromResourceStackMsg msg) {
        APIGetResourceFromResourceStackReply reply = new APIGetResourceFromResourceStackReply();
        // Resources are listed in ref id order, as getStackResources returns them; a stack uuid
        // with no refs gives an empty list.
        for (ResourceStruct r : getStackResources(msg.getUuid())) {
            StackResourceStruct s = new StackResourceStruct();
            s.setResourceUuid(r.getUuid());
            s.setResourceName(r.getResourceName());
            s.setResourceType(r.getType());
            reply.getResources().add(s);
        }
        bus.reply(msg, reply);
    }

    private void handle(APIAddStackTemplateMsg msg) {
        APIAddStackTemplateEvent evt = new APIAddStackTemplateEvent(msg.getId());
        CfnResults result;
        try {
            // The template is decoded without parameter values, both to check it and to read its
            // version; on failure the error is published and no row is written.
            result = new CloudFormationDecoder().decodeFromContent(msg.getTemplateContent(), null, null, false);
        } catch (OperationFailureException e) {
            evt.setError(e.getErrorCode());
            bus.publish(evt);
            return;
        }
        StackTemplateVO vo = new StackTemplateVO();
        // The caller may set the uuid through resourceUuid, and the owning account is taken from
        // the caller's session.
        vo.setUuid(msg.getResourceUuid() != null ? msg.getResourceUuid() : Platform.getUuid());
        vo.setAccountUuid(msg.getSession().getAccountUuid());
        vo.setName(msg.getName());
        vo.setDescription(msg.getDescription());
        vo.setContent(msg.getTemplateContent());
        vo.setVersion(result.getTemplateVersion());
        // persistAndRefresh returns the stored row, and the event's inventory is built from it.
        vo = dbf.persistAndRefresh(vo);
        evt.setInventory(StackTemplateInventory.valueOf(vo));
        bus.publish(evt);
    }

    private void handle(APIUpdateStackTemplateMsg msg) {
        APIUpdateStackTemplateEvent evt = new APIUpdateStackTemplateEvent(msg.getId());
        StackTemplateVO vo = dbf.findByUuid(msg.getUuid(), StackTemplateVO.class);
        if (vo == null) {
            evt.setError(Platform.err(SysErrors.RESOURCE_NOT_FOUND, "cannot find stack template[uuid:%s]", msg.getUuid()));
            bus.publish(evt);
            return;
        }
        // New content is decoded before anything changes. If decoding throws, setVersion is never
        // reached and the error is published without saving; on success the version and the
        // content change together.
        if (msg.getTemplateContent() != null) {
            try {
                vo.setVersion(new CloudFormationDecoder().decodeFromContent(msg.getTemplateContent(), null, null, false).getTemplateVersion());
            } catch (OperationFailureException e) {
                evt.setError(e.getErrorCode());
                bus.publish(evt);
                return;
            }
            vo.setContent(msg.getTemplateContent());
        }
        // Name and description change only when they are given; a null keeps the stored value.
        if (msg.getName() != null) {
            vo.setName(msg.getName());
        }
        if (msg.getDescription() != null) {
            vo.setDescription(msg.getDescription());
        }
        vo = dbf.updateAndRefresh(vo);
        evt.setInventory(StackTemplateInventory.valueOf(vo));
        bus.publish(evt);
    }

    private void handle(APIDeleteStackTemplateMsg msg) {
        APIDeleteStackTemplateEvent evt = new APIDeleteStackTemplateEvent(msg.getId());
        // The row is removed by uuid with no lookup first, and the event is published without an
        // inventory.
        dbf.removeByPrimaryKey(msg.getUuid(), StackTemplateVO.class);
        bus.publish(evt);
    }
}
