package org.fenlario.core.db;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.persistence.Tuple;
import javax.persistence.TypedQuery;
import javax.persistence.metamodel.SingularAttribute;

/**
 * Stand-in for the absent server core: a JPQL query over one entity built from metamodel
 * attributes, with its values passed as parameters.
 */
public class Q {
    private final Class<?> entity;
    private final List<SingularAttribute> selects = new ArrayList<>();
    private final List<String> conditions = new ArrayList<>();
    private final List<Object> params = new ArrayList<>();
    private final List<String> orders = new ArrayList<>();
    private Integer limit;

    private Q(Class<?> entity) {
        this.entity = entity;
    }

    public static Q New(Class<?> entity) {
        return new Q(entity);
    }

    public Q select(SingularAttribute... attrs) {
        for (SingularAttribute a : attrs) {
            selects.add(a);
        }
        return this;
    }

    private Q cond(SingularAttribute attr, String op, Object value) {
        params.add(value);
        conditions.add(String.format("e.%s %s ?%d", attr.getName(), op, params.size()));
        return this;
    }

    public Q eq(SingularAttribute attr, Object value) {
        if (value == null) {
            return isNull(attr);
        }
        return cond(attr, "=", value);
    }

    public Q notEq(SingularAttribute attr, Object value) {
        if (value == null) {
            return notNull(attr);
        }
        return cond(attr, "<>", value);
    }

    public Q gt(SingularAttribute attr, Object value) {
        return cond(attr, ">", value);
    }

    public Q gte(SingularAttribute attr, Object value) {
        return cond(attr, ">=", value);
    }

    public Q lt(SingularAttribute attr, Object value) {
        return cond(attr, "<", value);
    }

    public Q lte(SingularAttribute attr, Object value) {
        return cond(attr, "<=", value);
    }

    public Q like(SingularAttribute attr, Object value) {
        return cond(attr, "like", value);
    }

    /**
     * An empty collection matches nothing.
     */
    public Q in(SingularAttribute attr, Collection<?> values) {
        if (values == null || values.isEmpty()) {
            conditions.add("1 = 0");
            return this;
        }
        params.add(values);
        conditions.add(String.format("e.%s in (?%d)", attr.getName(), params.size()));
        return this;
    }

    public Q notIn(SingularAttribute attr, Collection<?> values) {
        if (values == null || values.isEmpty()) {
            return this;
        }
        params.add(values);
        conditions.add(String.format("e.%s not in (?%d)", attr.getName(), params.size()));
        return this;
    }

    public Q isNull(SingularAttribute attr) {
        conditions.add(String.format("e.%s is null", attr.getName()));
        return this;
    }

    public Q notNull(SingularAttribute attr) {
        conditions.add(String.format("e.%s is not null", attr.getName()));
        return this;
    }

    public Q orderBy(SingularAttribute attr, SimpleQuery.Od od) {
        orders.add(String.format("e.%s %s", attr.getName(), od));
        return this;
    }

    public Q limit(int limit) {
        this.limit = limit;
        return this;
    }

    String where() {
        return conditions.isEmpty() ? "" : " where " + String.join(" and ", conditions);
    }

    List<Object> params() {
        return params;
    }

    private String jpql(String select) {
        String q = String.format("select %s from %s e%s", select, entity.getSimpleName(), where());
        if (!orders.isEmpty()) {
            q += " order by " + String.join(", ", orders);
        }
        return q;
    }

    private String selection() {
        if (selects.isEmpty()) {
            return "e";
        }
        List<String> s = new ArrayList<>();
        for (SingularAttribute a : selects) {
            s.add("e." + a.getName());
        }
        return String.join(", ", s);
    }

    private <K> List<K> run(String select, Class<K> type, Integer max) {
        return Db.tx(em -> {
            TypedQuery<K> query = em.createQuery(jpql(select), type);
            for (int i = 0; i < params.size(); i++) {
                query.setParameter(i + 1, params.get(i));
            }
            Integer m = max != null ? max : limit;
            if (m != null) {
                query.setMaxResults(m);
            }
            return query.getResultList();
        });
    }

    @SuppressWarnings("unchecked")
    public <K> List<K> list() {
        Class<K> type = (Class<K>) (selects.isEmpty() ? entity : Object.class);
        return run(selection(), type, null);
    }

    @SuppressWarnings("unchecked")
    public <K> K find() {
        Class<K> type = (Class<K>) (selects.isEmpty() ? entity : Object.class);
        List<K> l = run(selection(), type, 1);
        return l.isEmpty() ? null : l.get(0);
    }

    public <K> List<K> listValues() {
        return list();
    }

    public <K> K findValue() {
        return find();
    }

    public List<Tuple> listTuple() {
        return run(selection(), Tuple.class, null);
    }

    public Tuple findTuple() {
        List<Tuple> l = run(selection(), Tuple.class, 1);
        return l.isEmpty() ? null : l.get(0);
    }

    public boolean isExists() {
        return !run("e", Object.class, 1).isEmpty();
    }

    public Long count() {
        return run("count(e)", Long.class, null).get(0);
    }
}
