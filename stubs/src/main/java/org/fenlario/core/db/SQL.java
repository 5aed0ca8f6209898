package org.fenlario.core.db;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.persistence.Query;
import javax.persistence.metamodel.SingularAttribute;

/**
 * Stand-in for the absent server core: a JPQL statement with named parameters, or an update or
 * delete of one entity's rows built from metamodel attributes.
 */
public class SQL {
    private String jpql;
    private Class<?> returnType;
    private final Map<String, Object> namedParams = new LinkedHashMap<>();

    private Class<?> entity;
    private final List<String> conditions = new ArrayList<>();
    private final List<Object> params = new ArrayList<>();
    private final Map<String, Object> sets = new LinkedHashMap<>();
    private Integer limit;

    public static SQL New(String jpql) {
        SQL s = new SQL();
        s.jpql = jpql;
        return s;
    }

    public static SQL New(String jpql, Class<?> returnType) {
        SQL s = New(jpql);
        s.returnType = returnType;
        return s;
    }

    public static SQL New(Class<?> entity) {
        SQL s = new SQL();
        s.entity = entity;
        return s;
    }

    public SQL param(String name, Object value) {
        namedParams.put(name, value);
        return this;
    }

    public SQL limit(int limit) {
        this.limit = limit;
        return this;
    }

    private Query query(javax.persistence.EntityManager em) {
        Query q = returnType == null ? em.createQuery(jpql) : em.createQuery(jpql, returnType);
        namedParams.forEach(q::setParameter);
        if (limit != null) {
            q.setMaxResults(limit);
        }
        return q;
    }

    @SuppressWarnings("unchecked")
    public <K> List<K> list() {
        return Db.tx(em -> (List<K>) query(em).getResultList());
    }

    public <K> K find() {
        List<K> l = list();
        return l.isEmpty() ? null : l.get(0);
    }

    public int execute() {
        return Db.tx(em -> query(em).executeUpdate());
    }

    public SQL eq(SingularAttribute attr, Object value) {
        if (value == null) {
            conditions.add(String.format("e.%s is null", attr.getName()));
            return this;
        }
        params.add(value);
        conditions.add(String.format("e.%s = ?{%d}", attr.getName(), params.size()));
        return this;
    }

    public SQL in(SingularAttribute attr, Collection<?> values) {
        if (values == null || values.isEmpty()) {
            conditions.add("1 = 0");
            return this;
        }
        params.add(values);
        conditions.add(String.format("e.%s in (?{%d})", attr.getName(), params.size()));
        return this;
    }

    public SQL set(SingularAttribute attr, Object value) {
        sets.put(attr.getName(), value);
        return this;
    }

    /**
     * Renders the conditions with their parameter positions moved by offset.
     */
    private String where(int offset) {
        List<String> rendered = new ArrayList<>();
        for (String c : conditions) {
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("\\{(\\d+)}").matcher(c);
            StringBuffer sb = new StringBuffer();
            while (m.find()) {
                m.appendReplacement(sb, String.valueOf(Integer.parseInt(m.group(1)) + offset));
            }
            m.appendTail(sb);
            rendered.add(sb.toString());
        }
        return rendered.isEmpty() ? "" : " where " + String.join(" and ", rendered);
    }

    private int run(String statement, List<Object> values) {
        return Db.tx(em -> {
            Query q = em.createQuery(statement);
            for (int i = 0; i < values.size(); i++) {
                q.setParameter(i + 1, values.get(i));
            }
            return q.executeUpdate();
        });
    }

    /**
     * Updates the matching rows; a set may change the primary key, as the callers expect.
     */
    public int update() {
        List<Object> values = new ArrayList<>();
        List<String> assignments = new ArrayList<>();
        for (Map.Entry<String, Object> e : sets.entrySet()) {
            values.add(e.getValue());
            assignments.add(String.format("e.%s = ?%d", e.getKey(), values.size()));
        }
        String w = where(values.size());
        values.addAll(params);
        return run(String.format("update %s e set %s%s", entity.getSimpleName(), String.join(", ", assignments), w), values);
    }

    public int delete() {
        return run(String.format("delete from %s e%s", entity.getSimpleName(), where(0)), params);
    }

    public int hardDelete() {
        return delete();
    }
}
