/*
 * Top-level reply of ConfigService.getConfigInfo: an A/B type string, a cashier page URL, a
 * discount entry and the nested AppConfigV2Bean, each mapped to its JSON key by both Gson and
 * fastjson annotations.
 */
package com.hd.trans.network.bean;

import com.google.gson.annotations.SerializedName;

import com.alibaba.fastjson.annotation.JSONField;

public class ConfigResponse {

    /**
     * abtest的类型
     */
    @SerializedName("test_type")
    @JSONField(name = "test_type")
    private String abType;

    /**
     * h5页面网址
     */
    @SerializedName("url")
    @JSONField(name = "url")
    private String urlCashier;

    /**
     * 优惠券信息
     */

    @SerializedName("discount_url")
    @JSONField(name = "discount_url")
    private BaseConfigBean coupon;

    /**
     * app业务相关配置
     */

    @SerializedName("app_config")
    @JSONField(name = "app_config")
    private AppConfigV2Bean appConfig;


    public String getAbType() {
        return abType;
    }

    public AppConfigV2Bean getAppConfig() {
        return appConfig;
    }

    public BaseConfigBean getCoupon() {
        return coupon;
    }

    public String getUrlCashier() {
        return urlCashier;
    }

    public void setAbType(String abType) {
        this.abType = abType;
    }

    public void setAppConfig(AppConfigV2Bean appConfig) {
        this.appConfig = appConfig;
    }

    public void setCoupon(BaseConfigBean coupon) {
        this.coupon = coupon;
    }

    public void setUrlCashier(String urlCashier) {
        this.urlCashier = urlCashier;
    }

    /**
     * Output lists urlCashier, coupon and appConfig; abType is not included.
     */
    @Override
    public String toString() {
        return "ConfigResponse{" +
                "urlCashier='" + urlCashier + '\'' +
                ", coupon=" + coupon +
                ", appConfig=" + appConfig +
                '}';
    }
}
