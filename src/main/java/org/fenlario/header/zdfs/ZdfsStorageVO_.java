/*
 * Holds the JPA static metamodel for ZdfsStorageVO, giving typed attribute handles for criteria
 * queries. The JPA provider assigns these fields when the persistence unit is initialized, so they
 * are null before that.
 */
package org.fenlario.header.zdfs;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(ZdfsStorageVO.class)
public class ZdfsStorageVO_ {
    public static volatile SingularAttribute<ZdfsStorageVO, String> uuid;
    public static volatile SingularAttribute<ZdfsStorageVO, String> endPoint;
    public static volatile SingularAttribute<ZdfsStorageVO, String> accessKey;
    public static volatile SingularAttribute<ZdfsStorageVO, String> secretKey;
    public static volatile SingularAttribute<ZdfsStorageVO, StorageType> type;
    public static volatile SingularAttribute<ZdfsStorageVO, Long> usedCapacity;
}
