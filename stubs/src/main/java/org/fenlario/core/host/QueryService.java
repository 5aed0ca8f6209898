package org.fenlario.core.host;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.persistence.TypedQuery;

import org.fenlario.core.Platform;
import org.fenlario.core.cloudbus.CloudBus;
import org.fenlario.core.componentloader.PluginRegistry;
import org.fenlario.core.db.DatabaseFacade;
import org.fenlario.header.AbstractService;
import org.fenlario.header.errorcode.OperationFailureException;
import org.fenlario.header.message.Message;
import org.fenlario.header.message.MessageReply;
import org.fenlario.header.query.APIQueryMessage;
import org.fenlario.header.query.AutoQuery;
import org.fenlario.header.query.QueryBelongFilter;
import org.fenlario.header.query.QueryCondition;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Stand-in for the absent server core: answers @AutoQuery messages with JPQL over the VO of the
 * inventory class (the parameter type of its static valueOf(VO)); each condition is field op
 * value, its value passed as a parameter. A filter the query names ("name:value") is applied by
 * the QueryBelongFilter bean of that name: of its condition the host reads "has ('tag')" and
 * "not has ('tag')", the rows with or without that system tag.
 */
public class QueryService extends AbstractService {
    @Autowired
    private CloudBus bus;
    @Autowired
    private DatabaseFacade dbf;
    @Autowired
    private PluginRegistry pluginRgty;

    private static final Pattern HAS_TAG = Pattern.compile("(not\\s+)?has\\s*\\(\\s*'([^']*)'\\s*\\)");

    @Override
    public String getId() {
        return CloudBus.QUERY_SERVICE_ID;
    }

    @Override
    public boolean start() {
        return true;
    }

    @Override
    public boolean stop() {
        return true;
    }

    @Override
    public void handleMessage(Message msg) {
        if (!(msg instanceof APIQueryMessage) || !msg.getClass().isAnnotationPresent(AutoQuery.class)) {
            bus.dealWithUnknownMessage(msg);
            return;
        }
        handle((APIQueryMessage) msg);
    }

    static Method valueOfVO(Class<?> inventoryClass) {
        for (Method m : inventoryClass.getMethods()) {
            if (m.getName().equals("valueOf") && Modifier.isStatic(m.getModifiers()) && m.getParameterCount() == 1
                    && !Collection.class.isAssignableFrom(m.getParameterTypes()[0])) {
                return m;
            }
        }
        throw new IllegalStateException(String.format("%s has no static valueOf(VO)", inventoryClass.getName()));
    }

    static Field field(Class<?> type, String name) {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            try {
                return c.getDeclaredField(name);
            } catch (NoSuchFieldException ignored) {
                // look in the superclass
            }
        }
        return null;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    static Object convert(String value, Class<?> type) {
        if (value == null || type == String.class) {
            return value;
        } else if (type == Integer.class || type == int.class) {
            return Integer.valueOf(value);
        } else if (type == Long.class || type == long.class) {
            return Long.valueOf(value);
        } else if (type == Boolean.class || type == boolean.class) {
            return Boolean.valueOf(value);
        } else if (type == Double.class || type == double.class) {
            return Double.valueOf(value);
        } else if (type.isEnum()) {
            return Enum.valueOf((Class<Enum>) type, value);
        } else if (type == java.sql.Timestamp.class) {
            return java.sql.Timestamp.valueOf(value);
        }
        return value;
    }

    private QueryBelongFilter belongFilter(String name) {
        for (QueryBelongFilter f : pluginRgty.getExtensionList(QueryBelongFilter.class)) {
            if (f.filterName().equals(name.split(":")[0])) {
                return f;
            }
        }
        throw new OperationFailureException(Platform.argerr("no query filter[%s]", name));
    }

    private void handle(APIQueryMessage msg) {
        AutoQuery aq = msg.getClass().getAnnotation(AutoQuery.class);
        MessageReply reply;
        try {
            Method valueOf = valueOfVO(aq.inventoryClass());
            Class<?> vo = valueOf.getParameterTypes()[0];
            List<String> where = new ArrayList<>();
            List<Object> params = new ArrayList<>();
            for (QueryCondition c : msg.getConditions()) {
                Field f = field(vo, c.getName());
                if (f == null) {
                    throw new OperationFailureException(Platform.argerr("unknown field[%s] of %s", c.getName(), vo.getSimpleName()));
                }
                String op = c.getOp() == null ? "=" : c.getOp();
                if (op.equals("is null") || op.equals("not null")) {
                    where.add(String.format("e.%s %s", c.getName(), op.equals("is null") ? "is null" : "is not null"));
                    continue;
                }
                if (!List.of("=", "!=", ">", "<", ">=", "<=", "like", "in", "not in").contains(op)) {
                    throw new OperationFailureException(Platform.argerr("unknown operator[%s]", op));
                }
                if (op.endsWith("in")) {
                    List<Object> values = new ArrayList<>();
                    for (String v : c.getValue().split(",")) {
                        values.add(convert(v, f.getType()));
                    }
                    params.add(values);
                    where.add(String.format("e.%s %s (?%d)", c.getName(), op, params.size()));
                } else {
                    params.add(convert(c.getValue(), f.getType()));
                    where.add(String.format("e.%s %s ?%d", c.getName(), op.equals("!=") ? "<>" : op, params.size()));
                }
            }
            for (String name : msg.getFilterNames()) {
                Matcher m = HAS_TAG.matcher(belongFilter(name).convertFilterNameToZQL(name).trim());
                if (!m.matches() || field(vo, "uuid") == null) {
                    throw new OperationFailureException(Platform.argerr("query filter[%s] cannot be applied to %s", name, vo.getSimpleName()));
                }
                params.add(m.group(2));
                where.add(String.format("e.uuid %s (select t.resourceUuid from SystemTagVO t where t.tag = ?%d)",
                        m.group(1) == null ? "in" : "not in", params.size()));
            }
            String jpql = String.format("select e from %s e%s", vo.getSimpleName(),
                    where.isEmpty() ? "" : " where " + String.join(" and ", where));
            List<?> rows;
            javax.persistence.EntityManager em = dbf.getEntityManager();
            try {
                TypedQuery<?> q = em.createQuery(jpql, vo);
                for (int i = 0; i < params.size(); i++) {
                    q.setParameter(i + 1, params.get(i));
                }
                if (msg.getStart() != null) {
                    q.setFirstResult(msg.getStart());
                }
                if (msg.getLimit() != null) {
                    q.setMaxResults(msg.getLimit());
                }
                rows = q.getResultList();
            } finally {
                em.close();
            }
            List<Object> inventories = new ArrayList<>();
            for (Object row : rows) {
                inventories.add(valueOf.invoke(null, row));
            }
            reply = (MessageReply) aq.replyClass().getConstructor().newInstance();
            aq.replyClass().getMethod("setInventories", List.class).invoke(reply, inventories);
        } catch (OperationFailureException e) {
            reply = new org.fenlario.header.message.APIReply();
            reply.setError(e.getErrorCode());
        } catch (ReflectiveOperationException | RuntimeException e) {
            Throwable cause = e instanceof java.lang.reflect.InvocationTargetException ? e.getCause() : e;
            reply = new org.fenlario.header.message.APIReply();
            reply.setError(Platform.inerr("query failed: %s", cause));
        }
        bus.reply(msg, reply);
    }
}
