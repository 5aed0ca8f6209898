package org.fenlario.core.tracker;

import java.util.Collection;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

import org.fenlario.core.cloudbus.CloudBus;
import org.fenlario.core.thread.ThreadFacade;
import org.fenlario.header.message.MessageReply;
import org.fenlario.header.message.NeedReplyMessage;
import org.fenlario.utils.Utils;
import org.fenlario.utils.logging.CLogger;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Stand-in for the absent server core: pings each tracked resource when it is tracked and then
 * every getPingInterval() seconds, at most getParallelismDegree() pings at once and one per resource, and hands each
 * reply to handleReply. It starts at boot, when startHook() runs; pingIntervalChanged() reschedules
 * the tracked resources at the new interval.
 */
public abstract class PingTracker implements org.fenlario.header.Component {
    private static final CLogger logger = Utils.getLogger(PingTracker.class);

    @Autowired
    private CloudBus trackerBus;
    @Autowired
    protected CloudBus bus;
    @Autowired
    private ThreadFacade trackerThdf;

    private final Map<String, ScheduledFuture<?>> tracked = new ConcurrentHashMap<>();
    private final java.util.Set<String> pinging = ConcurrentHashMap.newKeySet();
    private final java.util.Set<String> pingAgain = ConcurrentHashMap.newKeySet();
    private Semaphore parallelism;

    public abstract String getResourceName();

    public abstract NeedReplyMessage getPingMessage(String resUuid);

    public abstract int getPingInterval();

    public abstract int getParallelismDegree();

    public abstract void handleReply(String resourceUuid, MessageReply reply);

    /**
     * Runs once at start; a tracker installs its config listeners here.
     */
    protected void startHook() {
    }

    @Override
    public boolean start() {
        startHook();
        return true;
    }

    @Override
    public boolean stop() {
        untrackAll();
        return true;
    }

    /**
     * Reschedules every tracked resource at the current getPingInterval().
     */
    public void pingIntervalChanged() {
        for (String uuid : tracked.keySet()) {
            untrack(uuid);
            track(uuid);
        }
    }

    private synchronized Semaphore parallelism() {
        if (parallelism == null) {
            parallelism = new Semaphore(Math.max(1, getParallelismDegree()));
        }
        return parallelism;
    }

    public void track(String resUuid) {
        tracked.computeIfAbsent(resUuid, uuid -> trackerThdf.submitPeriodicTask(() -> ping(uuid),
                0, getPingInterval(), TimeUnit.SECONDS));
    }

    public void track(Collection<String> resUuids) {
        resUuids.forEach(this::track);
    }

    public void untrack(String resUuid) {
        ScheduledFuture<?> f = tracked.remove(resUuid);
        if (f != null) {
            f.cancel(false);
        }
    }

    public void untrackAll() {
        for (String uuid : tracked.keySet()) {
            untrack(uuid);
        }
    }

    public boolean isTracked(String resUuid) {
        return tracked.containsKey(resUuid);
    }

    /**
     * A resource has one ping at a time: a ping asked for while its last one waits for the reply
     * is sent once that reply is handled.
     */
    private void ping(String resUuid) {
        if (!pinging.add(resUuid)) {
            pingAgain.add(resUuid);
            return;
        }
        Semaphore s = parallelism();
        try {
            s.acquire();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            pinging.remove(resUuid);
            return;
        }
        NeedReplyMessage msg;
        try {
            msg = getPingMessage(resUuid);
        } catch (RuntimeException e) {
            s.release();
            pinging.remove(resUuid);
            logger.warn(String.format("cannot make the ping of %s[uuid:%s]", getResourceName(), resUuid), e);
            return;
        }
        trackerBus.send(msg, reply -> {
            try {
                if (tracked.containsKey(resUuid)) {
                    handleReply(resUuid, reply);
                }
            } finally {
                pinging.remove(resUuid);
                s.release();
                if (pingAgain.remove(resUuid) && tracked.containsKey(resUuid)) {
                    trackerThdf.submit(() -> ping(resUuid));
                }
            }
        });
    }
}
