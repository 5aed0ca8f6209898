package org.fenlario.core.db;

import java.util.function.Function;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;

/**
 * Stand-in for the absent server core: one transaction per call, shared by the calls nested in
 * it on the same thread (an SQLBatch runs all its statements in one).
 */
public class Db {
    private static volatile EntityManagerFactory emf;
    private static final ThreadLocal<EntityManager> current = new ThreadLocal<>();

    static void setFactory(EntityManagerFactory factory) {
        emf = factory;
    }

    static EntityManagerFactory getFactory() {
        return emf;
    }

    public static <T> T tx(Function<EntityManager, T> work) {
        EntityManager em = current.get();
        if (em != null) {
            return work.apply(em);
        }
        em = emf.createEntityManager();
        current.set(em);
        try {
            em.getTransaction().begin();
            T ret = work.apply(em);
            em.getTransaction().commit();
            return ret;
        } catch (RuntimeException e) {
            if (em.getTransaction().isActive()) {
                em.getTransaction().rollback();
            }
            throw e;
        } finally {
            current.remove();
            em.close();
        }
    }
}
