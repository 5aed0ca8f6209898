package org.fenlario.core.host;

import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import org.fenlario.test.Host;
import org.junit.Test;

public class StartTest {
    /**
     * The start command in its own JVM boots every joined part, logs each started service and
     * stays up.
     */
    @Test
    public void startBootsLogsEachServiceAndStaysUp() throws Exception {
        Host.context();
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        ProcessBuilder pb = new ProcessBuilder(java, "-cp", System.getProperty("java.class.path"),
                "-Dfenlario.rest.port=0", "-Dfenlario.db.url=jdbc:h2:mem:start", "-Dfenlario.agent.anyPort=true",
                Start.class.getName());
        pb.redirectErrorStream(true);
        Process p = pb.start();
        CopyOnWriteArrayList<String> lines = new CopyOnWriteArrayList<>();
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
        reader.setDaemon(true);
        reader.start();
        try {
            assertTrue(Host.await(() -> lines.stream().anyMatch(l -> l.contains("management node ready")), 60000));
            for (String service : new String[]{"query", "zdfs", "vmInstance", "flowMeter", "routeProtocol", "cloudformation", "longjob", "baremetal.chassis", "baremetal.pxeserver", "baremetal.instance", "app.buildsystem", "app"}) {
                assertTrue(service, lines.stream().anyMatch(l -> l.contains("service started: " + service)));
            }
            assertTrue(!p.waitFor(2, TimeUnit.SECONDS));
        } finally {
            p.destroyForcibly();
        }
    }
}
