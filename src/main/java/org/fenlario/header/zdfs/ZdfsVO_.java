/*
 * Holds the JPA static metamodel for ZdfsVO and extends ResourceVO_, so the inherited resource
 * attributes sit beside the name, zone, url, status, host name and SSH port handles declared here.
 */
package org.fenlario.header.zdfs;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

import org.fenlario.header.vo.ResourceVO_;
import org.fenlario.zdfs.ZdfsStatus;

@StaticMetamodel(ZdfsVO.class)
public class ZdfsVO_ extends ResourceVO_ {
    public static volatile SingularAttribute<ZdfsVO, String> name;
    public static volatile SingularAttribute<ZdfsVO, String> description;
    public static volatile SingularAttribute<ZdfsVO, String> zoneUuid;

    public static volatile SingularAttribute<ZdfsVO, String> url;
    /**
     * Status is typed as the ZdfsStatus enum, so criteria comparisons on it take enum values
     * rather than strings.
     */
    public static volatile SingularAttribute<ZdfsVO, ZdfsStatus> status;
    public static volatile SingularAttribute<ZdfsVO, String> hostName;
    public static volatile SingularAttribute<ZdfsVO, Integer> sshPort;
}
