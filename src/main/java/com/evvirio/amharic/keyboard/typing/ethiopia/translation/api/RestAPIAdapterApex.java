/*
 * Builds the proxy for API_LINK_APEX. It uses an OkHttp client with 30-second connect and read
 * timeouts and request logging, a Gson converter for response bodies, and an RxJava 2 adapter so
 * that translate returns an Observable. The base URL comes from Utils.baseUrl().
 */
package com.evvirio.amharic.keyboard.typing.ethiopia.translation.api;

import com.evvirio.amharic.keyboard.typing.ethiopia.translation.utils.Utils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RestAPIAdapterApex {

    /**
     * Builds a new client and proxy on every call, and nothing is cached. Throws
     * IllegalArgumentException if the base URL does not parse or does not end in '/'.
     */
    public static API_LINK_APEX createAPI() {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // BASIC logs only the request and response lines, with status and timing, and no headers
        // or bodies.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        clientBuilder.readTimeout(30, TimeUnit.SECONDS);
        clientBuilder.connectTimeout(30, TimeUnit.SECONDS);
        clientBuilder.addInterceptor(loggingInterceptor);
        OkHttpClient client = clientBuilder.build();

        Gson gson = new GsonBuilder().create();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Utils.baseUrl())
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
        return retrofit.create(API_LINK_APEX.class);
    }
}
