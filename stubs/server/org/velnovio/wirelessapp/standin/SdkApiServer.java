package org.velnovio.wirelessapp.standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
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
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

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
 * Start: java ... org.velnovio.wirelessapp.standin.SdkApiServer [port]
 */
public class SdkApiServer {

    public static final int REFUSED = 458;
    private static final String PASSWORD = "standin";

    private final HttpsServer server;
    private final Path keystore;
    private final Map<String, String[]> determinations = new HashMap<>();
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
        server.createContext("/licensing/v1/Auth", ex -> reply(ex, REFUSED, "{\"message\":\"Provided API Key is invalid\"}"));
        server.createContext("/adhashout/v1/Determine", this::determine);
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
