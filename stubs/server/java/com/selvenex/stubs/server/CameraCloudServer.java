package com.selvenex.stubs.server;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

/**
 * Stand-in for the camera cloud's token service (the sign-in service of the device cloud that
 * EZOpenSdkApi calls; not rebuilt). It listens on 127.0.0.1 and answers the token path in the
 * form EZOpenSdkUtils reads: {"code": 200, "data": {"accessToken": ...}} with a new token for a
 * request that carries the appKey and appSecret of the app it was started for; a request without
 * them, or with another app's, is refused with code 10001 and a msg. The app reaches it through
 * the JVM system property "camera.cloud.host" (see RetrofitUtils).
 *
 * Run alone: mvn -q test-compile exec:java -Dexec.classpathScope=test
 * -Dexec.mainClass=com.selvenex.stubs.server.CameraCloudServer -Dexec.args="PORT APP_KEY APP_SECRET"
 */
public class CameraCloudServer {

    public static final String TOKEN_PATH = "/api/lapp/trust/device/v2/token/get";

    private final String appKey;
    private final String appSecret;
    private final Set<String> tokens = new HashSet<>();
    private final HttpServer http;

    public static CameraCloudServer start(int port, String appKey, String appSecret) {
        try {
            return new CameraCloudServer(port, appKey, appSecret);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void main(String[] args) {
        CameraCloudServer server = start(Integer.parseInt(args[0]), args[1], args[2]);
        System.out.println("Camera cloud stand-in listening at " + server.baseUrl());
    }

    private CameraCloudServer(int port, String appKey, String appSecret) throws IOException {
        this.appKey = appKey;
        this.appSecret = appSecret;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        http.createContext(TOKEN_PATH, this::token);
        http.start();
    }

    /** e.g. "http://127.0.0.1:PORT/". */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** Whether this stand-in gave out the token. */
    public synchronized boolean issued(String token) {
        return tokens.contains(token);
    }

    private synchronized void token(HttpExchange ex) throws IOException {
        BackendServer.Req r = new BackendServer.Req(ex);
        JsonObject reply = new JsonObject();
        if (appKey.equals(r.get("appKey")) && appSecret.equals(r.get("appSecret"))) {
            String token = "at." + UUID.randomUUID().toString().replace("-", "");
            tokens.add(token);
            JsonObject data = new JsonObject();
            data.addProperty("accessToken", token);
            reply.addProperty("code", 200);
            reply.add("data", data);
        } else {
            reply.addProperty("code", 10001);
            reply.addProperty("msg", "appKey或appSecret错误");
        }
        System.out.println("[CameraCloudServer] " + ex.getRequestURI().getPath() + " -> " + reply.get("code"));
        BackendServer.send(ex, 200, "application/json; charset=utf-8", reply.toString().getBytes(StandardCharsets.UTF_8));
        ex.close();
    }
}
