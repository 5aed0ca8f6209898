/*
 * Evaluation and Ref listing both take the referenced name through the same primitive check, so a
 * non-string Ref fails the same way in either.
 */
package org.fenlario.cloudformation.template.function;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonElement;

import org.fenlario.cloudformation.template.struct.CfnResults;
import org.fenlario.cloudformation.template.struct.ParameterStruct;
import org.fenlario.cloudformation.template.struct.ResourceStruct;
import org.fenlario.core.Platform;
import org.fenlario.header.errorcode.OperationFailureException;

/**
 * Evaluates Ref: the value of a parameter, or the uuid of a resource the stack has made.
 */
public class RefTemplateFunction implements TemplateFunction {
    @Override
    public Object getFunctionResult(JsonElement root, CfnResults results) {
        String name = getName(root);
        // Parameters are looked up before resources, so a parameter shadows a resource of the same
        // name, and its value may be null if it has none.
        ParameterStruct param = results.getParameter(name);
        if (param != null) {
            return param.getValue();
        }
        ResourceStruct resource = results.getResources().get(name);
        if (resource == null) {
            throw new OperationFailureException(Platform.operr("Ref[%s] names no parameter or resource of the template", name));
        }
        // A resource's uuid is null until the resource is made, so a Ref to it can only be
        // evaluated after creation.
        if (resource.getUuid() == null) {
            throw new OperationFailureException(Platform.operr("Ref[%s] names a resource that has not been created", name));
        }
        return resource.getUuid();
    }

    @Override
    public List<String> getRefValue(JsonElement root, CfnResults results) {
        // Returns just the name, without checking that it exists; the caller decides that.
        List<String> ret = new ArrayList<>();
        ret.add(getName(root));
        return ret;
    }

    private String getName(JsonElement root) {
        if (!root.isJsonPrimitive()) {
            throw new OperationFailureException(Platform.operr(getErrorInfo()));
        }
        return root.getAsString();
    }

    @Override
    public String getErrorInfo() {
        return "Ref must be the name of a parameter or resource";
    }
}
