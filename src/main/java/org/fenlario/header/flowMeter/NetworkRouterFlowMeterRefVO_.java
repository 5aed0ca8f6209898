/*
 * Declares typed criteria-query attributes for each column field of NetworkRouterFlowMeterRefVO,
 * filled in by the JPA provider. Queries by flowMeterUuid or vFlowRouterUuid can use these fields,
 * whose names must match the entity's own field names exactly.
 */
package org.fenlario.header.flowMeter;

import java.sql.Timestamp;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

import org.fenlario.header.vo.ResourceVO_;

/**
 * The metamodel of NetworkRouterFlowMeterRefVO.
 */
@StaticMetamodel(NetworkRouterFlowMeterRefVO.class)
public class NetworkRouterFlowMeterRefVO_ extends ResourceVO_ {
    public static volatile SingularAttribute<NetworkRouterFlowMeterRefVO, String> l3NetworkUuid;
    public static volatile SingularAttribute<NetworkRouterFlowMeterRefVO, String> flowMeterUuid;
    public static volatile SingularAttribute<NetworkRouterFlowMeterRefVO, String> vFlowRouterUuid;
    public static volatile SingularAttribute<NetworkRouterFlowMeterRefVO, Timestamp> createDate;
    public static volatile SingularAttribute<NetworkRouterFlowMeterRefVO, Timestamp> lastOpDate;
}
