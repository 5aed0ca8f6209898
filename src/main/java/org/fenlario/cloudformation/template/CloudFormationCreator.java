/*
 * Each public entry point works from decoded CfnResults and StackData. getActionOrder checks every
 * resource's Type and sorts resources by their references; create and deleteResource fill a
 * message from JSON properties with Gson; call sends it on the CloudBus and blocks for the reply;
 * and recordEvent persists one CloudFormationStackEventVO per attempted action. The map of API
 * message classes is scanned from the classpath once and shared by all instances in a static
 * field, while the bus, database and plugin registry are looked up from Platform per instance.
 */
package org.fenlario.cloudformation.template;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import org.fenlario.cloudformation.CloudFormationExtensionPoint;
import org.fenlario.cloudformation.CloudFormationUtils;
import org.fenlario.cloudformation.template.decoder.ResourceDecoder;
import org.fenlario.cloudformation.template.function.TemplateFunctionUtils;
import org.fenlario.cloudformation.template.struct.ActionStruct;
import org.fenlario.cloudformation.template.struct.CfnActions;
import org.fenlario.cloudformation.template.struct.CfnErrCode;
import org.fenlario.cloudformation.template.struct.CfnResults;
import org.fenlario.cloudformation.template.struct.ResourceStruct;
import org.fenlario.cloudformation.template.struct.ResourceType;
import org.fenlario.cloudformation.template.struct.StackData;
import org.fenlario.core.Platform;
import org.fenlario.core.cloudbus.CloudBus;
import org.fenlario.core.componentloader.PluginRegistry;
import org.fenlario.core.db.DatabaseFacade;
import org.fenlario.header.cloudformation.APICreateResourceStackMsg;
import org.fenlario.header.cloudformation.CloudFormationStackEventVO;
import org.fenlario.header.errorcode.ErrorCode;
import org.fenlario.header.errorcode.OperationFailureException;
import org.fenlario.header.message.APICreateMessage;
import org.fenlario.header.message.APIEvent;
import org.fenlario.header.message.APIMessage;
import org.fenlario.header.message.Message;
import org.fenlario.header.message.MessageReply;
import org.fenlario.utils.Utils;
import org.fenlario.utils.logging.CLogger;
import org.springframework.beans.factory.config.BeanDefinition;
import org.springframework.context.annotation.ClassPathScanningCandidateComponentProvider;
import org.springframework.core.type.filter.AssignableTypeFilter;

/**
 * Makes a decoded template's resources. A resource of Type Fenlario::Resource::<Name> is made by
 * the API message APICreate<Name>Msg of the running server, filled from its evaluated
 * Properties and sent on the bus in the stack's session, and removed by APIDelete<Name>Msg with
 * its uuid; so every part's resources that have both messages can be stacked. Resources are made
 * one at a time, each after the resources it refers to; each action is recorded as a stack event.
 */
public class CloudFormationCreator {
    private static final CLogger logger = Utils.getLogger(CloudFormationCreator.class);
    public static final String ACTION_CREATE = "Create";
    public static final String ACTION_DELETE = "Delete";
    public static final String EVENT_SUCCEEDED = "Succeeded";
    public static final String EVENT_FAILED = "Failed";
    private static final Pattern CREATE_MESSAGE = Pattern.compile("^APICreate(.+)Msg$");
    private static final Gson gson = new Gson();
    /**
     * Written once under the class lock by getApiMessages; volatile so a thread that reads it as
     * non-null also sees the filled map.
     */
    private static volatile Map<String, Class<?>> apiMessages;

    private final CloudBus bus = Platform.getComponent(CloudBus.class);
    private final DatabaseFacade dbf = Platform.getComponent(DatabaseFacade.class);
    private final PluginRegistry pluginRgty = Platform.getComponent(PluginRegistry.class);

    /**
     * The API messages of the running server by simple name, found once.
     */
    private static Map<String, Class<?>> getApiMessages() {
        // Double-checked locking: the classpath scan under org.fenlario is costly, and the map is
        // published only once the scan is complete.
        if (apiMessages == null) {
            synchronized (CloudFormationCreator.class) {
                if (apiMessages == null) {
                    ClassPathScanningCandidateComponentProvider scanner = new ClassPathScanningCandidateComponentProvider(false);
                    scanner.addIncludeFilter(new AssignableTypeFilter(APIMessage.class));
                    Map<String, Class<?>> found = new HashMap<>();
                    for (BeanDefinition bd : scanner.findCandidateComponents("org.fenlario")) {
                        try {
                            Class<?> c = Class.forName(bd.getBeanClassName());
                            // Keyed by simple name, so two messages with the same simple name in
                            // different packages keep whichever is put last.
                            found.put(c.getSimpleName(), c);
                        } catch (ClassNotFoundException e) {
                            throw new IllegalStateException(e);
                        }
                    }
                    apiMessages = found;
                }
            }
        }
        return apiMessages;
    }

    /**
     * The message that creates a resource of that name; the stack's own messages create none.
     */
    private static Class<?> getCreateMessage(String name) {
        Class<?> c = getApiMessages().get(String.format("APICreate%sMsg", name));
        // The package check compares against the package of APICreateResourceStackMsg, so every
        // create message in that package is excluded, not just that one.
        if (c == null || !APICreateMessage.class.isAssignableFrom(c)
                || c.getPackage().equals(APICreateResourceStackMsg.class.getPackage())) {
            return null;
        }
        return c;
    }

    private static Class<?> getDeleteMessage(String name) {
        Class<?> c = getApiMessages().get(String.format("APIDelete%sMsg", name));
        // A delete message counts only when the matching create message passes getCreateMessage;
        // for example, a name Vm is usable only if both APICreateVmMsg and APIDeleteVmMsg qualify.
        return c != null && getCreateMessage(name) != null ? c : null;
    }

    private static String getTypeOf(String name) {
        return String.format("%s::%s::%s", ResourceDecoder.TYPE_VENDOR, ResourceType.Resource, name);
    }

    /**
     * The Types a template can create: those with a create and a delete message.
     */
    public static List<String> getSupportedResourceTypes() {
        List<String> ret = new ArrayList<>();
        for (String n : getApiMessages().keySet()) {
            Matcher m = CREATE_MESSAGE.matcher(n);
            // group(1) is the text between APICreate and Msg, so APICreateVolumeMsg yields the
            // name Volume.
            if (m.matches() && getDeleteMessage(m.group(1)) != null) {
                ret.add(getTypeOf(m.group(1)));
            }
        }
        // Sorted so the list, which also appears in error messages, does not follow HashMap order.
        Collections.sort(ret);
        return ret;
    }

    /**
     * The template's resources in the order they can be made: each after those it refers to.
     */
    private static List<ResourceStruct> getActionOrder(CfnResults results) {
        List<ResourceStruct> ret = new ArrayList<>();
        for (ResourceStruct r : results.getResources().values()) {
            // Every resource is checked, including ones whose Condition is false, so an
            // unsupported Type fails even when that resource would be skipped.
            if (getDeleteMessage(r.getName()) == null) {
                throw new OperationFailureException(Platform.operr("resource[%s] has Type[%s], which this server cannot create; it can create %s",
                        r.getResourceName(), r.getType(), getSupportedResourceTypes()));
            }
            // Each root gets a fresh path set; resources already in ret are skipped by visit, so
            // each resource is added once.
            visit(r, results, new HashSet<>(), ret);
        }
        return ret;
    }

    private static void visit(ResourceStruct r, CfnResults results, Set<String> path, List<ResourceStruct> ret) {
        // Already placed resources are not visited again, which also stops a shared dependency
        // being added twice.
        if (ret.contains(r)) {
            return;
        }
        // path holds the resource names on the current recursion; if A refers to B and B to A,
        // visiting A adds A, visiting B adds B, and B's ref back to A fails the add.
        if (!path.add(r.getResourceName())) {
            throw new OperationFailureException(Platform.operr("resource[%s] refers to itself through %s", r.getResourceName(), path));
        }
        for (String ref : TemplateFunctionUtils.getRef(r.getProperties(), results)) {
            ResourceStruct dep = results.getResources().get(ref);
            // Refs that name no resource in the template are ignored for ordering.
            if (dep != null) {
                visit(dep, results, path, ret);
            }
        }
        // Removed on the way out so a resource reached again by another branch is not taken for a
        // cycle; adding after the dependencies gives a post-order.
        path.remove(r.getResourceName());
        ret.add(r);
    }

    private static boolean isEnabled(ResourceStruct r, CfnResults results) {
        // A resource with a Condition is made only when that condition evaluated to Boolean TRUE,
        // so a missing or non-boolean entry disables it.
        return r.getCondition() == null || Boolean.TRUE.equals(results.getConditionParams().get(r.getCondition()));
    }

    private static ActionStruct newAction(ResourceStruct r, String action) {
        ActionStruct a = new ActionStruct();
        a.setResourceName(r.getResourceName());
        a.setType(r.getType());
        a.setAction(action);
        a.setResourceUuid(r.getUuid());
        return a;
    }

    /**
     * The actions that making the template's resources would take, with their properties as
     * written; nothing is sent.
     */
    public CfnActions dryRun(CfnResults results) {
        CfnActions actions = new CfnActions();
        for (ResourceStruct r : getActionOrder(results)) {
            if (isEnabled(r, results)) {
                ActionStruct action = newAction(r, ACTION_CREATE);
                // Unlike createResource, properties are not evaluated, so template functions stay
                // as written and no uuids are filled in.
                action.setProperties(r.getProperties());
                actions.getActions().add(action);
            }
        }
        return actions;
    }

    /**
     * Makes the template's resources, then evaluates its outputs. On a failure the error is in
     * the answer; with the stack's rollback on, the resources made so far are deleted again, the
     * last first, and the answer's results keep only those that could not be.
     */
    public CfnActions createResource(CfnResults results, StackData data) {
        CfnActions actions = new CfnActions();
        try {
            // getActionOrder can itself throw for an unsupported Type or a cycle; that is caught
            // below like a creation failure, with no resources made yet.
            for (ResourceStruct r : getActionOrder(results)) {
                if (!isEnabled(r, results)) {
                    continue;
                }
                ActionStruct action = newAction(r, ACTION_CREATE);
                // The action is listed before create runs, so a failed resource still appears
                // among the actions while only successes go to results.
                actions.getActions().add(action);
                create(r, results, data, action);
                actions.getResults().add(r);
            }
            for (Map.Entry<String, JsonElement> o : results.getOutputTemplates().entrySet()) {
                // Outputs are evaluated only after all resources are made; a failure here is
                // caught below and, with rollback on, removes every resource made.
                results.getOutputs().put(o.getKey(), TemplateFunctionUtils.getObject(o.getValue(), results));
            }
        } catch (OperationFailureException e) {
            logger.warn(String.format("creating the resources of stack[uuid:%s] failed: %s", data.getStackUuid(), e.getErrorCode()));
            actions.setErrCode(new CfnErrCode(e.getErrorCode()));
            if (data.isEnableRollback()) {
                // A copy is reversed so the last made resource is deleted first while the results
                // list keeps its order.
                List<ResourceStruct> made = new ArrayList<>(actions.getResults());
                Collections.reverse(made);
                CfnActions removed = deleteResource(made, data);
                actions.getActions().addAll(removed.getActions());
                // Results keep only the resources the rollback could not delete; with rollback off
                // they keep every resource made.
                actions.getResults().removeAll(removed.getResults());
            }
        }
        return actions;
    }

    private void create(ResourceStruct r, CfnResults results, StackData data, ActionStruct action) {
        try {
            Object properties = TemplateFunctionUtils.getObject(r.getProperties(), results);
            // Evaluated properties are stored on the action, so the answer shows the values
            // actually sent rather than the template text.
            action.setProperties(properties);
            APICreateMessage msg = (APICreateMessage) fill(getCreateMessage(r.getName()), properties, r);
            // A uuid is chosen here when the properties give none, so the resource has a uuid even
            // if the reply carries no inventory.
            if (msg.getResourceUuid() == null) {
                msg.setResourceUuid(Platform.getUuid());
            }
            Message reply = call(msg, data);
            // The uuid from the reply's inventory wins over the requested one, as
            // CloudFormationUtils.getResourceUuid decides.
            r.setUuid(CloudFormationUtils.getResourceUuid(msg, reply));
            action.setResourceUuid(r.getUuid());
            recordEvent(data, action, null);
        } catch (OperationFailureException e) {
            // The failed event is stored before rethrowing, so the stack history names the failing
            // resource before createResource handles the exception.
            recordEvent(data, action, e.getErrorCode());
            throw e;
        }
    }

    /**
     * Deletes made resources in the given order, each by its delete message. It goes on past a
     * failure; the answer's results are the resources deleted, its error the first failure.
     */
    public CfnActions deleteResource(List<ResourceStruct> resources, StackData data) {
        CfnActions actions = new CfnActions();
        for (ResourceStruct r : resources) {
            ActionStruct action = newAction(r, ACTION_DELETE);
            actions.getActions().add(action);
            try {
                Class<?> type = getDeleteMessage(r.getName());
                if (type == null) {
                    // A resource whose messages this server lacks counts as a failure, and the
                    // loop goes on with the next resource.
                    throw new OperationFailureException(Platform.operr("resource[%s] has Type[%s], which this server cannot delete",
                            r.getResourceName(), r.getType()));
                }
                Map<String, String> properties = new HashMap<>();
                // The delete message is filled from a map holding only uuid, so its other fields
                // stay at their defaults.
                properties.put("uuid", r.getUuid());
                call((APIMessage) fill(type, properties, r), data);
                recordEvent(data, action, null);
                actions.getResults().add(r);
            } catch (OperationFailureException e) {
                recordEvent(data, action, e.getErrorCode());
                // Only the first failure becomes the error; later failures are kept as events
                // only.
                if (actions.getErrCode().isSuccess()) {
                    actions.setErrCode(new CfnErrCode(e.getErrorCode()));
                }
            }
        }
        return actions;
    }

    private static Object fill(Class<?> type, Object properties, ResourceStruct r) {
        try {
            // Properties pass through a JSON tree, so a map or an evaluated object fills the
            // message's fields by name; Gson drops unknown keys and throws on a type mismatch.
            return gson.fromJson(gson.toJsonTree(properties), type);
        } catch (RuntimeException e) {
            // Gson failures become argument errors naming the resource and the message class.
            throw new OperationFailureException(Platform.argerr("the properties of resource[%s] do not fit %s: %s",
                    r.getResourceName(), type.getSimpleName(), e.getMessage()));
        }
    }

    /**
     * Sends an API message in the stack's session and waits for its answer; a failed answer is
     * thrown as its error.
     */
    private Message call(APIMessage msg, StackData data) {
        msg.setSession(data.getSession());
        msg.setTimeout(data.getTimeout());
        List<CloudFormationExtensionPoint> exts = pluginRgty.getExtensionList(CloudFormationExtensionPoint.class);
        // Before-extensions run on the message before it is sent, so anything they set on it goes
        // out with it.
        exts.forEach(ext -> ext.beforeCloudFormationAction(msg));
        CompletableFuture<Message> answer = new CompletableFuture<>();
        // The bus callback completes the future, turning the asynchronous call into a blocking
        // wait on this thread.
        bus.call(msg, answer::complete);
        Message reply;
        try {
            // The wait is the message timeout plus 5 seconds; a 60000 ms timeout waits up to 65000
            // ms.
            reply = answer.get(msg.getTimeout() + TimeUnit.SECONDS.toMillis(5), TimeUnit.MILLISECONDS);
        } catch (Exception e) {
            // A timeout, an interruption or an exception from the wait all become an operation
            // error naming the message class.
            throw new OperationFailureException(Platform.operr("no answer to %s: %s", msg.getClass().getSimpleName(), e));
        }
        boolean success = reply instanceof APIEvent ? ((APIEvent) reply).isSuccess() : ((MessageReply) reply).isSuccess();
        if (!success) {
            ErrorCode err = reply instanceof APIEvent ? ((APIEvent) reply).getError() : ((MessageReply) reply).getError();
            // A failed reply without an error still fails, with a generic error naming the message
            // class.
            throw new OperationFailureException(err != null ? err : Platform.operr("%s failed", msg.getClass().getSimpleName()));
        }
        // After-extensions run only for successful replies, with the stack data of this call.
        exts.forEach(ext -> ext.afterCloudFormationAction(msg, reply, data));
        return reply;
    }

    private void recordEvent(StackData data, ActionStruct action, ErrorCode err) {
        CloudFormationStackEventVO vo = new CloudFormationStackEventVO();
        vo.setUuid(Platform.getUuid());
        vo.setStackUuid(data.getStackUuid());
        vo.setAction(action.getAction());
        vo.setResourceName(action.getResourceName());
        vo.setResourceType(action.getType());
        vo.setResourceUuid(action.getResourceUuid());
        vo.setStatus(err == null ? EVENT_SUCCEEDED : EVENT_FAILED);
        // Content holds the error details on failure and stays null on success.
        vo.setContent(err == null ? null : err.getDetails());
        vo.setCreateDate(new Timestamp(System.currentTimeMillis()));
        dbf.persist(vo);
    }
}
