/*
 * Fetches a per-app JSON file; appId fills both placeholders, so appId "x" with versionCode "12"
 * requests android_cloud_json/x/x_12.json.
 */
package com.hd.trans.network.apiService;

import com.hd.trans.network.bean.FreeTime;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Path;

public interface CloudControlService {


    @GET("android_cloud_json/{appId}/{appId}_{versionCode}.json")
    Observable<FreeTime> getCloudControlState(@Path("appId") String appId, @Path("versionCode") String versionCode);

}
