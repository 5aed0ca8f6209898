/*
 * Unlike a JPA provider's attributes, these give null for their types, declaring type and member,
 * and count only the names uuid and id as ids.
 */
package org.fenlario.core.db;

import java.lang.reflect.Member;

import javax.persistence.metamodel.ManagedType;
import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.Type;

/**
 * Stand-in for the absent server core: a metamodel attribute known by its name, all that the
 * query builders read.
 */
class NamedAttribute<X, T> implements SingularAttribute<X, T> {
    private final String name;

    NamedAttribute(String name) {
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public boolean isId() {
        return "uuid".equals(name) || "id".equals(name);
    }

    @Override
    public boolean isVersion() {
        return false;
    }

    @Override
    public boolean isOptional() {
        return true;
    }

    @Override
    public Type<T> getType() {
        return null;
    }

    @Override
    public PersistentAttributeType getPersistentAttributeType() {
        return PersistentAttributeType.BASIC;
    }

    @Override
    public ManagedType<X> getDeclaringType() {
        return null;
    }

    @Override
    public Class<T> getJavaType() {
        return null;
    }

    @Override
    public Member getJavaMember() {
        return null;
    }

    @Override
    public boolean isAssociation() {
        return false;
    }

    @Override
    public boolean isCollection() {
        return false;
    }

    @Override
    public BindableType getBindableType() {
        return BindableType.SINGULAR_ATTRIBUTE;
    }

    @Override
    public Class<T> getBindableJavaType() {
        return null;
    }

    @Override
    public String toString() {
        return name;
    }
}
