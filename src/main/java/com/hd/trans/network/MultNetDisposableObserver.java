/*
 * Adapts an RxJava stream of network results to a four-method NetCallBack, turning both transport
 * failures and unsuccessful server replies into onError(code, message) calls. onNext inspects each
 * result: a plain DataResponse, or the DataResponse inside a MultDataResponse, decides between
 * onResponse, onTokenInvalid and onError, while any other type is passed straight through. onError
 * maps exception types to codes and Chinese user messages, and onComplete is forwarded as is.
 * Exceptions thrown by the callback inside onNext and onError are caught and printed rather than
 * rethrown.
 */
package com.hd.trans.network;

import android.util.Log;

import com.hd.trans.network.bean.DataResponse;
import com.hd.trans.network.bean.MultDataResponse;
import com.hd.trans.network.bean.MyHttpException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLHandshakeException;

import io.reactivex.observers.DisposableObserver;

import retrofit2.HttpException;

public class MultNetDisposableObserver<T> extends DisposableObserver<T> {
    private static final String TAG = "NetDisposableObserver";
    /**
     * Set once by the constructor and used by every handler; onComplete calls it without a try
     * block, so anything it throws there propagates.
     */
    private NetCallBack netCallBack;

    public MultNetDisposableObserver(NetCallBack netCallBack){
        this.netCallBack = netCallBack;
    }

    @Override
    public void onComplete() {
        Log.i(TAG, "onComplete.............................");
        netCallBack.onComplete();
    }

    @Override
    public void onError(Throwable e) {
        try {
            // Timeouts and refused connections share the code 8989, while the other non-HTTP
            // failures below use 500.
            if (e instanceof SocketTimeoutException) {
                netCallBack.onError(8989,"请求超时");
            }  else if (e instanceof ConnectException) {
                netCallBack.onError(8989,"网络连接超时");
            }  else if (e instanceof SSLHandshakeException) {
                netCallBack.onError(500, "安全证书异常");
            }  else if (e instanceof MyHttpException) {
                MyHttpException httpException = (MyHttpException) e;
                netCallBack.onError(httpException.code(),httpException.message());
            } else if (e instanceof HttpException) {
                // The flag stays true if reading the error response into MyHttpException throws or
                // the callback itself throws, and the status-code fallback then runs; e.g. a 404
                // whose body cannot be read ends as onError(404, ...) from the branch below.
                boolean otherExcetion = true;
                try {
                    HttpException httpException = (HttpException) e;
                    MyHttpException myHttpException = new MyHttpException(httpException.response());
                    netCallBack.onError(myHttpException.code(),myHttpException.message());
                    otherExcetion = false;
                } catch (Exception err) {}
                if (otherExcetion) {
                    HttpException httpException = (HttpException) e;
                    int code = httpException.code();
                    if (code == 504) {
                        netCallBack.onError(code,"网络异常，请检查您的网络状态");
                    }else if(code == 404){
                        netCallBack.onError(code,"请求的地址不存在");
                    }
                    else {
                        String msg = "服务器异常";
                        netCallBack.onError(code,msg);
                    }
                }
            }  else if (e instanceof UnknownHostException) {
                netCallBack.onError(500, "域名解析失败");
            }
            else {
                netCallBack.onError(500,"error:"+e.getMessage());
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }finally {
            Log.e(TAG, "error:" + e.getMessage());
        }
    }

    @Override
    public void onNext(T response) {
        try {
            /** 错误处理 */
            if(response != null){
                if(response instanceof DataResponse){
                    DataResponse dataResponse=(DataResponse)response;
                    if(dataResponse.isResponseSuccess()){
                        netCallBack.onResponse(response);
                    }else {
                        // Token expiry gets its own callback carrying the server message, so
                        // callers can handle it apart from ordinary errors.
                        if(dataResponse.isTokenInvalid()){
                            netCallBack.onTokenInvalid(dataResponse.getMessage());
                        }else{
                            netCallBack.onError(dataResponse.getCode(),dataResponse.getMessage());
                        }
                    }
                }else if(response instanceof MultDataResponse) {
                    MultDataResponse multDataResponse = (MultDataResponse) response;
                    // The wrapper must carry a DataResponse; without one the item counts as a
                    // parse failure.
                    DataResponse dataResponse = multDataResponse.getDataResponse();
                    if (dataResponse != null) {
                        if (dataResponse.isResponseSuccess()) {
                            // On success the whole wrapper, not the inner DataResponse, is handed
                            // to onResponse.
                            netCallBack.onResponse(response);
                        } else {
                            if(dataResponse.isTokenInvalid()){
                                netCallBack.onTokenInvalid(dataResponse.getMessage());
                            }else{
                                netCallBack.onError(dataResponse.getCode(),dataResponse.getMessage());
                            }
                        }
                    } else {
                        netCallBack.onError(500, "数据解析失败");
                    }
                }else{
                    // Types other than the two response wrappers are not checked for success.
                    netCallBack.onResponse(response);
                }
            }else{
                netCallBack.onError(500, "数据解析失败");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //接口
    public interface NetCallBack {
        void onResponse(Object response);
        void onError(int code, String msg);
        void onTokenInvalid(String msg);
        void onComplete();
    }
}
