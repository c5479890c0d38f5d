/*
 * Holds one process-wide Retrofit instance, built once in the private constructor, and hands out
 * RetrofitService proxies from it. Callers go through getInstance() and then createService(). The
 * OkHttpClient, the Gson converter and the RxJava adapter are shared by every proxy it returns.
 */
package com.lanberia.dhw.hjrjlove.server.api;

import com.google.gson.GsonBuilder;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/***************
 *
 *封装网络访问
 ************/

public class RetrofitHelper {
    OkHttpClient client = new OkHttpClient();
    GsonConverterFactory converterFactory = GsonConverterFactory.create(new GsonBuilder().create());
    private Retrofit retrofit = null;

    private static volatile RetrofitHelper instance = null;

    /**
     * Field initializers run before this constructor body, so client and converterFactory are
     * already set when init() builds Retrofit from them.
     */
    private RetrofitHelper() {
        init();
    }

    /**
     * Double-checked locking. The volatile field lets the unlocked first check see only a fully
     * built helper, and the second check inside the lock stops two racing threads from each
     * building one.
     */
    public static RetrofitHelper getInstance() {
        if (instance == null) {
            synchronized (RetrofitHelper.class) {
                if (instance == null) {
                    instance = new RetrofitHelper();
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
                .baseUrl("http://backend.example/index.php/")
                .client(client)
                .addConverterFactory(converterFactory)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    /**
     * Every call returns a new proxy over the one shared Retrofit instance, so callers may keep a
     * proxy or ask for another.
     */
    public RetrofitService createService() {
        return retrofit.create(RetrofitService.class);
    }
}
