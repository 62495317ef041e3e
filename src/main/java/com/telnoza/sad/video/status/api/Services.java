package com.telnoza.sad.video.status.api;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app's one Retrofit, reading JSON from the server at baseUrl.
 */
public class Services {
    /**
     * The server's address, a setting that points at this machine.
     */
    public static String baseUrl = "http://localhost:8080/";
    private static Retrofit instance;

    /**
     * Builds the Retrofit anew only when baseUrl has changed since the last call.
     */
    public static Retrofit getInstance() {
        if (instance == null || !instance.baseUrl().toString().equals(baseUrl)) {
            instance = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return instance;
    }
}
