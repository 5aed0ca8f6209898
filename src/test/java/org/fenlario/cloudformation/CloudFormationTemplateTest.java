/*
 * Tests the template rules that stack creation builds on, through CloudFormationDecoder and
 * CloudFormationCreator. decode() turns a template and its parameter JSON into CfnResults, with or
 * without value checks. order() dry-runs those results into the list of resource names in creation
 * order. assertRefused() passes only when an OperationFailureException's details contain the
 * expected text.
 */
package org.fenlario.cloudformation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.fenlario.cloudformation.template.CloudFormationCreator;
import org.fenlario.cloudformation.template.CloudFormationDecoder;
import org.fenlario.cloudformation.template.struct.ActionStruct;
import org.fenlario.cloudformation.template.struct.CfnResults;
import org.fenlario.header.errorcode.OperationFailureException;
import org.fenlario.test.Host;
import org.junit.Test;

/**
 * The template rules the stack jobs rest on: parameter values and checks, conditions, sections,
 * Refs and the order of creation.
 */
public class CloudFormationTemplateTest {
    private static CfnResults decode(String template, String params, boolean check) {
        // Host.context() is called only for its effect, before the decoder is built.
        Host.context();
        return new CloudFormationDecoder().decodeFromContent(template, params, null, check);
    }

    private static void assertRefused(String expected, Runnable r) {
        try {
            r.run();
        } catch (OperationFailureException e) {
            // The details text is the failure message when it lacks the expected phrase.
            assertTrue(e.getErrorCode().getDetails(), e.getErrorCode().getDetails().contains(expected));
            return;
        }
        // Reached only when nothing was thrown; an exception of any other type propagates instead.
        fail("not refused: " + expected);
    }

    private static List<String> order(CfnResults results) {
        List<String> ret = new ArrayList<>();
        // The dry run's actions come in creation order; only their resource names are kept.
        for (ActionStruct a : new CloudFormationCreator().dryRun(results).getActions()) {
            ret.add(a.getResourceName());
        }
        return ret;
    }

    private static String resource(String name, String type, String props) {
        // Wraps the type in the "Fenlario::Resource::" prefix the decoder accepts.
        return String.format("\"%s\": {\"Type\": \"Fenlario::Resource::%s\", \"Properties\": %s}", name, type, props);
    }

    @Test
    public void parametersTakeTheGivenValueElseTheDefaultAsTheirType() {
        String t = """
                {"Parameters": {"N": {"Type": "Number", "Default": "3"}, "B": {"Type": "Boolean"},
                                "S": {"Type": "String", "Default": "x"}}}""";
        CfnResults r = decode(t, "{\"B\": \"true\", \"S\": \"y\"}", true);
        // N gets its default, the text "3", read as a Number: BigDecimal 3.
        assertEquals(new BigDecimal("3"), r.getParameter("N").getValue());
        assertEquals(Boolean.TRUE, r.getParameter("B").getValue());
        assertEquals("y", r.getParameter("S").getValue());
        // With checks off, a Boolean with no value and no default stays null instead of being
        // refused.
        assertNull(decode(t, null, false).getParameter("B").getValue());

        assertRefused("parameter[B] has no default", () -> decode(t, null, true));
        assertRefused("parameter[B] is of Type Boolean", () -> decode(t, "{\"B\": \"yes\"}", true));
        assertRefused("parameter[N] is of Type Number", () -> decode(t, "{\"B\": true, \"N\": \"abc\"}", true));
        assertRefused("[X] is not among the Parameters", () -> decode(t, "{\"B\": true, \"X\": 1}", true));
        // An unsupported parameter type is refused even with checks off.
        assertRefused("Type[List]", () -> decode("{\"Parameters\": {\"L\": {\"Type\": \"List\"}}}", null, false));
    }

    @Test
    public void conditionsOrParametersAndEarlierConditionsAndDecideWhatIsMade() {
        String t = "{\"Parameters\": {\"On\": {\"Type\": \"Boolean\", \"Default\": false}},"
                + "\"Conditions\": {\"Off\": false, \"Either\": {\"Fn::Or\": [\"Off\", {\"Ref\": \"On\"}]}},"
                + "\"Resources\": {\"M\": {\"Type\": \"Fenlario::Resource::FlowMeter\", \"Condition\": \"Either\"}}}";
        CfnResults off = decode(t, null, true);
        // Either = Fn::Or(Off, Ref On) = false OR false (On's default) = false, so resource M is
        // never made.
        assertEquals(Boolean.FALSE, off.getConditionParams().get("Either"));
        assertEquals(List.of(), order(off));
        assertEquals(List.of("M"), order(decode(t, "{\"On\": true}", true)));

        // A condition may use only conditions declared before it; naming a later one is refused.
        assertRefused("got Later", () -> decode("{\"Conditions\": {\"First\": {\"Fn::Or\": [\"Later\"]}, \"Later\": true}}", null, true));
        assertRefused("unsupported template function[Fn::And]", () -> decode("{\"Conditions\": {\"C\": {\"Fn::And\": [true]}}}", null, true));
        assertRefused("Condition[Nope]", () -> decode("{\"Resources\": {\"M\": {\"Type\": \"Fenlario::Resource::FlowMeter\","
                + "\"Condition\": \"Nope\"}}}", null, true));
    }

    @Test
    public void malformedTemplatesAreRefused() {
        // Each template here is refused with checks off, so the failure comes from parsing the
        // template itself.
        assertRefused("not JSON", () -> decode("{", null, false));
        assertRefused("unknown root element[Mappings]", () -> decode("{\"Mappings\": {}}", null, false));
        assertRefused("Type[Fenlario::Action::FlowMeter]", () -> decode("{\"Resources\": {\"M\": {\"Type\": \"Fenlario::Action::FlowMeter\"}}}", null, false));
        assertRefused("refers to [Nobody]", () -> decode("{\"Resources\": {" + resource("M", "FlowMeter", "{\"name\": {\"Ref\": \"Nobody\"}}") + "}}", null, false));
        assertRefused("output[O] has no Value", () -> decode("{\"Outputs\": {\"O\": {\"Description\": \"d\"}}}", null, false));
    }

    @Test
    public void resourcesAreMadeAfterWhatTheyReferToAndCyclesOrUnknownTypesAreRefused() {
        String chain = "{\"Resources\": {" + resource("A", "FlowCollector", "{\"flowMeterUuid\": {\"Ref\": \"B\"}}") + ","
                + resource("B", "FlowMeter", "{\"name\": {\"Ref\": \"C\"}}") + "," + resource("C", "FlowMeter", "{}") + "}}";
        // A refers to B, which refers to C, so creation runs C, then B, then A.
        assertEquals(List.of("C", "B", "A"), order(decode(chain, null, true)));

        String cycle = "{\"Resources\": {" + resource("A", "FlowMeter", "{\"name\": {\"Ref\": \"B\"}}") + ","
                + resource("B", "FlowMeter", "{\"name\": [{\"Ref\": \"A\"}]}") + "}}";
        assertRefused("refers to itself", () -> order(decode(cycle, null, true)));
        // The lambda covers both decode and dry run, so an unknown type counts as refused
        // whichever step rejects it.
        assertRefused("cannot create", () -> order(decode("{\"Resources\": {" + resource("N", "Nothing", "{}") + "}}", null, true)));
    }
}
