package app.interceptor;

import com.zaltevio.recognize.di.HeaderInterceptor;
import com.zaltevio.recognize.di.PostInterceptor;

import java.util.concurrent.TimeUnit;

import inject.Provider;

import http.HttpClient;

public final class NetworkModule implements Provider {
    /**
     * Interceptors are registered in the order listed. All three timeouts are 30 seconds, half of
     * the 60 seconds used in DatabaseModule.
     */
    public static HttpClient createApiClient() {
        final HttpClient.Builder builder = new HttpClient.Builder();
        builder.addInterceptor(new RequestUrlInjectInterceptor());
        builder.addInterceptor(new HeaderInterceptor());
        builder.addInterceptor(new PostInterceptor());
        builder.connectTimeout(30L, TimeUnit.SECONDS);
        builder.readTimeout(30L, TimeUnit.SECONDS);
        builder.writeTimeout(30L, TimeUnit.SECONDS);
        return new HttpClient(builder);
    }
}
