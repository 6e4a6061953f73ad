/*
 * Builds one Retrofit instance per repository object from the given base URL, using an OkHttp
 * client plus Gson and RxJava 2 adapters. It then hands out API proxies from that instance to
 * subclasses such as UserRepository.
 */
package com.hd.rectificationlib.repository;

import androidx.appcompat.app.AppCompatActivity;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.converter.gson.GsonConverterFactory;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import retrofit2.Retrofit;

public class BaseRemoteRepository {
    private final AppCompatActivity activity;

    public interface GeneralCallback {
        void onSucceed();

        void onFailure(int code);
    }
    private Retrofit retrofit;

    public BaseRemoteRepository(AppCompatActivity activity, String baseUrl) {
        this.activity = activity;

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Connect, read and write each time out after 30 seconds, and a timeout reaches the
        // observer as an error.
        builder.connectTimeout(30L, TimeUnit.SECONDS);
        builder.readTimeout(30L, TimeUnit.SECONDS);
        builder.writeTimeout(30L, TimeUnit.SECONDS);
        OkHttpClient mClient = builder.build();
        Retrofit.Builder builder1 = new Retrofit.Builder();
        builder1.client(mClient);
        builder1.baseUrl(baseUrl);
        builder1.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        builder1.addConverterFactory(GsonConverterFactory.create());
        retrofit = builder1.build();

    }

    /**
     * Each call makes a new proxy for the given interface, and callers cast the result to that
     * interface.
     */
    public final Object getService(Class clazz) {
        return retrofit.create(clazz);
    }
}
