/*
 * Turns a parsed JSON template value into plain Java values and collects the names it reaches
 * through Ref. getObject and getRef both ask getFunctionName whether an element is a call. If it
 * is, they hand only the call's argument to the TemplateFunction found in the static registry; if
 * not, they recurse into object members and array items. Because getFunctionName throws for an
 * unregistered Fn:: key, both walks fail the same way on an unsupported function.
 */
package org.fenlario.cloudformation.template.function;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import org.fenlario.cloudformation.template.struct.CfnResults;
import org.fenlario.core.Platform;
import org.fenlario.header.errorcode.OperationFailureException;

/**
 * Evaluates template values: an object of one key that names a function (Ref, Fn::Or) is that
 * function's result; any other object, array or primitive is its own value with its members
 * evaluated.
 */
public class TemplateFunctionUtils {
    public static final String FUNCTION_PREFIX = "Fn::";
    /**
     * Maps each function name to its implementation. It is a LinkedHashMap, so the error text
     * lists the supported names in insertion order: Ref, then Fn::Or.
     */
    private static final Map<String, TemplateFunction> functions = new LinkedHashMap<>();

    static {
        functions.put("Ref", new RefTemplateFunction());
        functions.put("Fn::Or", new OrTemplateFunction());
    }

    /**
     * The name of the function an element calls, or null when it calls none.
     */
    private static String getFunctionName(JsonElement element) {
        // Only an object with exactly one key can be a call: {"Ref":"a","x":1} has two keys and is
        // evaluated as a plain object.
        if (!element.isJsonObject() || element.getAsJsonObject().size() != 1) {
            return null;
        }
        String key = element.getAsJsonObject().keySet().iterator().next();
        if (functions.containsKey(key)) {
            return key;
        }
        // An unknown key with the Fn:: prefix, such as Fn::Join, fails the whole evaluation; an
        // unknown key without it, such as Name, is an ordinary member.
        if (key.startsWith(FUNCTION_PREFIX)) {
            throw new OperationFailureException(Platform.operr("unsupported template function[%s], supported are %s",
                    key, functions.keySet()));
        }
        return null;
    }

    public static Object getObject(JsonElement element, CfnResults results) {
        // A missing element and JSON null both give null, so an object member set to null stays in
        // the result map with a null value.
        if (element == null || element.isJsonNull()) {
            return null;
        }
        String function = getFunctionName(element);
        if (function != null) {
            // Passes the value under the function key, not the wrapping object: for {"Ref":"p"}
            // the function receives "p".
            return functions.get(function).getFunctionResult(element.getAsJsonObject().get(function), results);
        }
        if (element.isJsonObject()) {
            // LinkedHashMap keeps the template's member order in the result.
            Map<String, Object> ret = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> e : element.getAsJsonObject().entrySet()) {
                ret.put(e.getKey(), getObject(e.getValue(), results));
            }
            return ret;
        }
        if (element.isJsonArray()) {
            List<Object> ret = new ArrayList<>();
            element.getAsJsonArray().forEach(e -> ret.add(getObject(e, results)));
            return ret;
        }
        JsonPrimitive p = element.getAsJsonPrimitive();
        if (p.isBoolean()) {
            return p.getAsBoolean();
        }
        // Numbers stay as the Number Gson gives and are not converted to Integer or Double; any
        // other non-boolean primitive comes back as its string form.
        return p.isNumber() ? p.getAsNumber() : p.getAsString();
    }

    /**
     * The names an element refers to through Ref, at any depth.
     */
    public static List<String> getRef(JsonElement element, CfnResults results) {
        List<String> ret = new ArrayList<>();
        // Never returns null: a primitive or null element holds no Ref and yields an empty list.
        if (element == null || element.isJsonNull() || element.isJsonPrimitive()) {
            return ret;
        }
        String function = getFunctionName(element);
        if (function != null) {
            List<String> refs = functions.get(function).getRefValue(element.getAsJsonObject().get(function), results);
            // A function may answer null, which adds nothing.
            if (refs != null) {
                ret.addAll(refs);
            }
        } else if (element.isJsonObject()) {
            JsonObject o = element.getAsJsonObject();
            // Duplicates are kept and order follows the document, so two Refs to p give [p, p].
            o.entrySet().forEach(e -> ret.addAll(getRef(e.getValue(), results)));
        } else {
            // Only arrays reach here, since null, primitives and objects were handled above.
            element.getAsJsonArray().forEach(e -> ret.addAll(getRef(e, results)));
        }
        return ret;
    }
}
