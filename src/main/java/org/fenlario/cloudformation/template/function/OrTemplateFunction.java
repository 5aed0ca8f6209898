/*
 * Evaluates an Fn::Or array by resolving each element to a Boolean and returning true at the first
 * true one. An element can be a literal "true" or "false", the name of a condition stored in the
 * results, or a nested value handed to TemplateFunctionUtils. getRefValue walks the same array but
 * only gathers reference names from object elements. Both methods require a non-empty array and
 * otherwise throw with getErrorInfo's message.
 */
package org.fenlario.cloudformation.template.function;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.fenlario.cloudformation.template.struct.CfnResults;
import org.fenlario.core.Platform;
import org.fenlario.header.errorcode.OperationFailureException;

public class OrTemplateFunction implements TemplateFunction {

    @Override
    public Object getFunctionResult(JsonElement root, CfnResults results) {
        if (root.isJsonArray()) {
            JsonArray orParams = root.getAsJsonArray();
            // Rejects an empty array before any element is read.
            checkElement(orParams);

            for (JsonElement element : orParams) {
                Boolean tmp;
                if (element.isJsonPrimitive()) {
                    String tmpStr = element.getAsString();
                    // The comparison is exact and case-sensitive, so "TRUE" is treated as a
                    // condition name, not a literal.
                    if (tmpStr.equals("true") || tmpStr.equals("false")) {
                        tmp = element.getAsBoolean();
                    } else {
                        Set<String> conditions = results.getConditionParams().keySet();
                        if (!conditions.contains(element.getAsString())) {
                            throw new OperationFailureException(Platform.operr(
                                    "expect 'true', 'false' or an other Condition, current Conditions include: %s, but got %s",
                                    conditions, element.getAsString()
                            ));
                        }

                        // Reads the named condition's stored value from the results; the check
                        // above guarantees the name is already a key there.
                        tmp = (Boolean) results.getConditionParams().get(element.getAsString());
                    }
                } else {
                    // Nested objects or arrays must themselves evaluate to a Boolean, otherwise
                    // the whole call fails.
                    Object o = TemplateFunctionUtils.getObject(element, results);
                    if (!(o instanceof Boolean)) {
                        throw new OperationFailureException(Platform.operr(
                                "expect 'true', 'false' for the object, but got %s",
                                element.toString()
                        ));
                    }
                    tmp = (Boolean) o;
                }

                // Short-circuits: for [false, true, "Cond"], the second element returns true and
                // "Cond" is never looked up or validated.
                if (tmp) {
                    return true;
                }
            }

            // Reached only when every element resolved to false, for example [false, false].
            return false;
        }

        throw new OperationFailureException(Platform.operr(getErrorInfo()));
    }

    @Override
    public List<String> getRefValue(JsonElement root, CfnResults results) {
        if (root.isJsonArray()) {
            JsonArray orParams = root.getAsJsonArray();
            checkElement(orParams);

            List<String> res = new ArrayList<>();
            for (JsonElement element : orParams) {
                // Primitive elements such as literals or condition names carry no references and
                // are skipped; a null list from getRef adds nothing.
                if (element.isJsonObject()) {
                    List<String> tmp = TemplateFunctionUtils.getRef(element, results);
                    if (tmp != null) {
                        res.addAll(tmp);
                    }
                }
            }

            return res;
        }

        throw new OperationFailureException(Platform.operr(getErrorInfo()));
    }

    private void checkElement(JsonArray array) {
        // An empty array [] fails here, so both methods always have at least one operand.
        if (array == null || array.size() < 1) {
            throw new OperationFailureException(Platform.operr(
                    getErrorInfo()
            ));
        }
    }

    @Override
    public String getErrorInfo() {
        return "Fn::Or must be Array and contains at list 1 params";
    }
}
