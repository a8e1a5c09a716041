package org.velnovio.wirelessapp;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.JsonObject;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ApiClient {

    private static ApiClient instance;
    private WirelessAppApi primaryService;
    private WirelessAppApi secondaryService;

    /**
     * Creates a service for the given base URL and key.
     *
     * @return the service, or null when an argument is empty or creation fails
     */
    public static WirelessAppApi createService(String hostname, String key) {
        try {
            if (TextUtils.isEmpty(hostname) || TextUtils.isEmpty(key))
                return null;
            return RetrofitClientFactory.createWithAuthToken(hostname, key)
                    .create(WirelessAppApi.class);
        } catch (ReportRuntimeException e) {
            return null;
        }
    }

    public void fetchText(ResponseCallback<String> callback) {
        WirelessAppApi service = getSecondaryService();
        if (service == null) return;

        service.generateRan().enqueue(new CallbackAdapter<>(callback));
    }

    /**
     * Returns the shared instance, creating it on first use (not synchronized).
     */
    public static ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient();
        }
        return instance;
    }


    public void submitPair(ResponseCallback callback, String uid, String authtoken) {
        WirelessAppApi service = getPrimaryService();
        if (service == null) return;

        service.fetchStoreInfo(uid, authtoken).enqueue(new CallbackAdapter<>(callback));
    }

    public void fetchByKey(String dpcode, ResponseCallback callback) {
        WirelessAppApi service = getSecondaryService();
        if (service == null) return;

        service.checkImeiStolenStatus(dpcode).enqueue(new CallbackAdapter<>(callback));
    }

    /**
     * Replaces the secondary service with one built by {@code createWithBasicAuth} for the given URL.
     */
    public void setPrimaryUrl(String baseUrl) {
        try {
            this.secondaryService = RetrofitClientFactory
                    .createWithBasicAuth(baseUrl)
                    .create(WirelessAppApi.class);
        } catch (ReportRuntimeException e) {
        }
    }

    public void fetchAccount(String token, ResponseCallback<ApiResponse> callback) {
        WirelessAppApi service = getPrimaryService();
        if (service == null) return;

        service.fetchCachedData(token).enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                try {
                    if (response.isSuccessful() && response.body() != null) {
                        callback.onResponse(response.body());
                    } else {
                        callback.onFailure();
                    }
                } catch (ReportRuntimeException e) {
                }
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                try {
                    callback.onFailure();
                } catch (ReportRuntimeException e) {
                }

            }
        });
    }

    public void fetchJson(SessionRatings wrapper, ResponseCallback<JsonObject> callback) {
        WirelessAppApi service = getSecondaryService();
        if (service == null) return;

        service.logCsat(wrapper).enqueue(new CallbackAdapter<>(callback));
    }

    /**
     * Lazily initializes and returns the primary Retrofit service.
     */
    public WirelessAppApi getPrimaryService() {
        try {
            WifiSessionState sessionManager = WifiSessionState.getInstance();
            if (primaryService == null && !TextUtils.isEmpty(sessionManager.getHostname())) {
                primaryService = RetrofitClientFactory
                        .createWithBasicAuth(sessionManager.getHostname())
                        .create(WirelessAppApi.class);
            }
            return primaryService;
        } catch (ReportRuntimeException e) {
            return null;
        }
    }

    /**
     * Lazily initializes and returns the secondary Retrofit service.
     */
    public WirelessAppApi getSecondaryService() {
        WifiSessionState sessionManager = WifiSessionState.getInstance();
        if (secondaryService == null && !TextUtils.isEmpty(sessionManager.getDisplayName())) {
            String baseUrl = sessionManager.getDisplayName();
            secondaryService = (Integer.parseInt("0") != 0 ? null
                    : RetrofitClientFactory.createWithAuthToken(baseUrl, sessionManager.getDnsServer()))
                    .create(WirelessAppApi.class);
        }
        return secondaryService;
    }

    public void fetchList(RegistrationRequest req, ResponseCallback<ApiResponse4<List<SessionHistory>>> callback) {
        WirelessAppApi service = getSecondaryService();
        if (service == null) return;

        service.fetchDiagnosticsHistory(req).enqueue(new Callback<ApiResponse4<List<SessionHistory>>>() {
            @Override
            public void onResponse(Call<ApiResponse4<List<SessionHistory>>> call,
                                   Response<ApiResponse4<List<SessionHistory>>> response) {
                try {
                    if (response.isSuccessful() && response.body() != null) {
                        callback.onResponse(response.body());
                    } else {
                        callback.onFailure();
                    }
                } catch (ReportRuntimeException e) {
                }
            }

            @Override
            public void onFailure(Call<ApiResponse4<List<SessionHistory>>> call, Throwable t) {
                try {
                    callback.onFailure();
                } catch (ReportRuntimeException e) {
                }
            }
        });
    }

    /**
     * Replaces the secondary service with one built for the given URL and token.
     */
    public void setSecondaryUrl(String baseUrl, String authToken) {
        try {
            this.secondaryService = RetrofitClientFactory
                    .createWithAuthToken(baseUrl, authToken)
                    .create(WirelessAppApi.class);
        } catch (ReportRuntimeException e) {
        }
    }

    public void postBody(EmailMessage wrapper, ResponseCallback<ResponseBody> callback) {
        WirelessAppApi service = getSecondaryService();
        if (service == null) return;

        service.reportProblem(wrapper).enqueue(new CallbackAdapter<>(callback));
    }

    public class CallbackAdapter<ResponseType> implements Callback<ResponseType> {

        private ResponseCallback<ResponseType> callback;

        public CallbackAdapter(ResponseCallback<ResponseType> callback) {
            this.callback = callback;
        }

        @Override
        public void onResponse(Call<ResponseType> call, Response<ResponseType> response) {
            if (callback != null) {
                callback.onResponse(response.body());
            }
        }

        @Override
        public void onFailure(Call<ResponseType> call, Throwable t) {
            String LOG_TAG = StringDecoder.startsWith(-75, "");
            StringBuilder message = new StringBuilder();
            message.append(StringDecoder.startsWith(2457, "9uuZ|wsusg"));
            message.append(t.getMessage());
            Log.e(LOG_TAG, message.toString());
            if (callback != null) {
                callback.onFailure();
            }
        }
    }
}
