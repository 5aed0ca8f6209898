package org.fenlario.core.thread;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.fenlario.utils.Utils;
import org.fenlario.utils.logging.CLogger;

/**
 * Stand-in for the absent server core: runs ChainTasks one signature queue at a time, plain
 * tasks on a pool, and timers. A chain task that throws fails its backups and lets the next task
 * of its signature start.
 */
public class ThreadFacade {
    private static final CLogger logger = Utils.getLogger(ThreadFacade.class);

    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "fenlario-worker");
        t.setDaemon(true);
        return t;
    });
    private final ScheduledExecutorService timer = Executors.newScheduledThreadPool(2, r -> {
        Thread t = new Thread(r, "fenlario-timer");
        t.setDaemon(true);
        return t;
    });

    private static class Queue {
        final Deque<ChainTask> waiting = new ArrayDeque<>();
        int running;
    }

    private final Map<String, Queue> queues = new HashMap<>();

    public void chainSubmit(ChainTask task) {
        String signature = task.getSyncSignature();
        synchronized (queues) {
            Queue q = queues.computeIfAbsent(signature, k -> new Queue());
            q.waiting.add(task);
        }
        schedule(signature);
    }

    private void schedule(String signature) {
        ChainTask task;
        synchronized (queues) {
            Queue q = queues.get(signature);
            if (q == null || q.waiting.isEmpty() || q.running >= Math.max(1, q.waiting.peek().syncLevel())) {
                return;
            }
            task = q.waiting.poll();
            q.running++;
        }
        AtomicBoolean ended = new AtomicBoolean();
        SyncTaskChain chain = () -> {
            if (!ended.compareAndSet(false, true)) {
                return;
            }
            synchronized (queues) {
                Queue q = queues.get(signature);
                q.running--;
                if (q.running == 0 && q.waiting.isEmpty()) {
                    queues.remove(signature);
                }
            }
            schedule(signature);
        };
        pool.execute(() -> {
            try {
                task.run(chain);
            } catch (Throwable t) {
                logger.warn(String.format("chain task[%s] threw", task.getName()), t);
                org.fenlario.core.aspect.AsyncBackupAspect.aspectOf().failBackups(task, t);
                chain.next();
            }
        });
        schedule(signature);
    }

    public void submit(Runnable runnable) {
        pool.execute(runnable);
    }

    public ScheduledFuture<?> submitPeriodicTask(Runnable runnable, long delay, long interval, TimeUnit unit) {
        return timer.scheduleWithFixedDelay(() -> {
            try {
                runnable.run();
            } catch (Throwable t) {
                logger.warn("periodic task threw", t);
            }
        }, delay, interval, unit);
    }

    public ScheduledFuture<?> submitTimeoutTask(Runnable runnable, long delay, TimeUnit unit) {
        return timer.schedule(runnable, delay, unit);
    }
}
