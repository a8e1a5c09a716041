package org.velnovio.wirelessapp.standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

/**
 * STAND-IN (stubs/ only): a small working replacement of the app's web API, which cannot be had.
 * JDK com.sun.net.httpserver, listening on 127.0.0.1 on a free port. The app reaches it through its
 * own settings: WifiSessionState.setHostname (primary base URL) and WifiSessionState.setDefaultName
 * (secondary base URL; the store configuration it sends back names this server as serverUrl).
 *
 * Built-in endpoints: GET /appservices/api/data/getStoreInfo/{storeId}/{product} and
 * POST /api/device/diagConfig (by store id or store code). Stores come from stubs/server/data/stores.tsv. Every request is kept
 * (method, path, headers, body) and can be read back with received(path).
 * Other developers add endpoints with route(method, path, Route), or by a class in this package with a
 * static install(AppWebApiServer) method whose name they add to EXTRA_ROUTES.
 */
public class AppWebApiServer {

    /** Classes (in this package) whose static install(AppWebApiServer) adds routes; add yours here. */
    public static final String[] EXTRA_ROUTES = {"HistoryRoutes", "DeviceRoutes", "SummaryRoutes", "AppDetailsRoutes"};

    /**
     * The app accepts a reply when its status equals a word that its code hides (an empty string in this
     * build), and it shows the "enter a valid code" popup when the message equals another hidden word
     * (empty too). The stand-in sends these words; FAILED marks the other outcome.
     */
    public static final String STATUS_OK = "";
    public static final String STATUS_FAILED = "FAILED";
    public static final String MESSAGE_UNKNOWN_STORE = "";

    public interface Route {
        Reply handle(Request request) throws IOException;
    }

    public static final class Request {
        public final String method;
        public final String path;
        public final String query;
        public final Map<String, List<String>> headers;
        public final String body;

        Request(String method, String path, String query, Map<String, List<String>> headers, String body) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.headers = headers;
            this.body = body;
        }

        /** Path segment i (0-based) after the route's own path. */
        public String tail(String routePath, int i) {
            String rest = path.length() > routePath.length() ? path.substring(routePath.length()) : "";
            if (rest.startsWith("/")) rest = rest.substring(1);
            String[] parts = rest.split("/", -1);
            return i < parts.length ? parts[i] : "";
        }
    }

    public static final class Reply {
        public final int status;
        public final String contentType;
        public final String body;

        public Reply(int status, String contentType, String body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        public static Reply json(String body) {
            return new Reply(200, "application/json; charset=utf-8", body);
        }
    }

    /** One store of the data file. */
    public static final class Store {
        public final String storeId, product, companyName, storeCode, password;

        Store(String[] f) {
            storeId = f[0];
            product = f[1];
            companyName = f[2];
            storeCode = f[3];
            password = f[4];
        }
    }

    private final HttpServer server;
    private final Map<String, Route> routes = new LinkedHashMap<>();
    private final List<Request> received = Collections.synchronizedList(new ArrayList<>());
    private final Map<String, Store> stores = new LinkedHashMap<>();
    private final AtomicLong sessions = new AtomicLong(1000);

    private AppWebApiServer(Path storesFile) throws IOException {
        for (String line : Files.readAllLines(storesFile, StandardCharsets.UTF_8)) {
            if (line.isBlank() || line.startsWith("#")) continue;
            String[] f = line.split("\t", -1);
            stores.put(f[0], new Store(f));
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::serve);
        route("GET", "/appservices/api/data/getStoreInfo", this::storeInfo);
        route("POST", "/api/device/diagConfig", this::diagConfig);
        for (String name : EXTRA_ROUTES) {
            try {
                Class.forName(AppWebApiServer.class.getPackage().getName() + "." + name)
                        .getMethod("install", AppWebApiServer.class).invoke(null, this);
            } catch (ReflectiveOperationException e) {
                throw new IOException("cannot install routes of " + name, e);
            }
        }
    }

    /** Starts a server on 127.0.0.1 with the stores of stubs/server/data/stores.tsv (or -Dstandin.stores). */
    public static AppWebApiServer start() throws IOException {
        AppWebApiServer s = new AppWebApiServer(
                Paths.get(System.getProperty("standin.stores", "stubs/server/data/stores.tsv")));
        s.server.start();
        return s;
    }

    public void stop() {
        server.stop(0);
    }

    /** Base URL with a trailing slash, e.g. http://127.0.0.1:41234/ */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Adds or replaces the handler for requests whose path is path or starts with path + "/". */
    public void route(String method, String path, Route route) {
        routes.put(method + " " + path, route);
    }

    /** The requests received so far whose path starts with the given prefix. */
    public List<Request> received(String pathPrefix) {
        List<Request> out = new ArrayList<>();
        synchronized (received) {
            for (Request r : received) if (r.path.startsWith(pathPrefix)) out.add(r);
        }
        return out;
    }

    public Store store(String storeId) {
        return stores.get(storeId);
    }

    /** The store with this id or store code (pairing keeps the store code, which the app then sends as storeId). */
    public Store findStore(String idOrCode) {
        Store s = stores.get(idOrCode);
        if (s != null) return s;
        for (Store candidate : stores.values()) {
            if (candidate.storeCode.equalsIgnoreCase(idOrCode)) return candidate;
        }
        return null;
    }

    private void serve(HttpExchange ex) throws IOException {
        try (InputStream in = ex.getRequestBody()) {
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            in.transferTo(buf);
            Request req = new Request(ex.getRequestMethod(), ex.getRequestURI().getPath(),
                    ex.getRequestURI().getRawQuery(), new LinkedHashMap<>(ex.getRequestHeaders()),
                    buf.toString(StandardCharsets.UTF_8));
            received.add(req);
            Route best = null;
            int bestLen = -1;
            for (Map.Entry<String, Route> e : routes.entrySet()) {
                String[] mp = e.getKey().split(" ", 2);
                if (!mp[0].equalsIgnoreCase(req.method)) continue;
                if ((req.path.equals(mp[1]) || req.path.startsWith(mp[1] + "/")) && mp[1].length() > bestLen) {
                    best = e.getValue();
                    bestLen = mp[1].length();
                }
            }
            Reply reply = best == null ? new Reply(404, "text/plain", "no such endpoint: " + req.path) : best.handle(req);
            byte[] bytes = reply.body.getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", reply.contentType);
            ex.sendResponseHeaders(reply.status, bytes.length == 0 ? -1 : bytes.length);
            if (bytes.length > 0) {
                try (OutputStream out = ex.getResponseBody()) {
                    out.write(bytes);
                }
            }
        } catch (RuntimeException e) {
            ex.sendResponseHeaders(500, -1);
        } finally {
            ex.close();
        }
    }

    /** GET .../getStoreInfo/{storeId}/{product}: the store's AppConfig, with this server as serverUrl. */
    private Reply storeInfo(Request req) {
        String storeId = req.tail("/appservices/api/data/getStoreInfo", 0);
        Store s = stores.get(storeId);
        if (s == null) {
            return Reply.json("{\"status\":" + q(STATUS_FAILED) + ",\"error\":" + q("unknown store " + storeId) + "}");
        }
        return Reply.json("{\"status\":" + q(STATUS_OK) + ",\"resultData\":{"
                + "\"storeCode\":" + q(s.storeCode) + ",\"serverUrl\":" + q(baseUrl())
                + ",\"companyName\":" + q(s.companyName) + ",\"product\":" + q(s.product)
                + ",\"password\":" + q(s.password) + "}}");
    }

    /** POST /api/device/diagConfig with a DeviceInfo4: a new session id and the store's AppConfig2. */
    private Reply diagConfig(Request req) {
        String storeId = field(req.body, "storeId");
        Store s = storeId == null ? null : findStore(storeId);
        if (s == null) {
            return Reply.json("{\"status\":" + q(STATUS_FAILED) + ",\"message\":" + q(MESSAGE_UNKNOWN_STORE) + "}");
        }
        return Reply.json("{\"status\":" + q(STATUS_OK) + ",\"sessionId\":" + q(String.valueOf(sessions.incrementAndGet()))
                + ",\"data\":{\"agentUserId\":" + q(s.storeCode) + ",\"storeEmail\":" + q(s.companyName) + "}}");
    }

    /** The string value of a top-level "name":"value" pair of a flat JSON object (enough for the app's requests). */
    public static String field(String json, String name) {
        int i = json.indexOf("\"" + name + "\"");
        if (i < 0) return null;
        i = json.indexOf(':', i);
        int a = json.indexOf('"', i + 1);
        if (a < 0) return null;
        StringBuilder sb = new StringBuilder();
        for (int k = a + 1; k < json.length(); k++) {
            char c = json.charAt(k);
            if (c == '\\' && k + 1 < json.length()) sb.append(json.charAt(++k));
            else if (c == '"') return sb.toString();
            else sb.append(c);
        }
        return null;
    }

    public static String q(String s) {
        StringBuilder sb = new StringBuilder("\"");
        for (char c : s.toCharArray()) {
            if (c == '"' || c == '\\') sb.append('\\');
            sb.append(c);
        }
        return sb.append('"').toString();
    }

    /** Runs the stand-in on its own until the process is stopped. */
    public static void main(String[] args) throws Exception {
        AppWebApiServer s = start();
        System.out.println("app web API stand-in at " + s.baseUrl());
        Thread.currentThread().join();
    }
}
