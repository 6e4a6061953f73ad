/*
 * Builds one OkHttpClient and Retrofit at construction and exposes them with a DownloadService
 * created from that Retrofit; SingletonHolder keeps one shared instance, created on first access.
 * Requests pass through body-level logging, then a header interceptor, with 30-second connect,
 * read and write timeouts and retry on connection failure. Responses are converted with Gson and
 * adapted to RxJava 2 types.
 */
package app.util4;

import com.hd.trans.network.apiService.UrlConstant;
import com.hd.trans.network.download.DownloadService;

import java.io.IOException;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import retrofit2.converter.gson.GsonConverterFactory;

import okhttp3.Interceptor;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

public class RetrofitClient {
    public DownloadService downloadService;

    public Retrofit retrofit;

    public RetrofitClient() {
        initRetrofit();
    }

    //单例模式
    public static class SingletonHolder {
        public static final RetrofitClient INSTANCE = new RetrofitClient();
    }

    public final void initRetrofit() {
        // 定义log打印信息
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // BODY level logs headers and full bodies of both requests and responses.
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        // 自定义interceptor，进行添加头等操作
        Interceptor interceptor2 = RetrofitClient::addHeaders;

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Application interceptors run in the order they are added, so the log shows each request
        // before the headers below are added.
        builder.addInterceptor(interceptor);
        builder.addInterceptor(interceptor2);
        builder.retryOnConnectionFailure(true);
        builder.connectTimeout(30, TimeUnit.SECONDS);
        builder.readTimeout(30, TimeUnit.SECONDS);
        builder.writeTimeout(30, TimeUnit.SECONDS);

        OkHttpClient client = builder.build();

        // 创建retrofit
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.client(client);
        // The base URL is read once here; later changes in UrlConstant don't reach this instance.
        retrofitBuilder.baseUrl(UrlConstant.getBaseUrl());
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create());
        retrofitBuilder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        retrofit = retrofitBuilder.build();
        downloadService = retrofit.create(DownloadService.class);
    }

    public static Response addHeaders(Interceptor.Chain chain) throws IOException {
        Request originRequest = chain.request();
        Objects.requireNonNull(originRequest);
        Request.Builder builder = originRequest.newBuilder();
        // addHeader appends, so a header the request already carries appears twice.
        builder.addHeader("Accept", "application/json");
        builder.addHeader("Content-Type", "application/json; charset=utf-8");
        builder.addHeader("Charset", "UTF-8");
        builder.addHeader("Connection", "Keep-Alive");
        builder.method(originRequest.method(), originRequest.body());
        Request newRequest = builder.build();
        return chain.proceed(newRequest);
    }
}
