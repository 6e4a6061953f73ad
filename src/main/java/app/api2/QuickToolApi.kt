package app.api2

import android.text.TextUtils
import app.annotation2.EncodedValueParam
import app.annotation2.MethodAlias
import app.annotation2.MethodOption
import app.annotation2.MethodTag
import app.annotation2.MethodValues
import app.annotation2.ParamFlag
import app.annotation2.PlainParam
import app.annotation2.ValueEncodedParam
import app.settings.SettingsStore
import com.zaltevio.recognize.model.bean.PixabayImageBean
import com.zaltevio.recognize.model.bean.RCAddTransTaskResponse
import com.zaltevio.recognize.model.bean.RCCorrectionResponse
import com.zaltevio.recognize.model.bean.RCOcrConvert
import com.zaltevio.recognize.model.bean.RCOcrFileDownload
import com.zaltevio.recognize.model.bean.RCTranslateBean
import com.zaltevio.recognize.model.bean.RCUploadPointPar
import okhttp3.RequestBody
import okhttp3.ResponseBody

/**
 * searchPixabay declares no fixed path, so url must be the full address, with key, lang,
 * image_type, per_page and q added as query values. quickFanyi has no default token, so callers
 * pass usertoken themselves or null. quickTts returns the raw ResponseBody, which the caller must
 * read and close.
 */
interface QuickToolApi {
    /**
     * The account and usertoken defaults on taskState and taskDown are evaluated on every call,
     * not once. They read SettingsStore at that moment, so a later login or logout is picked up.
     * Each falls back to null unless the user is VIP and that field is non-empty. Only taskState
     * asks for Keep-Alive.
     */
    @MethodTag("/api/v4/quicktextrepair")
    suspend fun quickTextRepair(@ParamFlag requestbody: RequestBody): RCCorrectionResponse?

    @MethodTag("/api/v4/uploadpar")
    suspend fun uploadPar(@ParamFlag rcupoload: RequestBody): RCUploadPointPar?

    // Account and token default to the signed-in VIP user's, else null.
    @MethodValues("Keep-Alive:true")
    @MethodTag("/api/v4/taskstate")
    @MethodOption
    suspend fun taskState(
        @EncodedValueParam("tasktag") taskNumber: String,
        @EncodedValueParam("ifshowtxt") isShowTxt: Int,
        @EncodedValueParam("account") account: String? = (if ((SettingsStore.INSTANCE.user
                .isVip() && !TextUtils
                .isEmpty(SettingsStore.INSTANCE.user.getUsername())))
            SettingsStore.INSTANCE.user
                .getUsername()
        else null),
        @EncodedValueParam("usertoken") usertoken: String? = (if ((SettingsStore.INSTANCE.user
                .isVip() && !TextUtils
                .isEmpty(SettingsStore.INSTANCE.user.getUsertoken())))
            SettingsStore.INSTANCE.user
                .getUsertoken()
        else null)
    ): RCOcrConvert?

    @MethodTag("/api/v4/taskdown")
    @MethodOption
    suspend fun taskDown(
        @EncodedValueParam("tasktag") taskNumber: String,
        @EncodedValueParam("account") account: String? = (if ((SettingsStore.INSTANCE.user
                .isVip() && !TextUtils
                .isEmpty(SettingsStore.INSTANCE.user.getUsername())))
            SettingsStore.INSTANCE.user
                .getUsername()
        else null),
        @EncodedValueParam("usertoken") usertoken: String? = (if ((SettingsStore.INSTANCE.user
                .isVip() && !TextUtils
                .isEmpty(SettingsStore.INSTANCE.user.getUsertoken())))
            SettingsStore.INSTANCE.user
                .getUsertoken()
        else null)
    ): RCOcrFileDownload?

    @MethodTag("/api/v4/taskaddpar")
    suspend fun taskAddPar(@ParamFlag rctaskPar: RequestBody): RCAddTransTaskResponse?

    @MethodAlias
    suspend fun searchPixabay(
        @PlainParam url: String,
        @ValueEncodedParam("key") key: String,
        @ValueEncodedParam("lang") lang: String,
        @ValueEncodedParam("image_type") imageType: String,
        @ValueEncodedParam("per_page") perPage: Int,
        @ValueEncodedParam("q") query: String
    ): PixabayImageBean?

    @MethodTag("/api/v4/quickfanyi")
    @MethodOption
    suspend fun quickFanyi(
        @EncodedValueParam("fanyifrom") from: String,
        @EncodedValueParam("fanyito") to: String,
        @EncodedValueParam("fanyicon") content: String,
        @EncodedValueParam("usertoken") userToken: String?
    ): RCTranslateBean?

    @MethodTag("/api/v4/quicktts")
    @MethodOption
    suspend fun quickTts(
        @EncodedValueParam("text") text: String,
        @EncodedValueParam("textlanguage") language: String,
        @EncodedValueParam("speed") speed: Int,
        @EncodedValueParam("audiotype") audioType: String
    ): ResponseBody?
}
