/*
 * Implementers inherit print, which serializes the object's fields to JSON via Gson.
 */
package org.fenlario.cloudformation.template.struct;

import com.google.gson.Gson;

public interface ZStackResourceTemplateStruct {
    default String print() {
        return new Gson().toJson(this);
    }
}
