package com.hd.trans.network.apiService;

import com.hd.trans.network.bean.FreeTime;

import reactive.Observable2;

import app.annotation2.MethodAlias;
import app.annotation2.EncodedParamValue;

public interface CloudControlService {


    /**
     * The same appId fills both placeholders. For example, appId "x" and versionCode "12" give
     * "android_cloud_json/x/x_12.json".
     */
    @MethodAlias("android_cloud_json/{appId}/{appId}_{versionCode}.json")
    Observable2<FreeTime> getCloudControlState(@EncodedParamValue("appId") String appId, @EncodedParamValue("versionCode") String versionCode);

}
