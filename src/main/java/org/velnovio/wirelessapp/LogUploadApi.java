package org.velnovio.wirelessapp;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * Retrofit service of the log upload (UploadClient): the device logs are posted as a multipart form to the
 * upload URL the client is built with.
 */
public interface LogUploadApi {
    @Multipart
    @POST(".")
    Call<ResponseBody> uploadDeviceLogs(@Part("deviceName") RequestBody deviceName, @Part MultipartBody.Part file);
}
