package com.hd.rectificationlib.repository;

import androidx.appcompat.app.AppCompatActivity;

import java.util.concurrent.TimeUnit;

import httpclient.HttpClient;

import converter.ConverterFactory;

import adapter.CallAdapterFactory;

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

        // Connecting, reading and writing each time out after 30 seconds.
        HttpClient.Builder builder = new HttpClient.Builder();
        builder.connectTimeout(30L, TimeUnit.SECONDS);
        builder.readTimeout(30L, TimeUnit.SECONDS);
        builder.writeTimeout(30L, TimeUnit.SECONDS);
        HttpClient mClient = new HttpClient(builder);
        Retrofit.Builder builder1 = new Retrofit.Builder();
        builder1.client(mClient);
        builder1.baseUrl(baseUrl);
        // Without these two factories the Observable2 return types and the model bodies in
        // ApiService could not be produced.
        builder1.OooO0Oo.add(CallAdapterFactory.create());
        builder1.OooO0o0.add(ConverterFactory.create());
        retrofit = builder1.build();

    }

    /**
     * Each call returns a new service proxy built from the shared Retrofit instance.
     */
    public final Object getService(Class clazz) {
        return retrofit.create(clazz);
    }
}
