package org.fenlario.cloudformation.template.decoder;

import com.google.gson.JsonElement;

import org.fenlario.cloudformation.template.struct.CfnResults;

public interface CfnRootDecoder {
    /**
     * Reads one root-level template node and writes what it extracts into result.
     */
    void decode(JsonElement root, CfnResults result);

    /*
     * set the weight of this decoder in the root decode process, between 0 and 100;
     * 0 means this decoder decodes first.
     */
    void setWeight(int weight);

    int getWeight();
}
