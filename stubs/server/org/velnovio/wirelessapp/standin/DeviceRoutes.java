package org.velnovio.wirelessapp.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashSet;
import java.util.Set;

/**
 * STAND-IN (stubs/ only): the device endpoints of the app's web API. POST /api/device/getIMEIStolenStatus?imei=...
 * answers, for each IMEI asked (comma separated), STOLEN when it is in stubs/server/data/stolen_imeis.txt (or
 * -Dstandin.stolen) and CLEAN otherwise. POST /api/device/logCSAT (a rating) and POST /api/device/reportAProblem
 * (a problem report) are kept (read them back with received(path)) and answered with the OK status.
 */
public final class DeviceRoutes {

    public static final String STOLEN = "STOLEN";
    public static final String CLEAN = "CLEAN";

    private DeviceRoutes() {
    }

    public static void install(AppWebApiServer s) throws IOException {
        Set<String> stolen = new HashSet<>();
        for (String line : Files.readAllLines(Paths.get(System.getProperty("standin.stolen",
                "stubs/server/data/stolen_imeis.txt")), StandardCharsets.UTF_8)) {
            if (!line.isBlank() && !line.startsWith("#")) {
                stolen.add(line.trim());
            }
        }
        s.route("POST", "/api/device/getIMEIStolenStatus", req -> {
            JsonArray status = new JsonArray();
            for (String imei : query(req.query, "imei").split(",")) {
                if (!imei.isBlank()) {
                    status.add(stolen.contains(imei.trim()) ? STOLEN : CLEAN);
                }
            }
            JsonObject reply = new JsonObject();
            reply.add("imeiBlackListStatus", status);
            reply.add("imeiStolenHistory", new JsonArray());
            return AppWebApiServer.Reply.json(reply.toString());
        });
        AppWebApiServer.Route ok = req -> AppWebApiServer.Reply.json(
                "{\"status\":" + AppWebApiServer.q(AppWebApiServer.STATUS_OK) + ",\"message\":\"\"}");
        s.route("POST", "/api/device/logCSAT", ok);
        s.route("POST", "/api/device/reportAProblem", ok);
    }

    private static String query(String query, String name) {
        if (query == null) {
            return "";
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && pair.substring(0, eq).equals(name)) {
                return URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            }
        }
        return "";
    }
}
