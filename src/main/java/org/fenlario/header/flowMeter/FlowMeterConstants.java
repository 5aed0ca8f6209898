package org.fenlario.header.flowMeter;

/**
 * Names and defaults of the flow-meter part: meter types and versions, flow router kinds, and the
 * values a meter uses when the caller gives none.
 */
public interface FlowMeterConstants {
    enum TYPE {
        NetFlow,
        sFlow
    }

    enum VERSION {
        V5,
        V9
    }

    /**
     * A normal flow router is one virtual router; an ha one is a VPC HA group.
     */
    enum ROUTE_TYPE {
        normal,
        ha
    }

    /** One flow sampled out of this many. */
    Integer FLOW_DEFAULT_SAMPLE = 1;
    /** The usual NetFlow collector port. */
    Long FLOW_NETFLOW_DEFAULT_PORT = 2055L;
    /** Seconds after which a flow with no new packets is exported. */
    Long FLOW_EXPIRE_INTERVAL = 15L;
    /** Seconds after which a long-lived flow is exported even while active. */
    Long FLOW_ACTIVE_TIMEOUT = 60L;
}
