package org.fenlario.header.image;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

import org.fenlario.header.vo.ResourceVO_;

/**
 * Stand-in for the absent server core: the metamodel of ImageAO.
 */
@StaticMetamodel(ImageAO.class)
public class ImageAO_ extends ResourceVO_ {
    public static volatile SingularAttribute<ImageAO, Long> actualSize;
}
