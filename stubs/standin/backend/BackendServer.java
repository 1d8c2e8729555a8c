/*
 * Backend stand-in (the app's REST backend is not reachable here): a small HTTP server on the
 * loopback address serving the nine calls of com.cyrotor.ceh.api.ApiService and the update file,
 * doing the work in BackendData on the JSON files of a data directory.
 *
 *   GET  /app/v1/version/latest?version=       VersionInfo (no token)
 *   POST /app/v1/user/login                    {username, password: RsaKit} -> UserEntity, header Authorization
 *   GET  /app/v1/plan/task?uploadTime=&planCode=              PlanBaseEntity
 *   GET  /app/v1/plan/status?planCode=                        Integer (2 = ended)
 *   GET  /app/v1/plan/progress?planCode=&invalidCache=        PlanProgressEntity
 *   GET  /app/v1/plan/clazz/sifted?planCode=&clazzId=&planBaseType=   ClazzScreeningEntity
 *   POST /app/v1/screening/vision?signature=&recheck=         UploadDat -> number of records
 *   POST /app/v1/screening/refraction?signature=&recheck=     UploadDat -> number of records
 *   POST /app/v1/refract/analog                               AnlgRefractEntity -> record number
 *   GET  /download/ceh-<version>.apk                          the update file (no token)
 *
 * Every answer is a BaseResp with HTTP 200; a call without a valid Authorization token gets
 * code 401, success false. In-process: BackendServer.start(port, dataDir) ... stop();
 * command line: BackendServer [port [dataDir]] (defaults 18080, stubs/standin/backend/data).
 */
package standin.backend;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BackendServer {
    public static final int DEFAULT_PORT = 18080;
    public static final String DEFAULT_DATA_DIR = "stubs/standin/backend/data";
    private static final String API = "/app/v1/";
    private static final String DOWNLOAD = "/download/";
    /** the calls that need a token */
    private static final Set<String> CALLS = new HashSet<>(Arrays.asList("GET plan/task", "GET plan/status",
            "GET plan/progress", "GET plan/clazz/sifted", "POST screening/vision", "POST screening/refraction",
            "POST refract/analog"));

    private final Gson gson = new Gson();
    private final BackendData data;
    private final HttpServer server;
    private final ExecutorService executor;

    private BackendServer(int port, BackendData data) throws IOException {
        this.data = data;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool();
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
    }

    /**
     * @param port    0 for any free port (see getPort)
     * @param dataDir the directory holding accounts.json, plans.json, version.json, rsa_private_key.pem
     */
    public static BackendServer start(int port, File dataDir) throws IOException {
        return new BackendServer(port, new BackendData(dataDir));
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** the domain the app should use, e.g. http://127.0.0.1:18080/ */
    public String getDomain() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        File dataDir = new File(args.length > 1 ? args[1] : DEFAULT_DATA_DIR);
        BackendServer server = start(port, dataDir);
        System.out.println("backend stand-in: " + server.getDomain() + " (data " + dataDir.getAbsolutePath() + ")");
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            String method = exchange.getRequestMethod();
            if (path.startsWith(DOWNLOAD) && "GET".equals(method)) {
                if (path.equals(DOWNLOAD + data.apkName())) {
                    exchange.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
                    send(exchange, 200, data.apk());
                } else {
                    send(exchange, 404, new byte[0]);
                }
                return;
            }
            Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
            String body = body(exchange.getRequestBody());
            String route = method + " " + (path.startsWith(API) ? path.substring(API.length()) : path);
            BackendData.Resp resp;
            if ("GET version/latest".equals(route)) {
                resp = data.latestVersion(downloadBase(exchange));
            } else if ("POST user/login".equals(route)) {
                String[] token = new String[1];
                resp = data.login(body, token);
                if (token[0] != null) {
                    exchange.getResponseHeaders().set("Authorization", token[0]);
                }
            } else {
                boolean signedIn = data.accountOf(exchange.getRequestHeaders().getFirst("Authorization")) != null;
                resp = route(route, query, body, signedIn);
            }
            if (resp == null) {
                send(exchange, 404, json(BackendData.Resp.fail(404, "no such call: " + method + " " + path)));
            } else {
                send(exchange, 200, json(resp));
            }
        } catch (RuntimeException e) {
            send(exchange, 500, json(BackendData.Resp.fail(500, "server error: " + e)));
        } finally {
            exchange.close();
        }
    }

    /**
     * @return null for an unknown call
     */
    private BackendData.Resp route(String route, Map<String, String> query, String body, boolean signedIn) {
        if (!CALLS.contains(route)) {
            return null;
        }
        if (!signedIn) {
            return BackendData.Resp.fail(401, "未登录或登录已过期");
        }
        switch (route) {
            case "GET plan/task":
                return data.task(query.get("uploadTime"), query.get("planCode"));
            case "GET plan/status":
                return data.status(query.get("planCode"));
            case "GET plan/progress":
                return data.progress(query.get("planCode"));
            case "GET plan/clazz/sifted":
                return data.clazzSifted(query.get("planCode"), query.get("clazzId"), query.get("planBaseType"));
            case "POST screening/vision":
                return data.upload("vision", query.get("signature"), query.get("recheck"), body);
            case "POST screening/refraction":
                return data.upload("refraction", query.get("signature"), query.get("recheck"), body);
            case "POST refract/analog":
                return data.saveAnalogRefract(body);
            default:
                return null;
        }
    }

    private String downloadBase(HttpExchange exchange) {
        String host = exchange.getRequestHeaders().getFirst("Host");
        return "http://" + (host != null ? host : "127.0.0.1:" + getPort()) + DOWNLOAD;
    }

    private byte[] json(BackendData.Resp resp) {
        return gson.toJson(resp).getBytes(StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange exchange, int status, byte[] bytes) throws IOException {
        if (!exchange.getResponseHeaders().containsKey("Content-Type")) {
            exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        }
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> query(String rawQuery) {
        Map<String, String> map = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                map.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }
        return map;
    }

    private static String body(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) != -1) {
            bytes.write(buf, 0, n);
        }
        return bytes.toString(StandardCharsets.UTF_8);
    }
}
