package org.fenlario.storage.backup.imagestore;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

import org.fenlario.header.vo.ResourceVO_;

/**
 * Stand-in for the absent server core: the metamodel of ImageStoreBackupStorageVO.
 */
@StaticMetamodel(ImageStoreBackupStorageVO.class)
public class ImageStoreBackupStorageVO_ extends ResourceVO_ {
    public static volatile SingularAttribute<ImageStoreBackupStorageVO, String> hostname;
}
