package org.velnovio.wirelessapp.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

/**
 * STAND-IN (stubs/ only): the session history of the app's web API. It keeps every session report the app
 * posts (POST /api/device/logTransaction, a SessionReport) and serves them back for the history tab
 * (POST /api/device/getDiagnosticsHistory with a RegistrationRequest: the sessions of that device and store,
 * as SessionHistory records whose command list is the report's commandDetails).
 */
public final class HistoryRoutes {

    private HistoryRoutes() {
    }

    public static void install(AppWebApiServer s) {
        List<JsonObject> sessions = new ArrayList<>();
        s.route("POST", "/api/device/logTransaction", req -> {
            JsonObject report = JsonParser.parseString(req.body).getAsJsonObject();
            synchronized (sessions) {
                sessions.add(report);
            }
            return AppWebApiServer.Reply.json("{\"status\":" + AppWebApiServer.q(AppWebApiServer.STATUS_OK)
                    + ",\"message\":\"\",\"sessionId\":" + AppWebApiServer.q(text(report, "sessionId")) + "}");
        });
        s.route("POST", "/api/device/getDiagnosticsHistory", req -> {
            JsonObject ask = JsonParser.parseString(req.body).getAsJsonObject();
            JsonArray data = new JsonArray();
            synchronized (sessions) {
                for (JsonObject report : sessions) {
                    if (!text(report, "storeId").equals(text(ask, "storeId"))
                            || !text(report, "deviceUniqueId").equals(text(ask, "uniqueDeviceId"))) {
                        continue;
                    }
                    JsonObject h = new JsonObject();
                    h.addProperty("sessionHistoryId", report.has("sessionId") ? report.get("sessionId").getAsLong() : data.size() + 1);
                    h.addProperty("startDateTime", report.has("startDateTime") ? report.get("startDateTime").getAsLong() : 0L);
                    h.addProperty("endDateTime", report.has("endDateTime") ? report.get("endDateTime").getAsLong() : 0L);
                    h.addProperty("deviceMake", text(report, "make"));
                    h.addProperty("deviceModel", text(report, "model"));
                    h.addProperty("deviceFirmware", text(report, "firmware"));
                    h.addProperty("uniqueDeviceID", text(report, "deviceUniqueId"));
                    h.addProperty("message", "");
                    h.add("eCommandHistoryDtoList", report.has("commandDetails") ? report.get("commandDetails") : new JsonArray());
                    data.add(h);
                }
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("status", AppWebApiServer.STATUS_OK);
            reply.addProperty("message", "");
            reply.add("data", data);
            return AppWebApiServer.Reply.json(reply.toString());
        });
    }

    private static String text(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
