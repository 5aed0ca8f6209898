/*
 * Holds typed attribute handles for CloudFormationStackEventVO, so criteria queries can name its
 * columns without using strings. The JPA provider fills these static fields when the persistence
 * unit starts, so they are null before then.
 */
package org.fenlario.header.cloudformation;

import java.sql.Timestamp;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

import org.fenlario.header.vo.ResourceVO_;

/**
 * Static JPA metamodel for CloudFormationStackEventVO; names match its fields.
 */
@StaticMetamodel(CloudFormationStackEventVO.class)
public class CloudFormationStackEventVO_ extends ResourceVO_ {
    /**
     * Handle for selecting all events of one stack.
     */
    public static volatile SingularAttribute<CloudFormationStackEventVO, String> stackUuid;
    public static volatile SingularAttribute<CloudFormationStackEventVO, String> action;
    public static volatile SingularAttribute<CloudFormationStackEventVO, String> resourceName;
    public static volatile SingularAttribute<CloudFormationStackEventVO, String> resourceType;
    public static volatile SingularAttribute<CloudFormationStackEventVO, String> resourceUuid;
    public static volatile SingularAttribute<CloudFormationStackEventVO, String> status;
    public static volatile SingularAttribute<CloudFormationStackEventVO, String> content;
    /**
     * Typed as Timestamp, so range comparisons on createDate type-check.
     */
    public static volatile SingularAttribute<CloudFormationStackEventVO, Timestamp> createDate;
}
