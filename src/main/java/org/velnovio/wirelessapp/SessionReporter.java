package org.velnovio.wirelessapp;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Tells the server that the user ended the session (EndSessionActivity), through the secondary service's
 * logTransaction call.
 */
public class SessionReporter {

    public static void reportSessionEnd(String sessionId, String deviceId, String counter) {
        WirelessAppApi service = ApiClient.getInstance().getSecondaryService();
        if (service == null) {
            return;
        }
        SessionReport report = new SessionReport();
        try {
            report.setSessionId(Long.parseLong(sessionId));
        } catch (NumberFormatException e) {
            report.setSessionId(0);
        }
        report.setDeviceUniqueId(deviceId);
        report.setStoreId(WifiSessionState.getInstance().getNote());
        report.setEndDateTime(System.currentTimeMillis());
        Logger2.log(SessionReporter.class.getSimpleName(), sessionId + " " + deviceId + " " + counter);
        service.logTransaction(report).enqueue(new Callback<ApiResponse5>() {
            @Override
            public void onResponse(Call<ApiResponse5> call, Response<ApiResponse5> response) {
            }

            @Override
            public void onFailure(Call<ApiResponse5> call, Throwable t) {
                Logger2.log(SessionReporter.class.getSimpleName(), String.valueOf(t.getMessage()));
            }
        });
    }
}
