package org.fenlario.core.host;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.fenlario.utils.Utils;
import org.fenlario.utils.logging.CLogger;
import org.springframework.beans.factory.annotation.Autowired;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

/**
 * Stand-in for the absent server core: the agents and devices the parts post to (the
 * build-system, PXE-server, virtual-router and zdfs agents) are not rebuilt. It listens on 127.0.0.1 at each agent
 * port that a part's bean file names with an AgentPort (the value of a GlobalProperty or setting) and answers every
 * path with success, echoing the command's fields so that the response class gets those it shares
 * with the command, plus the fields an AgentPath bean adds for that path (fixed, or made from the
 * command's fields and the files they name on this machine).
 */
public class AgentStandIn {
    private static final CLogger logger = Utils.getLogger(AgentStandIn.class);

    /** With this setting true every agent port is a free one, written back to its property. */
    public static final String ANY_PORT_SETTING = "fenlario.agent.anyPort";

    @Autowired(required = false)
    private List<AgentPath> paths = new ArrayList<>();

    @Autowired(required = false)
    private List<AgentPort> ports = new ArrayList<>();
    private final List<HttpServer> servers = new ArrayList<>();
    private final List<String> calls = new java.util.concurrent.CopyOnWriteArrayList<>();

    public void start() {
        for (AgentPort p : ports) {
            String property = p.getProperty();
            int port = Boolean.getBoolean(ANY_PORT_SETTING) ? 0 : Integer.parseInt(GlobalProperties.get(property));
            try {
                HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
                if (port == 0) {
                    port = server.getAddress().getPort();
                    GlobalProperties.set(property, String.valueOf(port));
                }
                server.createContext("/", this::answer);
                server.setExecutor(java.util.concurrent.Executors.newCachedThreadPool());
                server.start();
                servers.add(server);
                logger.info(String.format("agent stand-in listens on 127.0.0.1:%d (%s)", port, property));
            } catch (IOException e) {
                throw new IllegalStateException(String.format("agent stand-in cannot listen on port %d (%s)", port, property), e);
            }
        }
    }

    public void stop() {
        servers.forEach(s -> s.stop(0));
    }

    /**
     * The paths posted so far, in order, each as "path body".
     */
    public List<String> getCalls() {
        return calls;
    }

    /**
     * Puts the command's fields into a pattern's {name} places.
     */
    private static String fill(String pattern, JsonObject fields) {
        String ret = pattern;
        for (Map.Entry<String, JsonElement> e : fields.entrySet()) {
            if (e.getValue().isJsonPrimitive()) {
                ret = ret.replace("{" + e.getKey() + "}", e.getValue().getAsString());
            }
        }
        return ret;
    }

    private static void addFile(JsonObject rsp, String field, String file, boolean base64) {
        java.nio.file.Path p = java.nio.file.Paths.get(file);
        if (!java.nio.file.Files.isRegularFile(p)) {
            return;
        }
        try {
            byte[] content = java.nio.file.Files.readAllBytes(p);
            rsp.addProperty(field, base64 ? java.util.Base64.getEncoder().encodeToString(content)
                    : new String(content, StandardCharsets.UTF_8));
        } catch (IOException e) {
            logger.warn(String.format("agent stand-in cannot read %s", file), e);
        }
    }

    private void answer(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        calls.add(path + " " + body);
        JsonObject rsp = new JsonObject();
        JsonElement cmd = body.isBlank() ? null : JsonParser.parseString(body);
        if (cmd != null && cmd.isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : cmd.getAsJsonObject().entrySet()) {
                rsp.add(e.getKey(), e.getValue());
            }
        }
        rsp.addProperty("success", true);
        JsonObject fields = cmd != null && cmd.isJsonObject() ? cmd.getAsJsonObject() : new JsonObject();
        for (AgentPath p : paths) {
            if (p.getPath().equals(path)) {
                for (Map.Entry<String, JsonElement> e : JsonParser.parseString(p.getAnswer()).getAsJsonObject().entrySet()) {
                    rsp.add(e.getKey(), e.getValue());
                }
                p.getValues().forEach((k, v) -> rsp.addProperty(k, fill(v, fields)));
                p.getFiles().forEach((k, v) -> addFile(rsp, k, fill(v, fields), false));
                p.getBase64Files().forEach((k, v) -> addFile(rsp, k, fill(v, fields), true));
            }
        }
        byte[] out = rsp.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }
}
