/*
 * Declares the server endpoints as a Retrofit interface, which BaseRemoteRepository.getService
 * turns into a proxy and UserRepository calls. Each method returns an RxJava Observable that sends
 * its request only when subscribed. The JSON methods take a prebuilt RequestBody, the photo upload
 * sends raw bytes, and the time call sends nothing.
 */
package com.hd.rectificationlib.api;

import com.hd.rectificationlib.model.ApiEntity;
import com.hd.rectificationlib.model.PersonalInfo;
import com.hd.rectificationlib.model.UploadImage;
import com.hd.rectificationlib.model.UserInfoApi;
import com.hd.rectificationlib.model.UtcTimeEntity;

import java.util.Map;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

import okhttp3.RequestBody;

public interface ApiService {

    @POST("api/v4/membasicinfo")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<PersonalInfo> getPersonalInfo(@Body RequestBody arg);

    @POST("api/v4/memprofile")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<UserInfoApi> getUserInfo(@Body RequestBody arg);

    @POST("api/v4/changebasicinfo")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<ApiEntity> changeBasicInfo(@Body RequestBody arg);

    @POST("api/v4/changenick")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<ApiEntity> changenick(@Body RequestBody arg);

    /**
     * Parameters travel in the URL through the query map, and the body carries only the file
     * bytes, so the JSON headers of the other calls do not apply here.
     */
    @POST("api/v4/changephoto")
    @Headers("Content-Type: application/octet-stream")
    Observable<UploadImage> changephoto(@QueryMap Map<String, Object> arg1, @Body RequestBody arg2);


    @GET("api/v4/getUTCTime")
    Observable<UtcTimeEntity> getUTCTime();
}
