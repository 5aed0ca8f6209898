package org.fenlario.core.host;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.fenlario.core.Platform;
import org.fenlario.core.cloudbus.CloudBus;
import org.fenlario.core.db.DatabaseFacade;
import org.fenlario.header.apimediator.ApiMessageInterceptionException;
import org.fenlario.header.apimediator.ApiMessageInterceptor;
import org.fenlario.header.errorcode.ErrorCode;
import org.fenlario.header.identity.SessionInventory;
import org.fenlario.header.message.APICreateMessage;
import org.fenlario.header.message.APIEvent;
import org.fenlario.header.message.APIMessage;
import org.fenlario.header.message.APIParam;
import org.fenlario.header.message.Message;
import org.fenlario.header.message.MessageReply;
import org.fenlario.header.query.APIQueryMessage;
import org.fenlario.header.query.QueryCondition;
import org.fenlario.header.rest.RestRequest;
import org.fenlario.header.rest.RestResponse;
import org.fenlario.tag.TagManager;
import org.fenlario.utils.Utils;
import org.fenlario.utils.logging.CLogger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.config.BeanDefinition;
import org.springframework.context.annotation.ClassPathScanningCandidateComponentProvider;
import org.springframework.core.type.filter.AnnotationTypeFilter;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

/**
 * Stand-in for the absent server core: the REST front. It serves each @RestRequest message of
 * the joined parts on 127.0.0.1 at the port of the setting fenlario.rest.port: the {var} path
 * parts and the JSON body (under parameterName, or under the action's name for an action) fill
 * the message, GET query parameters a query's conditions (q=field=value) and filters
 * (filterName=name:value); a body that is not JSON is refused. The @APIParam checks (a field that
 * may name a gone row and names one answers the API's event at once),
 * the create-message tag validators and every ApiMessageInterceptor run first; then the message
 * goes on the bus in the admin session and its reply or event is the JSON answer. A component
 * may serve a raw path of its own (registerPathHandler), such as an agent's callback.
 */
public class RestFront {
    private static final CLogger logger = Utils.getLogger(RestFront.class);
    public static final String PORT_SETTING = "fenlario.rest.port";
    public static final int DEFAULT_PORT = 8989;
    private static final Gson gson = new GsonBuilder().serializeNulls().create();

    @Autowired
    private CloudBus bus;
    @Autowired
    private DatabaseFacade dbf;
    @Autowired
    private TagManager tagMgr;
    @Autowired(required = false)
    private List<ApiMessageInterceptor> interceptors = new ArrayList<>();

    private HttpServer server;
    private final List<Route> routes = new ArrayList<>();
    private final Map<String, PathHandler> pathHandlers = new ConcurrentHashMap<>();

    /**
     * A raw HTTP path a component serves itself: it gets the request body and answers the JSON to
     * send back (null answers {}).
     */
    public interface PathHandler {
        String handle(String body);
    }

    /**
     * Serves the path with the handler, whatever the method, before the API routes.
     */
    public void registerPathHandler(String path, PathHandler handler) {
        pathHandlers.put(path, handler);
    }

    private static class Route {
        String method;
        Pattern pattern;
        List<String> vars = new ArrayList<>();
        Class<?> msgClass;
        RestRequest rest;
    }

    /** An answer with its HTTP status. */
    static class Answer {
        final int status;
        final String body;

        Answer(int status, String body) {
            this.status = status;
            this.body = body;
        }
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void start() {
        ClassPathScanningCandidateComponentProvider scanner = new ClassPathScanningCandidateComponentProvider(false);
        scanner.addIncludeFilter(new AnnotationTypeFilter(RestRequest.class));
        for (BeanDefinition bd : scanner.findCandidateComponents("org.fenlario")) {
            try {
                Class<?> c = Class.forName(bd.getBeanClassName());
                RestRequest rr = c.getAnnotation(RestRequest.class);
                List<String> paths = new ArrayList<>();
                paths.add(rr.path());
                paths.addAll(Arrays.asList(rr.optionalPaths()));
                for (String p : paths) {
                    routes.add(route(p, c, rr));
                }
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
        // a literal path part wins over a {var} part: /flowmeters/collectors before /flowmeters/{uuid}
        routes.sort(java.util.Comparator.comparingInt(r -> r.vars.size()));
        int port = Integer.parseInt(System.getProperty(PORT_SETTING, String.valueOf(DEFAULT_PORT)));
        try {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new IllegalStateException(String.format("REST front cannot listen on port %d", port), e);
        }
        server.createContext("/", this::serve);
        server.setExecutor(java.util.concurrent.Executors.newCachedThreadPool());
        server.start();
        logger.info(String.format("REST front listens on http://127.0.0.1:%d with %d paths", getPort(), routes.size()));
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
        }
    }

    private static Route route(String path, Class<?> c, RestRequest rr) {
        Route r = new Route();
        r.method = rr.method().name();
        r.msgClass = c;
        r.rest = rr;
        Matcher m = Pattern.compile("\\{([^}]+)}").matcher(path);
        StringBuilder regex = new StringBuilder();
        int last = 0;
        while (m.find()) {
            regex.append(Pattern.quote(path.substring(last, m.start()))).append("([^/]+)");
            r.vars.add(m.group(1));
            last = m.end();
        }
        regex.append(Pattern.quote(path.substring(last)));
        r.pattern = Pattern.compile(regex.toString());
        return r;
    }

    private static String actionName(Class<?> msgClass) {
        String n = msgClass.getSimpleName().replaceFirst("^API", "").replaceFirst("Msg$", "");
        return Character.toLowerCase(n.charAt(0)) + n.substring(1);
    }

    private void serve(HttpExchange exchange) throws IOException {
        Answer a;
        try {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            PathHandler raw = pathHandlers.get(exchange.getRequestURI().getPath());
            if (raw != null) {
                String out = raw.handle(body);
                a = new Answer(200, out == null ? "{}" : out);
            } else {
                a = handle(exchange.getRequestMethod(), exchange.getRequestURI().getRawPath(),
                        exchange.getRequestURI().getRawQuery(), body);
            }
        } catch (RuntimeException e) {
            logger.warn("REST front failed", e);
            a = error(500, Platform.inerr(e.toString()));
        }
        byte[] out = a.body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.sendResponseHeaders(a.status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private static Answer error(int status, ErrorCode err) {
        JsonObject o = new JsonObject();
        o.add("error", gson.toJsonTree(err));
        return new Answer(status, o.toString());
    }

    /**
     * Serves one call: finds the message of the method and path, fills, checks and sends it, and
     * answers its result.
     */
    Answer handle(String method, String rawPath, String rawQuery, String body) {
        String path = URLDecoder.decode(rawPath, StandardCharsets.UTF_8);
        JsonObject fields = new JsonObject();
        JsonElement parsed;
        try {
            parsed = body == null || body.isBlank() ? new JsonObject() : JsonParser.parseString(body);
        } catch (JsonParseException e) {
            return error(400, Platform.argerr("the body is not JSON: %s", e.getMessage()));
        }
        Route found = null;
        boolean pathKnown = false;
        for (Route r : routes) {
            Matcher m = r.pattern.matcher(path);
            if (!m.matches()) {
                continue;
            }
            pathKnown = true;
            if (!r.method.equals(method)) {
                continue;
            }
            if (r.rest.isAction() && !(parsed.isJsonObject() && parsed.getAsJsonObject().has(actionName(r.msgClass)))) {
                continue;
            }
            found = r;
            for (int i = 0; i < r.vars.size(); i++) {
                fields.addProperty(r.vars.get(i), m.group(i + 1));
            }
            break;
        }
        if (found == null) {
            return error(pathKnown ? 405 : 404, Platform.argerr("no API at %s %s", method, path));
        }
        JsonElement given = parsed;
        if (found.rest.isAction()) {
            given = parsed.getAsJsonObject().get(actionName(found.msgClass));
        } else if (!found.rest.parameterName().isEmpty() && parsed.isJsonObject()) {
            JsonObject whole = parsed.getAsJsonObject();
            given = whole.has(found.rest.parameterName()) ? whole.get(found.rest.parameterName()) : new JsonObject();
            for (String k : List.of("systemTags", "userTags")) {
                if (whole.has(k)) {
                    fields.add(k, whole.get(k));
                }
            }
        }
        if (given != null && given.isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : given.getAsJsonObject().entrySet()) {
                if (!fields.has(e.getKey())) {
                    fields.add(e.getKey(), e.getValue());
                }
            }
        }
        List<QueryCondition> conditions = new ArrayList<>();
        List<String> filterNames = new ArrayList<>();
        boolean query = APIQueryMessage.class.isAssignableFrom(found.msgClass);
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                String[] kv = pair.split("=", 2);
                String k = URLDecoder.decode(kv[0], StandardCharsets.UTF_8);
                String v = kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "";
                if (query && k.equals("q")) {
                    String[] cond = v.split("=", 2);
                    boolean not = cond[0].endsWith("!");
                    conditions.add(new QueryCondition(not ? cond[0].substring(0, cond[0].length() - 1) : cond[0],
                            not ? "!=" : "=", cond.length > 1 ? cond[1] : ""));
                } else if (query && k.equals("filterName")) {
                    filterNames.add(v);
                } else {
                    fields.addProperty(k, v);
                }
            }
        }
        if (query && fields.has("uuid")) {
            conditions.add(new QueryCondition("uuid", "=", fields.remove("uuid").getAsString()));
        }
        APIMessage msg;
        try {
            msg = (APIMessage) gson.fromJson(fields, found.msgClass);
        } catch (RuntimeException e) {
            return error(400, Platform.argerr("cannot read the body as %s: %s", found.msgClass.getSimpleName(), e.getMessage()));
        }
        if (query) {
            ((APIQueryMessage) msg).getConditions().addAll(conditions);
            ((APIQueryMessage) msg).getFilterNames().addAll(filterNames);
        }
        msg.setSession(SessionInventory.admin());
        try {
            check(msg);
            if (msg instanceof APICreateMessage) {
                tagMgr.validateSystemTagInCreateMessage((APICreateMessage) msg);
            }
            for (ApiMessageInterceptor i : interceptors) {
                msg = i.intercept(msg);
            }
        } catch (ApiMessageInterceptionException e) {
            return error(400, e.getError());
        } catch (ResourceNotExisting e) {
            try {
                return answer((Message) found.rest.responseClass().getDeclaredConstructor().newInstance());
            } catch (ReflectiveOperationException re) {
                throw new IllegalStateException(re);
            }
        }
        CompletableFuture<Message> result = new CompletableFuture<>();
        bus.call(msg, result::complete);
        Message r;
        try {
            r = result.get(msg.getTimeout(), TimeUnit.MILLISECONDS);
        } catch (Exception e) {
            return error(504, Platform.inerr("no answer to %s: %s", found.msgClass.getSimpleName(), e));
        }
        return answer(r);
    }

    private static Answer answer(Message r) {
        boolean success = r instanceof APIEvent ? ((APIEvent) r).isSuccess() : ((MessageReply) r).isSuccess();
        ErrorCode err = r instanceof APIEvent ? ((APIEvent) r).getError() : ((MessageReply) r).getError();
        if (!success) {
            return error(503, err != null ? err : Platform.operr("%s failed", r.getClass().getSimpleName()));
        }
        JsonObject all = gson.toJsonTree(r).getAsJsonObject();
        for (String internal : List.of("id", "serviceId", "createdTime", "apiId", "success", "error")) {
            all.remove(internal);
        }
        RestResponse rr = r.getClass().getAnnotation(RestResponse.class);
        if (rr != null && !rr.allTo().isEmpty()) {
            JsonObject o = new JsonObject();
            o.add(rr.allTo(), all.get(rr.allTo()));
            return new Answer(200, o.toString());
        }
        if (rr != null && rr.fieldsTo().length > 0 && !rr.fieldsTo()[0].equals("all")) {
            JsonObject o = new JsonObject();
            for (String f : rr.fieldsTo()) {
                String[] names = f.split("=", 2);
                o.add(names[0], all.get(names.length > 1 ? names[1] : names[0]));
            }
            return new Answer(200, o.toString());
        }
        return new Answer(200, all.toString());
    }

    /**
     * The @APIParam checks of the message's fields.
     */
    void check(APIMessage msg) {
        for (Class<?> c = msg.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                APIParam p = f.getAnnotation(APIParam.class);
                if (p == null || Modifier.isStatic(f.getModifiers())) {
                    continue;
                }
                f.setAccessible(true);
                Object v;
                try {
                    v = f.get(msg);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
                checkField(msg, f.getName(), p, v);
            }
        }
    }

    /**
     * A field that may name a row that is gone names one: the call succeeds without the message.
     */
    private static class ResourceNotExisting extends RuntimeException {
    }

    private static ApiMessageInterceptionException refuse(String fmt, Object... args) {
        return new ApiMessageInterceptionException(Platform.argerr(fmt, args));
    }

    private void checkField(APIMessage msg, String name, APIParam p, Object v) {
        String api = msg.getClass().getSimpleName();
        if (v == null) {
            if (p.required()) {
                throw refuse("field[%s] of %s is mandatory, can not be null", name, api);
            }
            return;
        }
        if (v instanceof String) {
            String s = (String) v;
            if (!p.emptyString() && s.trim().isEmpty()) {
                throw refuse("field[%s] of %s cannot be an empty string", name, api);
            }
            if (p.maxLength() != Integer.MIN_VALUE && s.length() > p.maxLength()) {
                throw refuse("field[%s] of %s exceeds the length limit[%d]", name, api, p.maxLength());
            }
            if (p.validValues().length > 0 && !Arrays.asList(p.validValues()).contains(s)) {
                throw refuse("valid values of field[%s] of %s are %s, but %s was given", name, api,
                        Arrays.toString(p.validValues()), s);
            }
        }
        if (v instanceof Number && p.numberRange().length == 2) {
            long n = ((Number) v).longValue();
            if (n < p.numberRange()[0] || n > p.numberRange()[1]) {
                throw refuse("field[%s] of %s must be in range [%d, %d], but %d was given", name, api,
                        p.numberRange()[0], p.numberRange()[1], n);
            }
        }
        if (v instanceof Collection && p.nonempty() && ((Collection<?>) v).isEmpty()) {
            throw refuse("field[%s] of %s must not be empty", name, api);
        }
        if (p.resourceType() != Object.class) {
            Collection<?> uuids = v instanceof Collection ? (Collection<?>) v : List.of(v);
            for (Object uuid : uuids) {
                if (dbf.findByUuid(uuid.toString(), p.resourceType()) == null) {
                    if (p.successIfResourceNotExisting()) {
                        throw new ResourceNotExisting();
                    }
                    throw refuse("no %s[uuid:%s] for field[%s] of %s", p.resourceType().getSimpleName(), uuid, name, api);
                }
            }
        }
    }
}
