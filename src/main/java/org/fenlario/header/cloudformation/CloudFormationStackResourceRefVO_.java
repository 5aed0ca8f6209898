/*
 * Holds typed attribute handles for CloudFormationStackResourceRefVO, which the JPA provider fills
 * at startup and which stay null until then.
 */
package org.fenlario.header.cloudformation;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

/**
 * Static JPA metamodel for CloudFormationStackResourceRefVO; names match its fields.
 */
@StaticMetamodel(CloudFormationStackResourceRefVO.class)
public class CloudFormationStackResourceRefVO_ {
    /**
     * Declared as Long, not long, because metamodel type arguments must be reference types;
     * ordering by it follows the order in which rows were created.
     */
    public static volatile SingularAttribute<CloudFormationStackResourceRefVO, Long> id;
    public static volatile SingularAttribute<CloudFormationStackResourceRefVO, String> stackUuid;
    public static volatile SingularAttribute<CloudFormationStackResourceRefVO, String> resourceUuid;
    public static volatile SingularAttribute<CloudFormationStackResourceRefVO, String> resourceName;
    public static volatile SingularAttribute<CloudFormationStackResourceRefVO, String> resourceType;
}
