package org.velnovio.wirelessapp.standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

/**
 * STAND-IN (stubs/ only): the app threat lookup of the app's web API. POST /api/device/getAppDetails takes a
 * ScanRequest (uid, company, platform, apps[{packageName, md5Digest, updatedDate}], skipRiskyAppCheck,
 * skipOutdatedAppCheck) and answers one ThreatRecord per app from stubs/server/data/app_details.tsv (or
 * -Dstandin.appdetails): malware and addware as listed; riskyapp only when the risky check is not skipped;
 * outdated only when the outdated check is not skipped and the app was updated before the listed latest update.
 * Unlisted apps come back clean. The request is kept (received(path)).
 */
public final class AppDetailsRoutes {

    private AppDetailsRoutes() {
    }

    public static void install(AppWebApiServer s) throws IOException {
        Map<String, String[]> apps = new HashMap<>();
        for (String line : Files.readAllLines(Paths.get(System.getProperty("standin.appdetails",
                "stubs/server/data/app_details.tsv")), StandardCharsets.UTF_8)) {
            String[] f = line.split("\t", -1);
            if (!line.startsWith("#") && f.length >= 6) {
                apps.put(f[0], f);
            }
        }
        s.route("POST", "/api/device/getAppDetails", req -> {
            JsonObject scan = new Gson().fromJson(req.body, JsonObject.class);
            boolean risky = !scan.has("skipRiskyAppCheck") || !scan.get("skipRiskyAppCheck").getAsBoolean();
            boolean outdated = !scan.has("skipOutdatedAppCheck") || !scan.get("skipOutdatedAppCheck").getAsBoolean();
            JsonArray records = new JsonArray();
            for (JsonElement e : scan.getAsJsonArray("apps")) {
                JsonObject app = e.getAsJsonObject();
                String name = app.get("packageName").getAsString();
                long updated = app.has("updatedDate") ? app.get("updatedDate").getAsLong() : 0L;
                String[] f = apps.getOrDefault(name, new String[]{name, "0", "0", "0", "0", ""});
                JsonObject r = new JsonObject();
                r.addProperty("packageName", name);
                r.add("md5Digest", app.get("md5Digest"));
                r.addProperty("updatedDate", updated);
                r.addProperty("malware", "1".equals(f[1]));
                r.addProperty("addware", "1".equals(f[2]));
                r.addProperty("riskyapp", risky && "1".equals(f[3]));
                r.addProperty("outdated", outdated && updated < Long.parseLong(f[4]));
                JsonArray why = new JsonArray();
                for (String j : f[5].split(";")) {
                    if (!j.isEmpty()) {
                        why.add(j);
                    }
                }
                r.add("justification", why);
                records.add(r);
            }
            return AppWebApiServer.Reply.json(records.toString());
        });
    }
}
