package org.fenlario.core.db;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Properties;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EntityManager;
import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.Table;
import javax.persistence.metamodel.StaticMetamodel;

import org.fenlario.header.vo.ForeignKey;
import org.fenlario.header.vo.ForeignKey.ReferenceOption;
import org.fenlario.utils.Utils;
import org.fenlario.utils.logging.CLogger;
import org.hibernate.cfg.Configuration;
import org.springframework.beans.factory.config.BeanDefinition;
import org.springframework.context.annotation.ClassPathScanningCandidateComponentProvider;
import org.springframework.core.type.filter.AnnotationTypeFilter;

/**
 * Stand-in for the absent server core: the database, JPA (Hibernate) on H2. The schema comes
 * from the entities under org.fenlario, with the CASCADE and SET_NULL foreign keys they declare; the JDBC URL is the setting fenlario.db.url.
 */
public class DatabaseFacade {
    private static final CLogger logger = Utils.getLogger(DatabaseFacade.class);
    public static final String DEFAULT_URL = "jdbc:h2:mem:fenlario;DB_CLOSE_DELAY=-1";

    public void init() {
        String url = System.getProperty("fenlario.db.url", DEFAULT_URL);
        Properties p = new Properties();
        p.put("hibernate.connection.url", url);
        p.put("hibernate.connection.driver_class", "org.h2.Driver");
        p.put("hibernate.connection.username", System.getProperty("fenlario.db.user", "sa"));
        p.put("hibernate.connection.password", System.getProperty("fenlario.db.password", ""));
        p.put("hibernate.dialect", "org.hibernate.dialect.H2Dialect");
        p.put("hibernate.hbm2ddl.auto", "update");
        p.put("hibernate.ejb.metamodel.population", "disabled");
        p.put("hibernate.connection.pool_size", "20");
        Configuration cfg = new Configuration().addProperties(p);
        List<Class<?>> entities = scan(Entity.class);
        for (Class<?> c : entities) {
            cfg.addAnnotatedClass(c);
        }
        Db.setFactory(cfg.buildSessionFactory());
        addForeignKeys(entities);
        for (Class<?> c : scan(StaticMetamodel.class)) {
            populate(c);
        }
        logger.info(String.format("database ready at %s", url));
    }

    private static String tableOf(Class<?> entity) {
        Table t = entity.getAnnotation(Table.class);
        return t != null && !t.name().isEmpty() ? t.name() : entity.getSimpleName();
    }

    /**
     * Makes the foreign keys that the entities' ForeignKey annotations declare with CASCADE or
     * SET_NULL, so that deleting a parent row deletes its child rows or clears their column.
     */
    private static void addForeignKeys(List<Class<?>> entities) {
        for (Class<?> c : entities) {
            for (Field f : c.getDeclaredFields()) {
                ForeignKey fk = f.getAnnotation(ForeignKey.class);
                if (fk == null || (fk.onDeleteAction() != ReferenceOption.CASCADE && fk.onDeleteAction() != ReferenceOption.SET_NULL)) {
                    continue;
                }
                Column col = f.getAnnotation(Column.class);
                String column = col != null && !col.name().isEmpty() ? col.name() : f.getName();
                String ddl = String.format("ALTER TABLE %s ADD CONSTRAINT IF NOT EXISTS FK_%s_%s FOREIGN KEY (%s) REFERENCES %s(%s) ON DELETE %s",
                        tableOf(c), tableOf(c), column, column, tableOf(fk.parentEntityClass()), fk.parentKey(),
                        fk.onDeleteAction().toString().replace('_', ' '));
                Db.tx(em -> em.createNativeQuery(ddl).executeUpdate());
            }
        }
    }

    private static List<Class<?>> scan(Class<? extends java.lang.annotation.Annotation> annotation) {
        ClassPathScanningCandidateComponentProvider scanner = new ClassPathScanningCandidateComponentProvider(false);
        scanner.addIncludeFilter(new AnnotationTypeFilter(annotation));
        List<Class<?>> ret = new ArrayList<>();
        for (BeanDefinition bd : scanner.findCandidateComponents("org.fenlario")) {
            try {
                ret.add(Class.forName(bd.getBeanClassName()));
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
        return ret;
    }

    /**
     * Fills each SingularAttribute field of a metamodel class with the attribute of that name.
     */
    private static void populate(Class<?> metamodel) {
        for (Field f : metamodel.getDeclaredFields()) {
            if (Modifier.isStatic(f.getModifiers()) && SingularAttribute.class.isAssignableFrom(f.getType())) {
                try {
                    f.setAccessible(true);
                    f.set(null, new NamedAttribute<>(f.getName()));
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }

    private static Object idOf(Object entity) {
        return Db.getFactory().getPersistenceUnitUtil().getIdentifier(entity);
    }

    static <T> T reloadIn(T entity) {
        @SuppressWarnings("unchecked")
        Class<T> type = (Class<T>) entity.getClass();
        Object id = idOf(entity);
        return Db.tx(em -> id == null ? null : em.find(type, id));
    }

    public <T> T findByUuid(String uuid, Class<T> type) {
        return uuid == null ? null : Db.tx(em -> em.find(type, uuid));
    }

    public <T> T findById(long id, Class<T> type) {
        return Db.tx(em -> em.find(type, id));
    }

    public <T> T persist(T entity) {
        return Db.tx(em -> {
            em.persist(entity);
            return entity;
        });
    }

    public <T> T persistAndRefresh(T entity) {
        return Db.tx(em -> {
            em.persist(entity);
            em.flush();
            em.refresh(entity);
            return entity;
        });
    }

    public <T> void persistCollection(Collection<T> entities) {
        Db.tx(em -> {
            entities.forEach(em::persist);
            return null;
        });
    }

    public <T> T update(T entity) {
        return Db.tx(em -> em.merge(entity));
    }

    public <T> T updateAndRefresh(T entity) {
        return Db.tx(em -> {
            T merged = em.merge(entity);
            em.flush();
            em.refresh(merged);
            return merged;
        });
    }

    public <T> T reload(T entity) {
        return reloadIn(entity);
    }

    public void remove(Object entity) {
        Db.tx(em -> {
            Object managed = em.find(entity.getClass(), idOf(entity));
            if (managed != null) {
                em.remove(managed);
            }
            return null;
        });
    }

    public <T> void removeCollection(Collection<T> entities, Class<T> type) {
        Db.tx(em -> {
            for (T e : entities) {
                remove(e);
            }
            return null;
        });
    }

    public void removeByPrimaryKey(Object key, Class<?> type) {
        Db.tx(em -> {
            Object managed = em.find(type, key);
            if (managed != null) {
                em.remove(managed);
            }
            return null;
        });
    }

    public void removeByPrimaryKeys(Collection<?> keys, Class<?> type) {
        Db.tx(em -> {
            keys.forEach(k -> removeByPrimaryKey(k, type));
            return null;
        });
    }

    public EntityManager getEntityManager() {
        return Db.getFactory().createEntityManager();
    }
}
