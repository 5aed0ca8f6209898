/*
 * Copies a primitive JSON root into the results' description as a string; arrays, objects and JSON
 * null leave it unchanged.
 */
package org.fenlario.cloudformation.template.decoder;

import com.google.gson.JsonElement;

import org.fenlario.cloudformation.template.struct.CfnResults;

public class DescriptionDecoder extends AbstractCfnRootDecoder {

    @Override
    public void decode(JsonElement root, CfnResults result) {
        if (root.isJsonPrimitive()) {
            result.setDescription(root.getAsString());
        }
    }
}
