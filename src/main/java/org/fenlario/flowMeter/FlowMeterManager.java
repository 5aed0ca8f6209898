package org.fenlario.flowMeter;

/**
 * The flow-meter service.
 */
public interface FlowMeterManager {
}
