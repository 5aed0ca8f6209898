/*
 * Contract for template functions: compute a value from JSON input and results, list referenced
 * names, and supply an error message.
 */
package org.fenlario.cloudformation.template.function;

import com.google.gson.JsonElement;

import java.util.List;

import org.fenlario.cloudformation.template.struct.CfnResults;

public interface TemplateFunction {
    Object getFunctionResult(JsonElement root, CfnResults results);

    List<String> getRefValue(JsonElement root, CfnResults results);

    String getErrorInfo();
}
