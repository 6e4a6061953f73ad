package com.hd.trans.network.apiService;

import com.hd.trans.network.bean.ConfigResponse;

import java.util.Map;

import reactive.Observable2;

import app.annotation2.EncodedSwitchParam;
import app.annotation2.MethodAlias;

public interface ConfigService {
    /**
     * The trailing slash is part of the path, and every parameter comes from the map.
     */
    @MethodAlias("wap_pay/ab_test/")
    Observable2<ConfigResponse> getConfigInfo(@EncodedSwitchParam Map<String,Object> params);

}
