/*
 * Holds the app_config section of the config reply as five BaseConfigBean count settings for text,
 * voice and photo translation, app launches and a post-cashier count. Every field carries the same
 * key in Gson's @SerializedName and fastjson's @JSONField, so both parsers read the same JSON. A
 * key changed in one annotation must be changed in the other, or the two libraries will map
 * different keys.
 */
package com.hd.trans.network.bean;

import com.google.gson.annotations.SerializedName;

import com.alibaba.fastjson.annotation.JSONField;

public class AppConfigV2Bean {

    /**
     * 文本翻译多少次进入收银台
     */

    @SerializedName("text_translate_times_to_show_forcecashier")
    @JSONField(name = "text_translate_times_to_show_forcecashier")
    private BaseConfigBean textCountShowCashier;

    /**
     * 语音翻译多少次进入收银台
     */
    @SerializedName("voice_translate_times_to_show_forcecashier")
    @JSONField(name = "voice_translate_times_to_show_forcecashier")
    private BaseConfigBean voiceCountShowCashier;

    /**
     * 拍照翻译多少次进入收银台
     */
    @SerializedName("photo_translate_times_to_show_force_cashier")
    @JSONField(name = "photo_translate_times_to_show_force_cashier")
    private BaseConfigBean photoCountShowCashier;

    /**
     * 启动App多少次进入收银台
     */
    @SerializedName("app_launch_times_to_show_activate_cashier")
    @JSONField(name = "app_launch_times_to_show_activate_cashier")
    private BaseConfigBean appLaunchCountShowCashier;

    /**
     * 收银台下次触发次数
     */
    @SerializedName("after_show_cashier_translate_times_to_show_discount")
    @JSONField(name = "after_show_cashier_translate_times_to_show_discount")
    private BaseConfigBean couponCountShowCashier;


    public BaseConfigBean getAppLaunchCountShowCashier() {
        return appLaunchCountShowCashier;
    }

    public BaseConfigBean getCouponCountShowCashier() {
        return couponCountShowCashier;
    }

    public BaseConfigBean getPhotoCountShowCashier() {
        return photoCountShowCashier;
    }

    public BaseConfigBean getTextCountShowCashier() {
        return textCountShowCashier;
    }

    public BaseConfigBean getVoiceCountShowCashier() {
        return voiceCountShowCashier;
    }

    public void setAppLaunchCountShowCashier(BaseConfigBean appLaunchCountShowCashier) {
        this.appLaunchCountShowCashier = appLaunchCountShowCashier;
    }


    public void setCouponCountShowCashier(BaseConfigBean couponCountShowCashier) {
        this.couponCountShowCashier = couponCountShowCashier;
    }


    public void setPhotoCountShowCashier(BaseConfigBean photoCountShowCashier) {
        this.photoCountShowCashier = photoCountShowCashier;
    }


    public void setTextCountShowCashier(BaseConfigBean textCountShowCashier) {
        this.textCountShowCashier = textCountShowCashier;
    }


    public void setVoiceCountShowCashier(BaseConfigBean voiceCountShowCashier) {
        this.voiceCountShowCashier = voiceCountShowCashier;
    }

    /**
     * Each setting is printed through its BaseConfigBean's own toString.
     */
    @Override
    public String toString() {
        return "AppConfigV2Bean{" +
                "textCountShowCashier=" + textCountShowCashier +
                ", voiceCountShowCashier=" + voiceCountShowCashier +
                ", photoCountShowCashier=" + photoCountShowCashier +
                ", appLaunchCountShowCashier=" + appLaunchCountShowCashier +
                ", couponCountShowCashier=" + couponCountShowCashier +
                '}';
    }
}
