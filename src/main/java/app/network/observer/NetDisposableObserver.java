/*
 * Turns the RxJava callbacks of a network call into a three-way ResponseListener. onNext sorts a
 * DataResponse into success, invalid token or coded error. onError maps the thrown exception to a
 * code and a fixed message: 8989 for timeouts and refused connections, 500 for TLS handshake, DNS
 * and unrecognised failures, and for HTTP failures either the parsed server error or the status
 * code. An exception thrown by the listener itself is caught and printed, so it never goes back
 * into the stream.
 */
package app.network.observer;

import android.util.Log;

import com.hd.trans.network.bean.DataResponse;
import com.hd.trans.network.bean.MyHttpException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import io.reactivex.observers.DisposableObserver;

import retrofit2.HttpException;

public class NetDisposableObserver<T extends DataResponse> extends DisposableObserver {

    public interface ResponseListener<T> {
        void onResponse(T result);

        void onError(final int code, final String message);

        void onTokenInvalid(final String message);
    }

    /**
     * Must be non-null before events arrive; a null listener makes each callback throw inside its
     * try, and only the stack trace is printed.
     */
    public ResponseListener<T> listener;

    public NetDisposableObserver(ResponseListener<T> l) {
        this.listener = l;
    }

    @Override
    public void onComplete() {
        Log.i("NetDisposableObserver", "onComplete.............................");
    }

    @Override
    public void onError(Throwable e) {
        try {
            if (e instanceof SocketTimeoutException) {//请求超时
                listener.onError(8989, "\u8bf7\u6c42\u8d85\u65f6");
            } else if (e instanceof ConnectException) {//网络连接超时
                listener.onError(8989, "\u7f51\u7edc\u8fde\u63a5\u8d85\u65f6");
            } else if (e instanceof javax.net.ssl.SSLHandshakeException) {//安全证书异常
                listener.onError(500, "\u5b89\u5168\u8bc1\u4e66\u5f02\u5e38");
            } else if (e instanceof MyHttpException) {
                MyHttpException exception = (MyHttpException) e;
                listener.onError(exception.code(), exception.message());
            } else if (e instanceof HttpException) {
                // Set only after the parsed error has been delivered, so the status-code fallback
                // below runs only when building MyHttpException from the response, or the listener
                // call, throws.
                boolean failed = false;
                try {
                    MyHttpException exception = new MyHttpException(((HttpException) e).response());
                    listener.onError(exception.code(), exception.message());
                    failed = true;
                } catch (Exception ignored) {
                }

                if (!failed) {
                    int httpErrorCode = ((HttpException) e).code();
                    // This is the fallback when the body can't be turned into a MyHttpException.
                    // 504 and 404 get their own messages, and any other status, e.g. 500 or 401,
                    // gets one generic message with that status as the code.
                    if (httpErrorCode == 504) {
                        listener.onError(httpErrorCode,
                                "\u7f51\u7edc\u5f02\u5e38\uff0c\u8bf7\u68c0\u67e5\u60a8\u7684\u7f51\u7edc\u72b6\u6001");
                    } else if (httpErrorCode == 404) {
                        listener.onError(httpErrorCode, "\u8bf7\u6c42\u7684\u5730\u5740\u4e0d\u5b58\u5728");
                    } else {
                        listener.onError(httpErrorCode, "\u670d\u52a1\u5668\u5f02\u5e38");
                    }
                }
            } else if (e instanceof UnknownHostException) {//域名解析失败
                listener.onError(500, "\u57df\u540d\u89e3\u6790\u5931\u8d25");
            } else {
                listener.onError(500, "error:" + e.getMessage());
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        } finally {
            Log.e("NetDisposableObserver", "error:" + e.getMessage());
        }
    }

    @Override
    public void onNext(Object o) {
        // The cast sits before the try, so an item that isn't a DataResponse throws out of onNext
        // instead of reaching the listener.
        DataResponse result = (DataResponse) o;
        try {
            if (result != null) {
                // Success is checked before token invalidity, so a response meeting both goes only
                // to onResponse; the raw cast lets a DataResponse be passed where T is expected.
                if (result.isResponseSuccess()) {
                    ((ResponseListener) this.listener).onResponse(result);
                } else if (result.isTokenInvalid()) {
                    this.listener.onTokenInvalid(result.getMessage());
                } else {
                    this.listener.onError(result.getCode(), result.getMessage());
                }
            } else {
                // A null item is reported as code 500 with a fixed message.
                this.listener.onError(500, "\u6570\u636e\u89e3\u6790\u5931\u8d25");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
