package org.velnovio.wirelessapp;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Credentials;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClientFactory {

    public static final String BASIC_PREFIX = "Basic ";
    public static Gson gson;

    private static Retrofit buildRetrofit(String baseUrl, String credentials) {
        Interceptor requestInterceptor = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request original = chain.request();
                Headers headers = original.headers();
                Headers.Builder hb = headers.newBuilder();
                hb = hb.add(StringDecoder.startsWith((457 / 133), "Bqqnhz`pjxdaa"), credentials);
                headers=hb.build();
                Request request = original.newBuilder().headers(headers).build();
                return chain.proceed(request);
            }
        };
        Interceptor logging = new HttpLoggingInterceptor();
        ((HttpLoggingInterceptor) logging).setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        httpClient = httpClient.addInterceptor(logging).addInterceptor(requestInterceptor);
        httpClient = httpClient.connectTimeout(120, TimeUnit.SECONDS);
        httpClient = httpClient.readTimeout(120, TimeUnit.SECONDS);
        OkHttpClient client = httpClient.build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .build();
        return retrofit;
    }

    public static Retrofit createWithAuthToken(String baseUrl, String authToken) {
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.startsWith(52, "Vte~{9")).append(authToken);
        return buildRetrofit(baseUrl, sb.toString());
    }

    public static Gson getGson(){
        if(gson == null) {
            gson = new Gson();
        }

        return gson;
    }

    public static Retrofit createWithBasicAuth(String baseUrl) {
        String username = StringDecryptor.indexOf("*<==;?#7&'0$", 75);
        String password = StringDecryptor.indexOf("r2;+i\u000f", (98 + 20));
        String credentials = Credentials.basic(username, password);
        return buildRetrofit(baseUrl, credentials);
    }

}
