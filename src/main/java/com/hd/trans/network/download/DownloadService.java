/*
 * Retrofit service for two streamed downloads: downloadApk GETs whatever full URL is passed via
 * @Url, and downloadVoice POSTs a parameter body to api/v4/quicktts.
 */
package com.hd.trans.network.download;

import com.hd.trans.network.ParamJson;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import okhttp3.ResponseBody;

public interface DownloadService {
    @Streaming
    @GET
    Observable<ResponseBody> downloadApk(@Url String str);

    @Streaming
    @POST("api/v4/quicktts")
    Observable<ResponseBody> downloadVoice(@Body ParamJson.DownloadVoiceParam downloadVoiceParam);
}
