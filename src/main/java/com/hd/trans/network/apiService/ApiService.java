package com.hd.trans.network.apiService;

import com.hd.trans.network.ParamJson;
import com.hd.trans.network.bean.AliTokenResponse;
import com.hd.trans.network.bean.OCRResponse;
import com.hd.trans.network.bean.TimeResponse;
import com.hd.trans.network.bean.TranslationResponse;

import java.util.Map;

import reactive.Observable2;

import app.annotation2.MethodAlias;
import app.annotation2.MethodTag;
import app.annotation2.ParamMarker;
import app.annotation2.ParamFlag;

import okhttp3.RequestBody;

/**
 * Paths are relative with no leading slash, so each resolves against whatever base URL the client
 * is built with.
 */
public interface ApiService {

    @MethodAlias("api/v4/getutctime")
    Observable2<TimeResponse> getServiceTime();

    @MethodTag("api/v4/getalitoken")
    Observable2<AliTokenResponse> getAlitoken(@ParamFlag ParamJson.CommonParam commonParam);

    @MethodTag("api/v4/quickfanyi")
    Observable2<TranslationResponse> translationText(@ParamFlag ParamJson.TranslationParam translationParam);

    /**
     * The query values come from the map and the image travels in the raw request body, as two
     * separate arguments.
     */
    @MethodTag("api/v4/quickocr")
    Observable2<OCRResponse> photoOCR(@ParamMarker Map<String,Object> params, @ParamFlag RequestBody requestBody);


}
