/*
 * Starts the platform in its own process on an in-memory H2 database and collects its output
 * lines. It checks that the ready line and a start line for each listed service appear, and that
 * the process does not exit afterwards.
 */
package org.fenlario.core.host;

import static org.junit.Assert.assertTrue;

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
        // A CopyOnWriteArrayList, because output lines are appended while the test streams over
        // the list.
        CopyOnWriteArrayList<String> lines = new CopyOnWriteArrayList<>();
        Process p = Host.start("jdbc:h2:mem:start", lines);
        try {
            assertTrue(Host.await(() -> lines.stream().anyMatch(l -> l.contains("management node ready")), 60000));
            for (String service : new String[]{"query", "zdfs", "vmInstance", "flowMeter", "routeProtocol", "cloudformation", "longjob", "baremetal.chassis", "baremetal.pxeserver", "baremetal.instance", "app.buildsystem", "app"}) {
                assertTrue(service, lines.stream().anyMatch(l -> l.contains("service started: " + service)));
            }
            // waitFor answers false when the process is still running after two seconds.
            assertTrue(!p.waitFor(2, TimeUnit.SECONDS));
        } finally {
            // Killed in finally so a failed assertion does not leave the process running.
            p.destroyForcibly();
        }
    }
}
