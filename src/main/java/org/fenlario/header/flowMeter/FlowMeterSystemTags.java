/*
 * Declares the patterned system tags that keep a flow meter's two timers on the meter resource;
 * FlowMeterInventory reads the expire interval back from one of them.
 */
package org.fenlario.header.flowMeter;

import org.fenlario.header.tag.TagDefinition;
import org.fenlario.tag.PatternedSystemTag;

/**
 * The system tags of a flow meter: its flow timers, in seconds.
 */
@TagDefinition
public class FlowMeterSystemTags {
    public static final String FLOW_ACTIVE_TIMEOUT_TOKEN = "activeTimeout";
    /**
     * String.format puts the token in braces, giving activeTimeout::{activeTimeout}, so renaming
     * the token constant also changes the stored pattern.
     */
    public static final PatternedSystemTag FLOW_ACTIVE_TIMEOUT = new PatternedSystemTag(
            String.format("activeTimeout::{%s}", FLOW_ACTIVE_TIMEOUT_TOKEN), FlowMeterVO.class);

    public static final String FLOW_EXPIRE_INTERVAL_TOKEN = "expireInterval";
    public static final PatternedSystemTag FLOW_EXPIRE_INTERVAL = new PatternedSystemTag(
            String.format("expireInterval::{%s}", FLOW_EXPIRE_INTERVAL_TOKEN), FlowMeterVO.class);
}
