package org.velnovio.wirelessapp.standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.cert.Certificate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * STAND-IN (stubs/ only): a small working replacement of the security SDK's cloud services, which
 * cannot be had. JDK com.sun.net.httpserver over HTTPS (own certificate, stubs/server/data/sdk-standin.p12),
 * listening on 127.0.0.1. The SDK reaches it through its settings: the system property
 * webroot.service.url (base URL of every service: base/licensing/v1/Auth, base/adhashout/v1/Determine)
 * and webroot.service.pins (the certificate pin), both set by {@link #applySettings()}.
 *
 * POST /licensing/v1/Auth always refuses (HTTP 458, "Provided API Key is invalid"): it is a licence check.
 * POST /adhashout/v1/Determine answers each hash set from stubs/server/data/determinations.tsv
 * (sha1, verdict P/B/U/G, spycategory, spyid); unknown hashes get U.
 * POST /reqs/v1/Reqs (sample requests): for each hash set whose sha1 the data does not know and whose
 * metadata has not come yet, one "apkmetadata" request (type 1); nothing for the others.
 * POST /adsubmit/v1/Req keeps the evidence posted for an open request (read it with {@link #uploads()});
 * an upload for no open request is refused (404).
 * Start: java ... org.velnovio.wirelessapp.standin.SdkApiServer [port]
 */
public class SdkApiServer {

    public static final int REFUSED = 458;
    private static final String PASSWORD = "standin";

    private final HttpsServer server;
    private final Path keystore;
    private final Map<String, String[]> determinations = new ConcurrentHashMap<>();
    private final Map<String, String> openReqs = new ConcurrentHashMap<>();
    private final Map<String, AtomicInteger> calls = new ConcurrentHashMap<>();
    private final List<JsonObject> uploads = Collections.synchronizedList(new ArrayList<>());
    private final Gson gson = new Gson();

    public SdkApiServer(int port) throws Exception {
        Path data = findData();
        keystore = data.resolve("sdk-standin.p12");
        for (String line : Files.readAllLines(data.resolve("determinations.tsv"), StandardCharsets.UTF_8)) {
            String[] f = line.split("\t", -1);
            if (!line.startsWith("#") && f.length >= 4) {
                determinations.put(f[0].toLowerCase(), f);
            }
        }
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keystore.toFile())) {
            ks.load(in, PASSWORD.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, PASSWORD.toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        route("/licensing/v1/Auth", ex -> reply(ex, REFUSED, "{\"message\":\"Provided API Key is invalid\"}"));
        route("/adhashout/v1/Determine", this::determine);
        route("/reqs/v1/Reqs", this::reqs);
        route("/adsubmit/v1/Req", this::submit);
    }

    private void route(String path, HttpHandler handler) {
        server.createContext(path, ex -> {
            calls.computeIfAbsent(path, k -> new AtomicInteger()).incrementAndGet();
            handler.handle(ex);
        });
    }

    /** How many requests came to the path so far. */
    public int calls(String path) {
        AtomicInteger n = calls.get(path);
        return n == null ? 0 : n.get();
    }

    private static Path findData() {
        for (String p : new String[]{"stubs/server/data", "../stubs/server/data"}) {
            if (Files.isDirectory(Paths.get(p))) return Paths.get(p);
        }
        throw new IllegalStateException("stubs/server/data not found");
    }

    public SdkApiServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    public String baseUrl() {
        return "https://127.0.0.1:" + server.getAddress().getPort();
    }

    /** The sha256/ pin of the stand-in's certificate key. */
    public String pin() throws Exception {
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keystore.toFile())) {
            ks.load(in, PASSWORD.toCharArray());
        }
        Certificate cert = ks.getCertificate("standin");
        byte[] spki = MessageDigest.getInstance("SHA-256").digest(cert.getPublicKey().getEncoded());
        return "sha256/" + Base64.getEncoder().encodeToString(spki);
    }

    /** Points the SDK at this server (webroot.service.url, webroot.service.pins) and makes the JVM trust its certificate. */
    public void applySettings() throws Exception {
        System.setProperty("webroot.service.url", baseUrl());
        System.setProperty("webroot.service.pins", pin());
        System.setProperty("javax.net.ssl.trustStore", keystore.toAbsolutePath().toString());
        System.setProperty("javax.net.ssl.trustStorePassword", PASSWORD);
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
    }

    private void determine(HttpExchange ex) throws IOException {
        JsonObject body = gson.fromJson(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), JsonObject.class);
        JsonArray out = new JsonArray();
        for (JsonElement e : body.getAsJsonArray("hashes")) {
            String sha1 = e.getAsJsonObject().get("sha1").getAsString().toLowerCase();
            String[] f = determinations.getOrDefault(sha1, new String[]{sha1, "U", "", "0"});
            JsonObject d = new JsonObject();
            d.addProperty("sha1", sha1);
            d.addProperty("determination", f[1]);
            d.addProperty("spycategory", f[2]);
            d.addProperty("spyid", Integer.parseInt(f[3]));
            out.add(d);
        }
        reply(ex, 200, out.toString());
    }

    /** The service's verdict on a file changes (as the cloud's do over time). */
    public void verdict(String sha1, String verdict, String spyCategory, int spyId) {
        determinations.put(sha1, new String[]{sha1, verdict, spyCategory, String.valueOf(spyId)});
    }

    /** The evidence posted to /adsubmit/v1/Req so far (sha1, req, reqId, part, fileData). */
    public List<JsonObject> uploads() {
        synchronized (uploads) {
            return new ArrayList<>(uploads);
        }
    }

    private void reqs(HttpExchange ex) throws IOException {
        JsonObject body = gson.fromJson(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), JsonObject.class);
        JsonArray out = new JsonArray();
        for (JsonElement e : body.getAsJsonArray("hashes")) {
            String sha1 = e.getAsJsonObject().get("sha1").getAsString().toLowerCase();
            if (determinations.containsKey(sha1) || received(sha1)) continue;
            String reqId = openReqs.computeIfAbsent(sha1, k -> "req-" + (openReqs.size() + 1));
            JsonObject r = new JsonObject();
            r.addProperty("req", "apkmetadata");
            r.addProperty("reqId", reqId);
            r.addProperty("sha1", sha1);
            r.addProperty("part", 0);
            r.addProperty("typeId", "1");
            r.addProperty("isFulfilled", false);
            out.add(r);
        }
        reply(ex, 200, out.toString());
    }

    private boolean received(String sha1) {
        synchronized (uploads) {
            for (JsonObject u : uploads) {
                if (sha1.equals(u.get("sha1").getAsString())) return true;
            }
        }
        return false;
    }

    private void submit(HttpExchange ex) throws IOException {
        JsonObject body = gson.fromJson(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), JsonObject.class);
        String sha1 = body.has("sha1") ? body.get("sha1").getAsString().toLowerCase() : "";
        if (!body.has("reqId") || !body.get("reqId").getAsString().equals(openReqs.get(sha1))) {
            reply(ex, 404, "{\"message\":\"No such request\"}");
            return;
        }
        uploads.add(body);
        openReqs.remove(sha1);
        reply(ex, 200, "{}");
    }

    private static void reply(HttpExchange ex, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    public static void main(String[] args) throws Exception {
        SdkApiServer s = new SdkApiServer(args.length > 0 ? Integer.parseInt(args[0]) : 0).start();
        System.out.println("-Dwebroot.service.url=" + s.baseUrl() + " -Dwebroot.service.pins=" + s.pin());
    }
}
