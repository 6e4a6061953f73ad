/*
 * Declares Retrofit endpoints under api/v4 for server time, a token, text translation and image
 * OCR, each returning an RxJava Observable of a response bean; the base URL comes from wherever
 * Retrofit is built.
 */
package com.hd.trans.network.apiService;

import com.hd.trans.network.ParamJson;
import com.hd.trans.network.bean.AliTokenResponse;
import com.hd.trans.network.bean.OCRResponse;
import com.hd.trans.network.bean.TimeResponse;
import com.hd.trans.network.bean.TranslationResponse;

import java.util.Map;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.HeaderMap;
import retrofit2.http.Body;

import okhttp3.RequestBody;

public interface ApiService {

    @GET("api/v4/getutctime")
    Observable<TimeResponse> getServiceTime();

    @POST("api/v4/getalitoken")
    Observable<AliTokenResponse> getAlitoken(@Body ParamJson.CommonParam commonParam);

    @POST("api/v4/quickfanyi")
    Observable<TranslationResponse> translationText(@Body ParamJson.TranslationParam translationParam);

    /**
     * Headers come from the caller's map and the body is sent as given, so the caller sets the
     * content type.
     */
    @POST("api/v4/quickocr")
    Observable<OCRResponse> photoOCR(@HeaderMap Map<String,Object> params, @Body RequestBody requestBody);


}
