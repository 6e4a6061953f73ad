/*
 * Retrofit endpoints for file tasks: a parameter check, a raw-byte upload, a task state query, a
 * download address lookup, and a streamed download from any full URL.
 */
package com.hd.trans.network.apiService;

import com.hd.trans.network.bean.DataResponse;
import com.hd.trans.network.bean.DownloadData;
import com.hd.trans.network.bean.VerifyResponse;

import java.util.Map;

import io.reactivex.Observable;

import retrofit2.http.Headers;
import retrofit2.http.Streaming;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Body;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public interface TransitionApi {



    @Streaming
    @GET
    Observable<ResponseBody> downloadFile(@Url String destUrl);

    @POST("api/v4/UploadPar")
    Observable<VerifyResponse> verifyFile(@Body RequestBody requestBody);

    /**
     * The map goes into the query string and the body is sent as octet-stream bytes.
     */
    @Headers({"Content-Type: application/octet-stream"})
    @POST("api/v4/uploadfile")
    Observable<DataResponse> uploadFile(@QueryMap Map<String, String> partMap, @Body RequestBody requestBody);

    @Headers({"Content-Type: application/json", "Accept: */*"})
    @POST("api/v4/taskstate")
    Observable<DataResponse> getconverterProgress(@Body RequestBody requestBody);

    @Headers({"Content-Type: application/json", "Accept: */*"})
    @POST("api/v4/taskdown")
    Observable<DownloadData> getDownLoadUrl(@Body RequestBody requestBody);
}
