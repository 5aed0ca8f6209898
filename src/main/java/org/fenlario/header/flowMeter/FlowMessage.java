package org.fenlario.header.flowMeter;

/**
 * A message about one flow meter; the flow-meter service hands it to that meter's handler.
 */
public interface FlowMessage {
    String GetMeterUuid();
}
