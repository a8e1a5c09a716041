package org.velnovio.wirelessapp;

import com.google.gson.JsonObject;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit service definition. Each method returns an unexecuted Call that the caller must execute
 * or enqueue.
 */
public interface WirelessAppApi {
    @GET("/appservices/api/cacheservice/data/getFromCache/{storeId}")
    Call<ApiResponse> fetchCachedData(@Path("storeId") String storeId);

    @GET("/appservices/api/data/getStoreInfo/{storeId}/{product}")
    Call<ApiResponse2> fetchStoreInfo(@Path("storeId") String storeId, @Path("product") String product);

    @POST("/api/device/sendfeedback")
    Call<ResponseBody> sendFeedback(@Body DeviceInfo deviceInfo);

    @POST("/api/device/logTransaction")
    Call<ApiResponse5> logTransaction(@Body SessionReport sessionReport);

    /**
     * This path has no leading slash, unlike the others, so it resolves against the base URL's
     * path rather than the host root.
     */
    @POST("api/device/getDiagnosticsHistory")
    Call<ApiResponse4<List<SessionHistory>>> fetchDiagnosticsHistory(@Body RegistrationRequest registrationRequest);

    @POST("/api/device/getAppDetails")
    Call<List<ThreatRecord>> checkApps(@Body ScanRequest scanRequest);

    @POST("/api/device/logCSAT")
    Call<JsonObject> logCsat(@Body SessionRatings csatData);

    @GET("/api/device/generateRAN")
    Call<String> generateRan();

    @POST("/api/device/emailSummaryPDF")
    Call<ApiResponse5> emailSummaryPdf(@Body SessionProfile sessionProfile);

    @POST("/api/device/reportAProblem")
    Call<ResponseBody> reportProblem(@Body EmailMessage emailMessage);

    /**
     * The IMEI list is sent as a query parameter on a POST, so it travels in the URL, not the
     * body.
     */
    @POST("/api/device/getIMEIStolenStatus")
    Call<ImeiCheckResponse> checkImeiStolenStatus(@Query("imei") String imeiList);

    @POST("/api/device/pushSummary1")
    Call<ApiResponse5> pushSummary(@Body SessionProfile sessionProfile);

    @POST("/api/device/diagConfig")
    Call<ApiResponse3> lookupStore(@Body DeviceInfo4 deviceInfo);
}
