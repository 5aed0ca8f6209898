/*
 * Turns each parameter declaration into a ParameterStruct, or into a PreParameterStruct when the
 * decoder was built for pre-parameters. The pre flag also picks which given values are read and
 * which list of the result receives the struct. The Type is checked before the Default and the
 * given value are converted, so convert only ever sees one of the three types.
 */
package org.fenlario.cloudformation.template.decoder;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import org.fenlario.cloudformation.template.struct.CfnResults;
import org.fenlario.cloudformation.template.struct.ParameterStruct;
import org.fenlario.cloudformation.template.struct.PreParameterStruct;
import org.fenlario.core.Platform;
import org.fenlario.header.errorcode.OperationFailureException;

/**
 * Reads the declarations of the Parameters section, or of the PreParameters section, whose values
 * the stack's creator does not give (another part does, such as a published app). Each
 * parameter takes its given value, else its default; with the check on, one with neither is an
 * error.
 */
public class ParameterDecoder extends AbstractCfnRootDecoder {
    /**
     * These are the only accepted Type names; convert treats any type that is neither String nor
     * Number as Boolean, relying on this check.
     */
    public static final List<String> TYPES = Arrays.asList("String", "Number", "Boolean");
    private final boolean pre;

    public ParameterDecoder(boolean pre) {
        this.pre = pre;
    }

    @Override
    public void decode(JsonElement root, CfnResults result) {
        if (!root.isJsonObject()) {
            throw new OperationFailureException(Platform.operr("the parameters of a template must be an object, but are %s", root));
        }
        JsonObject given = pre ? result.getGivenPreParams() : result.getGivenParams();
        for (Map.Entry<String, JsonElement> e : root.getAsJsonObject().entrySet()) {
            if (!e.getValue().isJsonObject()) {
                throw new OperationFailureException(Platform.operr("parameter[%s] must be an object", e.getKey()));
            }
            JsonObject def = e.getValue().getAsJsonObject();
            ParameterStruct p = pre ? new PreParameterStruct() : new ParameterStruct();
            p.setParamName(e.getKey());
            p.setType(getString(def, "Type"));
            if (!TYPES.contains(p.getType())) {
                throw new OperationFailureException(Platform.operr("parameter[%s] has Type[%s], but a Type is one of %s",
                        p.getParamName(), p.getType(), TYPES));
            }
            p.setDescription(getString(def, "Description"));
            p.setLabel(getString(def, "Label"));
            p.setConstraintDescription(getString(def, "ConstraintDescription"));
            p.setNoEcho(def.has("NoEcho") ? def.get("NoEcho").getAsBoolean() : null);
            p.setDefaultValue(convert(p, def.get("Default")));
            // A given value wins over the default even when it is JSON null. In that case convert
            // yields null, the default is ignored, and with the check on this fails below.
            p.setValue(given.has(p.getParamName()) ? convert(p, given.get(p.getParamName())) : p.getDefaultValue());
            // Without the check, a parameter with no given value and no default is kept with a
            // null value.
            if (p.getValue() == null && result.isCheckParams()) {
                throw new OperationFailureException(Platform.argerr("parameter[%s] has no default, a value must be given",
                        p.getParamName()));
            }
            if (pre) {
                // The cast holds because p was built as a PreParameterStruct whenever pre is set.
                result.getPreparams().add((PreParameterStruct) p);
            } else {
                result.getParams().add(p);
            }
        }
    }

    /**
     * A missing key and a JSON null both read as null; any other value comes back in its string
     * form.
     */
    private static String getString(JsonObject def, String key) {
        JsonElement v = def.get(key);
        return v == null || v.isJsonNull() ? null : v.getAsString();
    }

    /**
     * A value as its parameter's Type: a String, a number, or true or false.
     */
    static Object convert(ParameterStruct p, JsonElement v) {
        // A missing value is not an error here; the caller decides whether a null value is
        // allowed.
        if (v == null || v.isJsonNull()) {
            return null;
        }
        if (v.isJsonPrimitive()) {
            JsonPrimitive value = v.getAsJsonPrimitive();
            String s = value.getAsString();
            if (p.getType().equals("String")) {
                return s;
            } else if (p.getType().equals("Number")) {
                // A JSON number stays as the number Gson parsed. A string such as "12.5" becomes
                // the BigDecimal 12.5, while "abc" falls through to the error.
                if (value.isNumber()) {
                    return value.getAsNumber();
                }
                try {
                    return new BigDecimal(s);
                } catch (NumberFormatException ignored) {
                    // reported below
                }
            } else if (value.isBoolean() || s.equals("true") || s.equals("false")) {
                // Only the exact texts true and false pass, whether they come as a JSON boolean or
                // a string; "yes" or 1 falls through to the error.
                return Boolean.valueOf(s);
            }
        }
        // Reached by arrays, objects and any primitive that its type branch did not return.
        throw new OperationFailureException(Platform.argerr("parameter[%s] is of Type %s, it cannot be %s",
                p.getParamName(), p.getType(), v));
    }
}
