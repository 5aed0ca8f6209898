/*
 * Runs at weight 30, after conditions. It builds a ResourceStruct for each resource entry and
 * stores it by name on the shared result, then checks every resource's Refs in a second pass.
 * getResourceParametersType works on its own from the raw template JSON, needs no decode, and
 * skips malformed sections instead of failing.
 */
package org.fenlario.cloudformation.template.decoder;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.fenlario.cloudformation.template.CloudFormationDecoder;
import org.fenlario.cloudformation.template.function.TemplateFunctionUtils;
import org.fenlario.cloudformation.template.struct.CfnResults;
import org.fenlario.cloudformation.template.struct.ResourceStruct;
import org.fenlario.cloudformation.template.struct.ResourceType;
import org.fenlario.core.Platform;
import org.fenlario.header.errorcode.OperationFailureException;

/**
 * Reads the Resources section. A resource has a Type Fenlario::Resource::<Name>, which names the
 * API message APICreate<Name>Msg its Properties fill, and may name a Condition that decides
 * whether it is made. Every Ref in the properties must name a parameter or a resource.
 */
public class ResourceDecoder extends AbstractCfnRootDecoder {
    public static final String TYPE_VENDOR = "Fenlario";
    private static final String REF = "Ref";
    private static final String UUID_SUFFIX = "Uuid";

    @Override
    public void decode(JsonElement root, CfnResults result) {
        if (!root.isJsonObject()) {
            throw new OperationFailureException(Platform.operr("the resources of a template must be an object, but are %s", root));
        }
        for (Map.Entry<String, JsonElement> e : root.getAsJsonObject().entrySet()) {
            if (!e.getValue().isJsonObject()) {
                throw new OperationFailureException(Platform.operr("resource[%s] must be an object", e.getKey()));
            }
            JsonObject def = e.getValue().getAsJsonObject();
            ResourceStruct r = new ResourceStruct();
            r.setResourceName(e.getKey());
            r.setType(def.has("Type") ? def.get("Type").getAsString() : null);
            // For example, Fenlario::Resource::Vm splits into three parts with the name Vm; a
            // missing Type gives no parts and fails below.
            String[] parts = r.getType() == null ? new String[0] : r.getType().split("::");
            // The second part must equal the string form of ResourceType.Resource; any other count
            // of parts, any other vendor or an empty name is rejected.
            if (parts.length != 3 || !parts[0].equals(TYPE_VENDOR) || !parts[1].equals(ResourceType.Resource.toString())
                    || parts[2].isEmpty()) {
                throw new OperationFailureException(Platform.operr("resource[%s] has Type[%s], but a Type is %s::%s::<Name>",
                        r.getResourceName(), r.getType(), TYPE_VENDOR, ResourceType.Resource));
            }
            r.setResourceType(ResourceType.Resource);
            r.setName(parts[2]);
            JsonElement props = def.get("Properties");
            if (props != null && !props.isJsonObject()) {
                throw new OperationFailureException(Platform.operr("the Properties of resource[%s] must be an object", r.getResourceName()));
            }
            // Missing Properties become an empty object, so later code never sees null properties.
            r.setProperties(props == null ? new JsonObject() : props.getAsJsonObject());
            if (def.has("Condition")) {
                r.setCondition(def.get("Condition").getAsString());
                // Conditions are already decoded at weight 20, so a name missing from them is an
                // undeclared condition.
                if (!result.getConditionParams().containsKey(r.getCondition())) {
                    throw new OperationFailureException(Platform.operr("resource[%s] names Condition[%s], which the template does not declare",
                            r.getResourceName(), r.getCondition()));
                }
            }
            result.getResources().put(r.getResourceName(), r);
        }
        // Refs are checked only after every resource is stored, so a resource may refer to one
        // declared further down the section.
        for (ResourceStruct r : result.getResources().values()) {
            checkRefs(r.getProperties(), result, String.format("resource[%s]", r.getResourceName()));
        }
    }

    /**
     * Each Ref of an element must name a parameter or a resource.
     */
    static void checkRefs(JsonElement element, CfnResults result, String owner) {
        // Each referenced name may be a parameter found through the result's lookup, or a resource
        // already on the result; the owner text only labels the error.
        for (String ref : TemplateFunctionUtils.getRef(element, result)) {
            if (result.getParameter(ref) == null && !result.getResources().containsKey(ref)) {
                throw new OperationFailureException(Platform.operr("%s refers to [%s], which is no parameter or resource of the template",
                        owner, ref));
            }
        }
    }

    /**
     * For each parameter that a resource property named <kind>Uuid takes by Ref, the kind of
     * resource it gives (the property imageUuid gives Image).
     */
    public Map<String, String> getResourceParametersType(JsonElement root) {
        // Returns an empty map when the root is not an object or when no Resources object exists.
        Map<String, String> ret = new HashMap<>();
        if (!root.isJsonObject()) {
            return ret;
        }
        JsonObject template = root.getAsJsonObject();
        Set<String> params = new HashSet<>();
        // Only names declared in either parameter section count, so a Ref to a resource is never
        // collected.
        for (String section : new String[]{CloudFormationDecoder.PARAMETERS, CloudFormationDecoder.PRE_PARAMETERS}) {
            if (template.has(section) && template.get(section).isJsonObject()) {
                params.addAll(template.getAsJsonObject(section).keySet());
            }
        }
        JsonElement resources = template.get(CloudFormationDecoder.RESOURCES);
        if (resources == null || !resources.isJsonObject()) {
            return ret;
        }
        for (JsonElement resource : resources.getAsJsonObject().asMap().values()) {
            JsonElement props = resource.isJsonObject() ? resource.getAsJsonObject().get("Properties") : null;
            if (props == null || !props.isJsonObject()) {
                continue;
            }
            for (Map.Entry<String, JsonElement> p : props.getAsJsonObject().entrySet()) {
                String key = p.getKey();
                JsonElement v = p.getValue();
                // A property counts only if its key ends with Uuid and is longer than it, and its
                // value is an object whose single key is Ref with a primitive value. For example,
                // {"Ref":"P","x":1} is skipped.
                if (!key.endsWith(UUID_SUFFIX) || key.length() == UUID_SUFFIX.length() || !v.isJsonObject()
                        || v.getAsJsonObject().size() != 1 || !v.getAsJsonObject().has(REF)
                        || !v.getAsJsonObject().get(REF).isJsonPrimitive()) {
                    continue;
                }
                String param = v.getAsJsonObject().get(REF).getAsString();
                if (params.contains(param)) {
                    // For imageUuid referring to a declared ImageParam, kind is image and the map
                    // gets ImageParam mapped to Image. If resources take one parameter under
                    // different kinds, the last one met wins.
                    String kind = key.substring(0, key.length() - UUID_SUFFIX.length());
                    ret.put(param, Character.toUpperCase(kind.charAt(0)) + kind.substring(1));
                }
            }
        }
        return ret;
    }
}
