package org.fenlario.header.rest;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.time.Duration;
import java.util.concurrent.TimeUnit;

import org.fenlario.core.Platform;
import org.fenlario.header.core.Completion;
import org.fenlario.header.errorcode.SysErrors;

import com.google.gson.Gson;

/**
 * Stand-in for the absent server core: HTTP calls to agents, JSON in and out.
 */
public class RESTFacade {
    private static final Gson gson = new Gson();
    private final HttpClient client = HttpClient.newBuilder().connectTimeout(Duration.ofSeconds(5)).build();

    public <T> void asyncJsonPost(String url, Object cmd, JsonAsyncRESTCallback<T> callback) {
        asyncJsonPost(url, cmd, callback, TimeUnit.MINUTES, 5);
    }

    public <T> void asyncJsonPost(String url, Object cmd, JsonAsyncRESTCallback<T> callback, TimeUnit unit, long timeout) {
        HttpRequest req = HttpRequest.newBuilder(URI.create(url)).timeout(Duration.ofMillis(unit.toMillis(timeout)))
                .header("Content-Type", "application/json")
                .POST(HttpRequest.BodyPublishers.ofString(gson.toJson(cmd))).build();
        client.sendAsync(req, HttpResponse.BodyHandlers.ofString()).whenComplete((rsp, ex) -> {
            if (ex != null) {
                callback.fail(Platform.err(SysErrors.HTTP_ERROR, "unable to post to %s: %s", url, ex.getMessage()));
            } else if (rsp.statusCode() / 100 != 2) {
                callback.fail(Platform.err(SysErrors.HTTP_ERROR, "%s answered status %d: %s", url, rsp.statusCode(), rsp.body()));
            } else {
                callback.success(gson.fromJson(rsp.body(), callback.getReturnClass()));
            }
        });
    }

    public <T> T syncJsonPost(String url, Object cmd, Class<T> returnClass) {
        HttpRequest req = HttpRequest.newBuilder(URI.create(url)).timeout(Duration.ofMinutes(5))
                .header("Content-Type", "application/json")
                .POST(HttpRequest.BodyPublishers.ofString(gson.toJson(cmd))).build();
        try {
            HttpResponse<String> rsp = client.send(req, HttpResponse.BodyHandlers.ofString());
            if (rsp.statusCode() / 100 != 2) {
                throw new org.fenlario.header.errorcode.OperationFailureException(Platform.err(SysErrors.HTTP_ERROR,
                        "%s answered status %d: %s", url, rsp.statusCode(), rsp.body()));
            }
            return gson.fromJson(rsp.body(), returnClass);
        } catch (java.io.IOException e) {
            throw new org.fenlario.header.errorcode.OperationFailureException(Platform.err(SysErrors.HTTP_ERROR,
                    "unable to post to %s: %s", url, e.getMessage()));
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new org.fenlario.header.errorcode.OperationFailureException(Platform.err(SysErrors.HTTP_ERROR, "interrupted"));
        }
    }

    /**
     * Succeeds when the url answers at all.
     */
    public void echo(String url, Completion completion) {
        HttpRequest req = HttpRequest.newBuilder(URI.create(url)).timeout(Duration.ofSeconds(30))
                .POST(HttpRequest.BodyPublishers.ofString("")).build();
        client.sendAsync(req, HttpResponse.BodyHandlers.ofString()).whenComplete((rsp, ex) -> {
            if (ex != null) {
                completion.fail(Platform.err(SysErrors.HTTP_ERROR, "unable to echo %s: %s", url, ex.getMessage()));
            } else {
                completion.success();
            }
        });
    }
}
