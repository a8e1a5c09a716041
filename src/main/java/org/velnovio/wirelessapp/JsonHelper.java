package org.velnovio.wirelessapp;

import com.google.gson.Gson;

/** The app's Gson ({@link RetrofitClientFactory#getGson()}), under the two names its callers use. */
public class JsonHelper {

    public static final Gson gson = RetrofitClientFactory.getGson();

    public static final Gson GSON = gson;
}
