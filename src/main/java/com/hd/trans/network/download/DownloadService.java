package com.hd.trans.network.download;

import com.hd.trans.network.ParamJson;

import io.reactivex.Observable;

import app.annotation2.MethodFlag;
import app.annotation2.PlainParam;
import app.annotation2.MethodAlias;
import app.annotation2.MethodTag;
import app.annotation2.ParamFlag;

import okhttp3.ResponseBody;

/**
 * Both calls return the raw OkHttp ResponseBody. Whoever consumes it must read and close it.
 */
public interface DownloadService {
    @MethodFlag
    @MethodAlias
    Observable<ResponseBody> downloadApk(@PlainParam String str);

    @MethodFlag
    @MethodTag("api/v4/quicktts")
    Observable<ResponseBody> downloadVoice(@ParamFlag ParamJson.DownloadVoiceParam downloadVoiceParam);
}
