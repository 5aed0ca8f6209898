/*
 * Runs at weight 20, after both parameter sections. Each condition's JSON is evaluated into a
 * Boolean and stored under its name on the shared result, where resources later look it up.
 */
package org.fenlario.cloudformation.template.decoder;

import java.util.Map;

import com.google.gson.JsonElement;

import org.fenlario.cloudformation.template.function.TemplateFunctionUtils;
import org.fenlario.cloudformation.template.struct.CfnResults;
import org.fenlario.core.Platform;
import org.fenlario.header.errorcode.OperationFailureException;

/**
 * Evaluates the Conditions section in order: each condition is true or false, or a function of
 * parameters and the conditions before it.
 */
public class ConditionDecoder extends AbstractCfnRootDecoder {
    @Override
    public void decode(JsonElement root, CfnResults result) {
        if (!root.isJsonObject()) {
            throw new OperationFailureException(Platform.operr("the conditions of a template must be an object, but are %s", root));
        }
        // Conditions are evaluated in template order, and each is stored only after it is
        // evaluated, so a condition can use the conditions above it but not those below.
        for (Map.Entry<String, JsonElement> e : root.getAsJsonObject().entrySet()) {
            Object value = TemplateFunctionUtils.getObject(e.getValue(), result);
            if (!(value instanceof Boolean)) {
                throw new OperationFailureException(Platform.operr("condition[%s] must be true or false, but is %s",
                        e.getKey(), value));
            }
            result.getConditionParams().put(e.getKey(), value);
        }
    }
}
