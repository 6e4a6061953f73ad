/*
 * Builds, once and lazily, the app's Retrofit services and holds them in a singleton. The
 * constructor sets up one OkHttp builder with logging, a pass-through interceptor, an optional
 * disk cache and cookie jar, and fixed timeouts. From that builder it makes three Retrofit
 * instances, with fastjson conversion and RxJava2 adapters, for the api, config and cloud base
 * URLs. A separate client with Moshi conversion and no cache, cookies or call adapter serves
 * TransitionApi. The getters return the services built in the constructor.
 */
package com.hd.trans.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.franmontiel.persistentcookiejar.cache.SetCookieCache;
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;
import com.hd.trans.network.apiService.ApiService;
import com.hd.trans.network.apiService.CloudControlService;
import com.hd.trans.network.apiService.ConfigService;
import com.hd.trans.network.apiService.TransitionApi;
import com.hd.trans.network.apiService.UrlConstant;
import com.hd.trans.ui.base.TransInit;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.converter.moshi.MoshiConverterFactory;

import com.alibaba.fastjson.support.retrofit.Retrofit2ConverterFactory;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

import com.squareup.moshi.Moshi;

public class RetrofitManager {
    /**
     * volatile lets the double-checked locking in getInstance publish the instance, so a thread
     * that reads it as non-null also sees its fully built services.
     */
    private static volatile RetrofitManager sInstance;
    private ApiService apiService;
    private CloudControlService cloudControlService;
    private ConfigService configService;
    /**
     * Timeouts are in seconds: 30 for write and read and 15 for connect. Both client builders use
     * them.
     */
    private static final long WRITE_TIMEOUT = 30L;
    private static final long READ_TIMEOUT = 30L;
    private static final long CONNECT_TIMEOUT = 15L;
    /**
     * The api, config and cloud clients share this builder, so each OkHttpClient made from it gets
     * the same interceptors, timeouts, cache and cookie jar.
     */
    private OkHttpClient.Builder okHttpBuilder = new OkHttpClient.Builder();
    private Retrofit retrofit;
    private Retrofit configRetrofit;
    private Retrofit transitionRetrofit;
    private OkHttpClient.Builder translationOkHttpBuilder;
    private TransitionApi transitionApi;

    public static RetrofitManager getInstance() {
        if (sInstance == null) {
            synchronized (RetrofitManager.class) {
                // The second check, inside the lock, stops two threads that both saw null from
                // creating two instances.
                if (sInstance == null) {
                    sInstance = new RetrofitManager();
                }
            }
        }
        return sInstance;
    }

    private RetrofitManager() {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // BODY level logs the headers and full bodies of every request and response.
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        okHttpBuilder.addInterceptor(interceptor);
        okHttpBuilder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request original = chain.request();
                Request.Builder requestBuilder = new Request.Builder(original);
                // Copies the request with the same method and body, so it is sent on unchanged.
                requestBuilder.method(original.method(), original.body());
                return chain.proceed(requestBuilder.build());
            }
        });

        //设置 请求的缓存的大小跟位置
        Cache cache = null;
        // Cache and cookies are set only when the application context is known; without it the
        // clients have neither.
        if (TransInit.getTransApplicationContext() != null) {
            // Cookies are held in memory by SetCookieCache and persisted through
            // SharedPrefsCookiePersistor, so they outlast an app restart.
            PersistentCookieJar cookieJar = new PersistentCookieJar(new SetCookieCache(),
                    new SharedPrefsCookiePersistor(TransInit.getTransApplicationContext()));
            // The cache size is 100 MB (1024 * 1024 * 100 = 104,857,600 bytes), kept in the
            // HttpCache folder of the app cache directory.
            cache = new Cache(new File(TransInit.getTransApplicationContext().getCacheDir(), "HttpCache"),
                    1024 * 1024 * 100);
            okHttpBuilder.cache(cache);
            okHttpBuilder.cookieJar(cookieJar);
        }


        okHttpBuilder.connectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS);
        okHttpBuilder.readTimeout(READ_TIMEOUT, TimeUnit.SECONDS);
        okHttpBuilder.writeTimeout(WRITE_TIMEOUT, TimeUnit.SECONDS);
        okHttpBuilder.retryOnConnectionFailure(true);

        //api地址
        Retrofit.Builder builder = new Retrofit.Builder();
        // The client is built here, after all builder settings are in place; changes made to the
        // builder later don't reach a client that is already built.
        builder.client(new OkHttpClient(okHttpBuilder));
        Retrofit2ConverterFactory mLFastJsonConverterFactory = Retrofit2ConverterFactory.create();
        // fastjson converts request and response bodies, and the RxJava2 adapter lets service
        // methods return Rx types.
        builder.converterFactories().add(mLFastJsonConverterFactory);
        RxJava2CallAdapterFactory mFKFAdapterFactory = RxJava2CallAdapterFactory.create();
        builder.callAdapterFactories().add(mFKFAdapterFactory);
        builder.baseUrl(UrlConstant.getBaseUrl());
        retrofit = builder.build();
        apiService = retrofit.create(ApiService.class);

        //config地址
        Retrofit.Builder configBuilder = new Retrofit.Builder();
        configBuilder.client(new OkHttpClient(okHttpBuilder));
        Retrofit2ConverterFactory configJsonConverterFactory = Retrofit2ConverterFactory.create();
        configBuilder.converterFactories().add(configJsonConverterFactory);
        RxJava2CallAdapterFactory fFKFAdapterFactory = RxJava2CallAdapterFactory.create();
        configBuilder.callAdapterFactories().add(fFKFAdapterFactory);
        configBuilder.baseUrl(UrlConstant.getBaseConfigUrl());
        configRetrofit = configBuilder.build();
        configService = configRetrofit.create(ConfigService.class);

        //cloud地址
        Retrofit.Builder cloudBuilder = new Retrofit.Builder();
        cloudBuilder.client(new OkHttpClient(okHttpBuilder));
        Retrofit2ConverterFactory cloudJsonConverterFactory = Retrofit2ConverterFactory.create();
        cloudBuilder.converterFactories().add(cloudJsonConverterFactory);
        RxJava2CallAdapterFactory cloudFKFAdapterFactory = RxJava2CallAdapterFactory.create();
        cloudBuilder.callAdapterFactories().add(cloudFKFAdapterFactory);
        cloudBuilder.baseUrl(UrlConstant.getCloudServiceUrl());
        cloudControlService = cloudBuilder.build().create(CloudControlService.class);

        // This must run before the translation Retrofit below, which reads
        // translationOkHttpBuilder and would otherwise find it null.
        initTranslationOKHTTP();

        Retrofit.Builder translationBuilder = new Retrofit.Builder();
        translationBuilder.client(new OkHttpClient(translationOkHttpBuilder));
        Moshi moshi = new Moshi.Builder().build();
        translationBuilder.converterFactories().add(MoshiConverterFactory.create(moshi));
        // This uses the same base URL as apiService but a different client and the Moshi
        // converter. No call adapter is added, so TransitionApi methods are limited to Retrofit's
        // built-in return types such as Call.
        translationBuilder.baseUrl(UrlConstant.getBaseUrl());
        transitionRetrofit = translationBuilder.build();
        transitionApi = transitionRetrofit.create(TransitionApi.class);
    }

    public static Boolean isNetworkReachable(Context context) {
        ConnectivityManager cm =
                (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the result is false; otherwise the network's availability
        // decides. getActiveNetworkInfo needs the ACCESS_NETWORK_STATE permission.
        NetworkInfo currentNetworkInfo = cm.getActiveNetworkInfo();
        if (currentNetworkInfo ==null){
            return false;
        }
        return currentNetworkInfo.isAvailable();
    }

    public ApiService getHttpService() {
        return apiService;
    }

    public CloudControlService getCloudControlService() {
        return cloudControlService;
    }

    public ConfigService getConfigService() {
        return configService;
    }

    public TransitionApi getTransitionApi() {
        return transitionApi;
    }

    /**
     * Sets up the translation client with logging and the same timeouts, but without the cache,
     * cookie jar or pass-through interceptor. Calling it after construction only replaces the
     * field; transitionApi keeps the client it was built with.
     */
    public void initTranslationOKHTTP() {
        translationOkHttpBuilder = new OkHttpClient.Builder();
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        translationOkHttpBuilder.addInterceptor(interceptor);
        translationOkHttpBuilder.connectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS);
        translationOkHttpBuilder.readTimeout(READ_TIMEOUT, TimeUnit.SECONDS);
        translationOkHttpBuilder.writeTimeout(WRITE_TIMEOUT, TimeUnit.SECONDS);
        translationOkHttpBuilder.retryOnConnectionFailure(true);
    }
}
