package com.hd.trans.network.apiService;

import com.hd.trans.network.bean.DataResponse;
import com.hd.trans.network.bean.DownloadData;
import com.hd.trans.network.bean.VerifyResponse;

import java.util.Map;

import reactive.Observable2;

import app.annotation2.MethodValues;
import app.annotation2.MethodFlag;
import app.annotation2.EncodedSwitchParam;
import app.annotation2.PlainParam;
import app.annotation2.MethodAlias;
import app.annotation2.MethodTag;
import app.annotation2.ParamFlag;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public interface TransitionApi {



    @MethodFlag
    @MethodAlias
    Observable2<ResponseBody> downloadFile(@PlainParam String destUrl);

    @MethodTag("api/v4/UploadPar")
    Observable2<VerifyResponse> verifyFile(@ParamFlag RequestBody requestBody);

    /**
     * The body is raw bytes under a fixed octet-stream type; other fields go in partMap.
     */
    @MethodValues({"Content-Type: application/octet-stream"})
    @MethodTag("api/v4/uploadfile")
    Observable2<DataResponse> uploadFile(@EncodedSwitchParam Map<String, String> partMap, @ParamFlag RequestBody requestBody);

    /**
     * The header declares JSON, so the body passed in must already be serialized JSON.
     */
    @MethodValues({"Content-Type: application/json", "Accept: */*"})
    @MethodTag("api/v4/taskstate")
    Observable2<DataResponse> getconverterProgress(@ParamFlag RequestBody requestBody);

    @MethodValues({"Content-Type: application/json", "Accept: */*"})
    @MethodTag("api/v4/taskdown")
    Observable2<DownloadData> getDownLoadUrl(@ParamFlag RequestBody requestBody);
}
