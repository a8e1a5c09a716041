package org.velnovio.wirelessapp.standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Base64;
import java.util.concurrent.atomic.AtomicLong;

import javax.imageio.ImageIO;

/**
 * STAND-IN (stubs/ only): the summary endpoints of the app's web API. POST /api/device/pushSummary1 (a
 * SessionProfile) answers with a PNG picture (base64 in "data") of the session report that the app posted for
 * that session id through logTransaction: one band per test, green when it passed, red otherwise; FAILED when no
 * report of that session was received. POST /api/device/emailSummaryPDF (a SessionProfile with the address) is
 * kept (read it back with received(path)) and answered OK, FAILED without an address. GET
 * /api/device/generateRAN hands out the next RAN number as a JSON string.
 */
public final class SummaryRoutes {

    private SummaryRoutes() {
    }

    public static void install(AppWebApiServer s) {
        AtomicLong ran = new AtomicLong(500000);
        s.route("POST", "/api/device/pushSummary1", req -> {
            long session = JsonParser.parseString(req.body).getAsJsonObject().get("sessionId").getAsLong();
            JsonObject report = null;
            for (AppWebApiServer.Request r : s.received("/api/device/logTransaction")) {
                JsonObject o = JsonParser.parseString(r.body).getAsJsonObject();
                if (o.has("sessionId") && o.get("sessionId").getAsLong() == session) {
                    report = o;
                }
            }
            if (report == null) {
                return AppWebApiServer.Reply.json("{\"status\":" + AppWebApiServer.q(AppWebApiServer.STATUS_FAILED) + "}");
            }
            return AppWebApiServer.Reply.json("{\"status\":" + AppWebApiServer.q(AppWebApiServer.STATUS_OK)
                    + ",\"sessionId\":" + AppWebApiServer.q(String.valueOf(session))
                    + ",\"data\":" + AppWebApiServer.q(picture(report)) + "}");
        });
        s.route("POST", "/api/device/emailSummaryPDF", req -> {
            JsonElement email = JsonParser.parseString(req.body).getAsJsonObject().get("email");
            boolean ok = email != null && !email.isJsonNull() && !email.getAsString().isBlank();
            return AppWebApiServer.Reply.json("{\"status\":" + AppWebApiServer.q(ok ? AppWebApiServer.STATUS_OK
                    : AppWebApiServer.STATUS_FAILED) + ",\"message\":\"\"}");
        });
        s.route("GET", "/api/device/generateRAN", req -> AppWebApiServer.Reply.json(
                AppWebApiServer.q("RAN" + ran.incrementAndGet())));
    }

    /** The report as a PNG, 200 pixels wide, one 20-pixel band per test of its commandDetails. */
    private static String picture(JsonObject report) throws IOException {
        int rows = report.has("commandDetails") ? report.getAsJsonArray("commandDetails").size() : 0;
        BufferedImage image = new BufferedImage(200, Math.max(1, rows) * 20, BufferedImage.TYPE_INT_RGB);
        for (int i = 0; i < rows; i++) {
            JsonElement status = report.getAsJsonArray("commandDetails").get(i).getAsJsonObject().get("testStatus");
            boolean passed = status != null && !status.isJsonNull() && "PASS".equalsIgnoreCase(status.getAsString());
            for (int y = i * 20; y < i * 20 + 20; y++) {
                for (int x = 0; x < 200; x++) {
                    image.setRGB(x, y, passed ? 0x2E7D32 : 0xC62828);
                }
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return Base64.getEncoder().encodeToString(out.toByteArray());
    }
}
