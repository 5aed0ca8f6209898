/*
 * Boots one server per test JVM on first use and gives tests short calls into it: beans,
 * persisting rows, HTTP requests to its REST front, a separate server process, and polling. bean,
 * persist and call all go through context(), so whichever runs first boots the server. Every
 * caller shares that one context and its state for the life of the JVM.
 */
package org.fenlario.test;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.fenlario.core.db.DatabaseFacade;
import org.fenlario.core.host.Boot;
import org.fenlario.core.host.RestFront;
import org.fenlario.core.host.Start;
import org.springframework.context.ApplicationContext;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * Test helper: one booted server per test JVM (REST front on a free port), and small calls on it.
 */
public final class Host {
    /**
     * Null until the first context() call; it is read and set only under the class lock.
     */
    private static ApplicationContext context;
    private static final HttpClient http = HttpClient.newHttpClient();

    private Host() {
    }

    public static synchronized ApplicationContext context() {
        if (context == null) {
            // These properties are set before Boot.boot runs; port 0 lets the REST front take a
            // free port, which call reads back from RestFront.
            System.setProperty(RestFront.PORT_SETTING, "0");
            System.setProperty(org.fenlario.core.host.AgentStandIn.ANY_PORT_SETTING, "true");
            context = Boot.boot();
        }
        return context;
    }

    public static <T> T bean(Class<T> type) {
        return context().getBean(type);
    }

    public static <T> T persist(T vo) {
        return bean(DatabaseFacade.class).persist(vo);
    }

    /** Calls the REST front; answers the HTTP status and the JSON body. */
    public static Reply call(String method, String path, String body) {
        // The port is read from the bean on each call, as it is only known after boot.
        int port = bean(RestFront.class).getPort();
        HttpRequest.Builder b = HttpRequest.newBuilder(URI.create("http://127.0.0.1:" + port + path));
        b.method(method, body == null ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofString(body));
        try {
            HttpResponse<String> r = http.send(b.build(), HttpResponse.BodyHandlers.ofString());
            // The body must parse as a JSON object; an empty or non-object body throws, and that,
            // a send failure or an interrupt all come out as IllegalStateException.
            return new Reply(r.statusCode(), JsonParser.parseString(r.body()).getAsJsonObject());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the start command in its own JVM on the given database; its output lines are added to lines. */
    public static Process start(String dbUrl, List<String> lines) throws IOException {
        // Uses the same Java installation and class path as this JVM, so the child runs the same
        // code.
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        ProcessBuilder pb = new ProcessBuilder(java, "-cp", System.getProperty("java.class.path"),
                "-Dfenlario.rest.port=0", "-Dfenlario.db.url=" + dbUrl, "-Dfenlario.agent.anyPort=true",
                Start.class.getName());
        // Standard error is merged into standard output, so the reader sees both streams in order.
        pb.redirectErrorStream(true);
        Process p = pb.start();
        Thread reader = new Thread(() -> {
            try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
                String l;
                while ((l = r.readLine()) != null) {
                    lines.add(l);
                }
            } catch (Exception ignored) {
                // the process was stopped
            }
        });
        // A daemon thread does not keep the test JVM alive; it ends when the child's output
        // closes.
        reader.setDaemon(true);
        reader.start();
        return p;
    }

    /** Waits up to ten seconds for a condition. */
    public static boolean await(BooleanSupplier condition) {
        return await(condition, 10000);
    }

    /** Waits up to the given milliseconds for a condition. */
    public static boolean await(BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        // Polls every 50 ms; with 10000 ms the condition is tried about 200 times.
        while (System.currentTimeMillis() < end) {
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                // Restores the interrupt flag and gives up with false.
                return false;
            }
        }
        // One last check after the deadline, so a condition met during the final sleep still
        // counts.
        return condition.getAsBoolean();
    }

    /** An HTTP answer. */
    public static class Reply {
        public final int status;
        public final JsonObject json;

        Reply(int status, JsonObject json) {
            this.status = status;
            this.json = json;
        }
    }
}
