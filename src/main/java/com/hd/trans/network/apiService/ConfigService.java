/*
 * Sends the caller's map as query parameters to wap_pay/ab_test/ and parses the reply into a
 * ConfigResponse.
 */
package com.hd.trans.network.apiService;

import com.hd.trans.network.bean.ConfigResponse;

import java.util.Map;

import io.reactivex.Observable;

import retrofit2.http.QueryMap;
import retrofit2.http.GET;

public interface ConfigService {
    @GET("wap_pay/ab_test/")
    Observable<ConfigResponse> getConfigInfo(@QueryMap Map<String,Object> params);

}
