/*
 * Builds a new OkHttp API client on each call; requests pass through URL injection, then parameter
 * signing, then missing-parameter signing, with connect, read and write timeouts of 30 seconds.
 */
package app.interceptor;


import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public final class NetworkModule {
    public static OkHttpClient createApiClient() {
        final OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.addInterceptor(new RequestUrlInjectInterceptor());
        builder.addInterceptor(new SignParamsInterceptor());
        builder.addInterceptor(new MissingParamsSignInterceptor());
        builder.connectTimeout(30L, TimeUnit.SECONDS);
        builder.readTimeout(30L, TimeUnit.SECONDS);
        builder.writeTimeout(30L, TimeUnit.SECONDS);
        return builder.build();
    }
}
