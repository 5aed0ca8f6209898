package org.fenlario.core.db;

import org.springframework.beans.factory.annotation.Configurable;

/**
 * Stand-in for the absent server core: an SQLBatch whose scripts() returns a value.
 */
@Configurable
public abstract class SQLBatchWithReturn<T> {
    private final SQLBatch batch = new SQLBatch() {
        @Override
        protected void scripts() {
        }
    };

    protected abstract T scripts();

    public T execute() {
        return Db.tx(em -> scripts());
    }

    protected <K> K persist(K entity) {
        return batch.persist(entity);
    }

    protected <K> K merge(K entity) {
        return batch.merge(entity);
    }

    protected <K> K findByUuid(String uuid, Class<K> type) {
        return batch.findByUuid(uuid, type);
    }

    protected <K> K reload(K entity) {
        return batch.reload(entity);
    }

    protected void remove(Object entity) {
        batch.remove(entity);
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
