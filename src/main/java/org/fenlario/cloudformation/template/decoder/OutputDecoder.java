/*
 * Runs at weight 40, after resources, and stores each output's raw Value element on the shared
 * result; nothing is evaluated here.
 */
package org.fenlario.cloudformation.template.decoder;

import java.util.Map;

import com.google.gson.JsonElement;

import org.fenlario.cloudformation.template.struct.CfnResults;
import org.fenlario.core.Platform;
import org.fenlario.header.errorcode.OperationFailureException;

/**
 * Reads the Outputs section: each output has a Value, evaluated once the stack's resources are
 * made.
 */
public class OutputDecoder extends AbstractCfnRootDecoder {
    @Override
    public void decode(JsonElement root, CfnResults result) {
        if (!root.isJsonObject()) {
            throw new OperationFailureException(Platform.operr("the outputs of a template must be an object, but are %s", root));
        }
        for (Map.Entry<String, JsonElement> e : root.getAsJsonObject().entrySet()) {
            // An output that is not an object, or that lacks the Value key, yields null and is
            // rejected.
            JsonElement value = e.getValue().isJsonObject() ? e.getValue().getAsJsonObject().get("Value") : null;
            if (value == null) {
                throw new OperationFailureException(Platform.operr("output[%s] has no Value", e.getKey()));
            }
            // Resources are decoded by now, so a Ref to any resource or parameter passes, and a
            // misspelled name fails before anything is made.
            ResourceDecoder.checkRefs(value, result, String.format("output[%s]", e.getKey()));
            result.getOutputTemplates().put(e.getKey(), value);
        }
    }
}
