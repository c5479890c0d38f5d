package com.lanberia.dhw.hjrjlove.server.api;

import com.google.gson.GsonBuilder;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitHelper1 {
    OkHttpClient client = new OkHttpClient();
    GsonConverterFactory converterFactory = GsonConverterFactory.create(new GsonBuilder().create());
    private Retrofit retrofit = null;

    private static volatile RetrofitHelper1 instance = null;

    private RetrofitHelper1() {
        init();
    }

    /**
     * The volatile field plus the second null check inside the lock ensure only one helper is
     * built, even when the first calls race on several threads.
     */
    public static RetrofitHelper1 getInstance() {
        if (instance == null) {
            synchronized (RetrofitHelper1.class) {
                if (instance == null) {
                    instance = new RetrofitHelper1();
                }
            }
        }
        return instance;
    }

    private void init() {
        buildRetrofit();
    }

    private void buildRetrofit() {
        retrofit = new Retrofit.Builder()
                .baseUrl("http://backend.example/")
                .client(client)
                .addConverterFactory(converterFactory)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    /**
     * Retrofit builds the proxy from RetrofitService1's annotations; each call returns a fresh
     * proxy backed by the same client.
     */
    public RetrofitService1 createService() {
        return retrofit.create(RetrofitService1.class);
    }
}
