/*
 * JPA static metamodel for BuildAppExportHistoryVO, giving typed attribute handles for criteria
 * queries. The JPA provider fills these static fields at startup, and each name must match a field
 * of the entity.
 */
package org.fenlario.header.buildapp;

import java.sql.Timestamp;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(BuildAppExportHistoryVO.class)
public class BuildAppExportHistoryVO_ {
    public static volatile SingularAttribute<BuildAppExportHistoryVO, Long> id;
    public static volatile SingularAttribute<BuildAppExportHistoryVO, String> buildAppUuid;
    public static volatile SingularAttribute<BuildAppExportHistoryVO, String> name;
    public static volatile SingularAttribute<BuildAppExportHistoryVO, String> path;
    /**
     * Spelled md5sum here, while the inventory setter is setMd5Sum; this handle follows the
     * entity's field name.
     */
    public static volatile SingularAttribute<BuildAppExportHistoryVO, String> md5sum;
    public static volatile SingularAttribute<BuildAppExportHistoryVO, String> version;
    public static volatile SingularAttribute<BuildAppExportHistoryVO, Long> size;
    /**
     * Typed as the BuildAppExportStatus enum, whereas the inventory carries status as a String.
     */
    public static volatile SingularAttribute<BuildAppExportHistoryVO, BuildAppExportStatus> status;
    public static volatile SingularAttribute<BuildAppExportHistoryVO, Timestamp> exportOpDate;
}
