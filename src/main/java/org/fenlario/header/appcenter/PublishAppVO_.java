/*
 * JPA static metamodel for PublishAppVO. It extends ResourceVO_, so the inherited resource
 * attributes stay usable alongside these. The persistence provider fills the volatile static
 * handles, and criteria queries use them to name the entity's columns with checked types.
 */
package org.fenlario.header.appcenter;

import java.sql.Timestamp;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

import org.fenlario.header.buildapp.BuildAppType;
import org.fenlario.header.vo.ResourceVO_;

@StaticMetamodel(PublishAppVO.class)
public class PublishAppVO_ extends ResourceVO_ {
    public static volatile SingularAttribute<PublishAppVO, String> name;
    public static volatile SingularAttribute<PublishAppVO, String> description;
    public static volatile SingularAttribute<PublishAppVO, String> templateContent;
    public static volatile SingularAttribute<PublishAppVO, String> appMetaData;
    public static volatile SingularAttribute<PublishAppVO, String> preParams;

    public static volatile SingularAttribute<PublishAppVO, String> vmRelationShip;
    public static volatile SingularAttribute<PublishAppVO, String> buildAppUuid;
    /**
     * Typed to the BuildAppType enum, so queries compare it against enum constants rather than
     * strings.
     */
    public static volatile SingularAttribute<PublishAppVO, BuildAppType> type;
    public static volatile SingularAttribute<PublishAppVO, String> appId;
    public static volatile SingularAttribute<PublishAppVO, String> version;

    /**
     * Typed to PublishAppStatus, so filters match enum values such as Ready or Deleted.
     */
    public static volatile SingularAttribute<PublishAppVO, PublishAppStatus> status;

    /**
     * The two Timestamp handles allow queries to order and filter apps by creation time and by
     * last operation time.
     */
    public static volatile SingularAttribute<PublishAppVO, Timestamp> createDate;
    public static volatile SingularAttribute<PublishAppVO, Timestamp> lastOpDate;
}
