/*
 * Runs first, at weight 0, and stores the version text on the shared result.
 */
package org.fenlario.cloudformation.template.decoder;

import com.google.gson.JsonElement;

import org.fenlario.cloudformation.template.struct.CfnResults;
import org.fenlario.core.Platform;
import org.fenlario.header.errorcode.OperationFailureException;

/**
 * Reads the template's format version, kept as the stack's version.
 */
public class TemplateVersionDecoder extends AbstractCfnRootDecoder {
    @Override
    public void decode(JsonElement root, CfnResults result) {
        // Any primitive passes, so a number such as 1 is stored as the text "1"; arrays, objects
        // and JSON null fail.
        if (!root.isJsonPrimitive()) {
            throw new OperationFailureException(Platform.operr("the template version must be a string, but is %s", root));
        }
        result.setTemplateVersion(root.getAsString());
    }
}
