package org.fenlario.core.db;

import org.springframework.beans.factory.annotation.Configurable;

/**
 * Stand-in for the absent server core: statements written in scripts() and run in one
 * transaction by execute().
 */
@Configurable
public abstract class SQLBatch {
    protected abstract void scripts();

    public void execute() {
        Db.tx(em -> {
            scripts();
            return null;
        });
    }

    protected <T> T persist(T entity) {
        return Db.tx(em -> {
            em.persist(entity);
            return entity;
        });
    }

    protected <T> T merge(T entity) {
        return Db.tx(em -> em.merge(entity));
    }

    protected <T> T findByUuid(String uuid, Class<T> type) {
        return Db.tx(em -> em.find(type, uuid));
    }

    protected <T> T reload(T entity) {
        return DatabaseFacade.reloadIn(entity);
    }

    protected void remove(Object entity) {
        Db.tx(em -> {
            em.remove(em.contains(entity) ? entity : em.merge(entity));
            return null;
        });
    }

    protected Q q(Class<?> entity) {
        return Q.New(entity);
    }

    protected SQL sql(String jpql) {
        return SQL.New(jpql);
    }

    protected SQL sql(String jpql, Class<?> returnType) {
        return SQL.New(jpql, returnType);
    }

    protected SQL sql(Class<?> entity) {
        return SQL.New(entity);
    }
}
