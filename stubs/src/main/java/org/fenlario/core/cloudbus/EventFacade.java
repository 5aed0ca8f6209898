package org.fenlario.core.cloudbus;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

import org.fenlario.utils.Utils;
import org.fenlario.utils.logging.CLogger;

/**
 * Stand-in for the absent server core: canonical events fired on a path and delivered in-process
 * to the listeners of that path.
 */
public class EventFacade {
    private static final CLogger logger = Utils.getLogger(EventFacade.class);
    private final Map<String, List<Consumer<Object>>> listeners = new ConcurrentHashMap<>();

    public void fire(String path, Object data) {
        logger.info(String.format("canonical event %s: %s", path, data));
        for (Consumer<Object> l : listeners.getOrDefault(path, List.of())) {
            l.accept(data);
        }
    }

    public void on(String path, Consumer<Object> listener) {
        listeners.computeIfAbsent(path, k -> new CopyOnWriteArrayList<>()).add(listener);
    }

    public void off(String path, Consumer<Object> listener) {
        listeners.getOrDefault(path, List.of()).remove(listener);
    }
}
