/*
 * JPA static metamodel for PublishAppResourceRefVO. It gives typed handles to the id, app uuid,
 * resource uuid and resource type for criteria queries, and the persistence provider fills these
 * static fields.
 */
package org.fenlario.header.appcenter;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(PublishAppResourceRefVO.class)
public class PublishAppResourceRefVO_ {
    public static volatile SingularAttribute<PublishAppResourceRefVO, Long> id;
    public static volatile SingularAttribute<PublishAppResourceRefVO, String> appUuid;
    public static volatile SingularAttribute<PublishAppResourceRefVO, String> resourceUuid;
    public static volatile SingularAttribute<PublishAppResourceRefVO, String> resourceType;
}
