/*
 * Turns template text into a CfnResults. The text is parsed into a JSON object, and each root key
 * is mapped to a CfnRootDecoder. The decoders then run in ascending weight, each reading its own
 * section and writing into the one shared result. Given parameter values are stored on the result
 * before any decoder runs, so the parameter decoders can read them. With the check on, given names
 * are matched against the declared parameters only after every decoder has run.
 */
package org.fenlario.cloudformation.template;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.fenlario.cloudformation.template.decoder.CfnRootDecoder;
import org.fenlario.cloudformation.template.decoder.ConditionDecoder;
import org.fenlario.cloudformation.template.decoder.DescriptionDecoder;
import org.fenlario.cloudformation.template.decoder.OutputDecoder;
import org.fenlario.cloudformation.template.decoder.ParameterDecoder;
import org.fenlario.cloudformation.template.decoder.ResourceDecoder;
import org.fenlario.cloudformation.template.decoder.TemplateVersionDecoder;
import org.fenlario.cloudformation.template.struct.CfnResults;
import org.fenlario.core.Platform;
import org.fenlario.core.componentloader.PluginRegistry;
import org.fenlario.header.cloudformation.CloudformationDecoderExtensionPoint;
import org.fenlario.header.errorcode.OperationFailureException;

/**
 * Decodes a template (a JSON object) with the given parameter and pre-parameter values (JSON
 * object texts). Each root element has its decoder, a section of the template's own or one an
 * extension gives; the decoders run by weight, so parameters are in force before the conditions,
 * resources and outputs that use them. With checkParams every parameter needs a value, and only
 * declared parameters may be given.
 */
public class CloudFormationDecoder {
    public static final String VERSION = "TemplateFormatVersion";
    public static final String DESCRIPTION = "Description";
    public static final String PARAMETERS = "Parameters";
    public static final String PRE_PARAMETERS = "PreParameters";
    public static final String CONDITIONS = "Conditions";
    public static final String RESOURCES = "Resources";
    public static final String OUTPUTS = "Outputs";

    /**
     * Sets the weight on the fresh decoder and returns it, so each switch case can build and weigh
     * its decoder in one expression.
     */
    private static CfnRootDecoder withWeight(CfnRootDecoder decoder, int weight) {
        decoder.setWeight(weight);
        return decoder;
    }

    /**
     * Maps a root key to a new decoder, or to null if neither a built-in section nor any extension
     * knows the key. Weights run from 0 for the version to 40 for outputs, so conditions come
     * after both parameter sections, resources after conditions, and outputs after resources.
     */
    private CfnRootDecoder getDecoder(String element) {
        switch (element) {
            case VERSION:
                return withWeight(new TemplateVersionDecoder(), 0);
            case PRE_PARAMETERS:
                return withWeight(new ParameterDecoder(true), 10);
            case PARAMETERS:
                return withWeight(new ParameterDecoder(false), 10);
            case CONDITIONS:
                return withWeight(new ConditionDecoder(), 20);
            case RESOURCES:
                return withWeight(new ResourceDecoder(), 30);
            case OUTPUTS:
                return withWeight(new OutputDecoder(), 40);
            // No weight is set here, so the description decoder keeps whatever weight it starts
            // with.
            case DESCRIPTION:
                return new DescriptionDecoder();
            default:
                // Extensions are asked in registry order, and the first one that returns a decoder
                // wins; its weight is whatever that extension set.
                for (CloudformationDecoderExtensionPoint ext : Platform.getComponent(PluginRegistry.class)
                        .getExtensionList(CloudformationDecoderExtensionPoint.class)) {
                    CfnRootDecoder decoder = ext.getDecoderFromString(element);
                    if (decoder != null) {
                        return decoder;
                    }
                }
                return null;
        }
    }

    /**
     * Parses text that must be a single JSON object. A parse failure and a non-object result, such
     * as an array or a number, both become an argument error naming what was parsed.
     */
    private static JsonObject parseObject(String text, String what) {
        JsonElement e;
        try {
            e = JsonParser.parseString(text);
        } catch (RuntimeException ex) {
            throw new OperationFailureException(Platform.argerr("the %s is not JSON: %s", what, ex.getMessage()));
        }
        if (!e.isJsonObject()) {
            throw new OperationFailureException(Platform.argerr("the %s must be a JSON object, but is %s", what, text));
        }
        return e.getAsJsonObject();
    }

    /**
     * A null or blank values text means nothing was given, so it becomes an empty object rather
     * than an error.
     */
    private static JsonObject parseValues(String text, String what) {
        return text == null || text.trim().isEmpty() ? new JsonObject() : parseObject(text, what);
    }

    public CfnResults decodeFromContent(String content, String params, String preParams, boolean checkParams) {
        // Checked before parsing so that an empty template gets its own error instead of a parse
        // failure.
        if (content == null || content.trim().isEmpty()) {
            throw new OperationFailureException(Platform.argerr("the template is empty"));
        }
        JsonObject root = parseObject(content, "template");
        CfnResults result = new CfnResults();
        // Given values go on the result first because the parameter decoders read them while they
        // run.
        result.setGivenParams(parseValues(params, "parameters"));
        result.setGivenPreParams(parseValues(preParams, "pre-parameters"));
        result.setCheckParams(checkParams);

        // All pairs are collected before any decoder runs, so an unknown root key fails the whole
        // template before any section is decoded.
        List<Map.Entry<CfnRootDecoder, JsonElement>> decoders = new ArrayList<>();
        for (Map.Entry<String, JsonElement> e : root.entrySet()) {
            CfnRootDecoder decoder = getDecoder(e.getKey());
            if (decoder == null) {
                throw new OperationFailureException(Platform.operr("the template has an unknown root element[%s]", e.getKey()));
            }
            decoders.add(Map.entry(decoder, e.getValue()));
        }
        // List.sort is stable, so the two parameter sections, both of weight 10, keep the order
        // they have in the template.
        decoders.sort(Comparator.comparingInt(d -> d.getKey().getWeight()));
        for (Map.Entry<CfnRootDecoder, JsonElement> d : decoders) {
            d.getKey().decode(d.getValue(), result);
        }

        // Runs after decoding because only then are all declared parameters known; a given name
        // that no section declares, such as a typo, is rejected.
        if (checkParams) {
            checkGiven(result.getGivenParams(), result, PARAMETERS);
            checkGiven(result.getGivenPreParams(), result, PRE_PARAMETERS);
        }
        return result;
    }

    /**
     * Every key of the given values must resolve to a declared parameter through the result's
     * lookup.
     */
    private static void checkGiven(JsonObject given, CfnResults result, String section) {
        for (String name : given.keySet()) {
            if (result.getParameter(name) == null) {
                throw new OperationFailureException(Platform.argerr("[%s] is not among the %s of the template", name, section));
            }
        }
    }
}
