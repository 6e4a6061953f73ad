package app.translate;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * First interceptor of AppUtils.createHttpClient. Nothing in the project shows what it adds to a
 * request, so it passes each request on unchanged.
 */
public class PostInterceptor2 implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
