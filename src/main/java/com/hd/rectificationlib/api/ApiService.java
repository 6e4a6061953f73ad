package com.hd.rectificationlib.api;

import com.hd.rectificationlib.model.ApiEntity;
import com.hd.rectificationlib.model.PersonalInfo;
import com.hd.rectificationlib.model.UploadImage;
import com.hd.rectificationlib.model.UserInfoApi;
import com.hd.rectificationlib.model.UtcTimeEntity;

import java.util.Map;

import reactive.Observable2;

import app.annotation2.MethodValues;
import app.annotation2.MethodAlias;
import app.annotation2.MethodTag;
import app.annotation2.ParamMarker;
import app.annotation2.ParamFlag;

import okhttp3.RequestBody;

public interface ApiService {

    /**
     * The JSON endpoints take a body built by UserRepository and declare JSON for both the request
     * and the response.
     */
    @MethodTag("api/v4/membasicinfo")
    @MethodValues({"Content-Type: application/json", "Accept: application/json"})
    Observable2<PersonalInfo> getPersonalInfo(@ParamFlag RequestBody arg);

    @MethodTag("api/v4/memprofile")
    @MethodValues({"Content-Type: application/json", "Accept: application/json"})
    Observable2<UserInfoApi> getUserInfo(@ParamFlag RequestBody arg);

    @MethodTag("api/v4/changebasicinfo")
    @MethodValues({"Content-Type: application/json", "Accept: application/json"})
    Observable2<ApiEntity> changeBasicInfo(@ParamFlag RequestBody arg);

    @MethodTag("api/v4/changenick")
    @MethodValues({"Content-Type: application/json", "Accept: application/json"})
    Observable2<ApiEntity> changenick(@ParamFlag RequestBody arg);

    /**
     * Unlike the JSON endpoints, the photo upload sends raw octet-stream bytes, with the parameter
     * map passed separately.
     */
    @MethodTag("api/v4/changephoto")
    @MethodValues("Content-Type: application/octet-stream")
    Observable2<UploadImage> changephoto(@ParamMarker Map<String, Object> arg1, @ParamFlag RequestBody arg2);


    /**
     * This call takes no body and declares no headers, and it uses MethodAlias rather than
     * MethodTag.
     */
    @MethodAlias("api/v4/getUTCTime")
    Observable2<UtcTimeEntity> getUTCTime();
}
