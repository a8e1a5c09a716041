package org.velnovio.wirelessapp;

import android.util.Log;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UploadClient {

    private LogUploadApi service;

    private final MultipartBody.Part createFilePart(File file) {
        RequestBody requestFile = RequestBody.create(MediaType.parse(StringDecoder.startsWith(5 * 65, "")), file);
        return MultipartBody.Part.createFormData(StringLookup.indexOf("", 1 - 41), file.getName(), requestFile);
    }

    public void upload(File file, String deviceName) {

        if( file == null || !file.exists()) return;
        if (service != null) {

            RequestBody desc = RequestBody.create(MultipartBody.FORM, deviceName);
            service.uploadDeviceLogs(desc, createFilePart(file)).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                    // The local file is removed once the server has answered
                    if (file.delete()) {


                        Log.d(StringLookup.indexOf("", 4), new StringBuilder().append(StringLookup.indexOf("", 43 * 45)).append(response).toString());
                    }
                    else
                    {
                        Log.d(StringDecoder.startsWith(143, ""), new StringBuilder().append(StringDecoder.startsWith(53 * 47, "")).append(response).toString());
                    }

                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    Log.d(StringDecoder.startsWith(-74, ""), new StringBuilder().append(StringLookup.indexOf("", 510 / 76)).append(t.getMessage()).toString());
                    t.printStackTrace();

                }
            });

        }


    }


    public void createServiceFromUrl(String url) {


        try {

            service = RetrofitClientFactory.createWithBasicAuth(url).create(LogUploadApi.class);

        } catch (WirelessFrameSyncException wse) {}

    }

    public void createService(String fileApi, String basicAuth) {

        try {

            service = RetrofitClientFactory.createWithAuthToken(fileApi, basicAuth).create(LogUploadApi.class);

        } catch (WirelessFrameSyncException wse) {}

    }
}
