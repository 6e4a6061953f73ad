/*
 * Retrofit interface for text repair, parameter upload, task creation, task status and download,
 * image search at a caller-given URL, translation and text-to-speech. Calls taking a RequestBody
 * send a body the caller has already built, and the others post form fields or query parameters.
 * taskState and taskDown fill account and token from the SettingsStore user when the caller omits
 * them, so only the task tag is required. quickTts returns the unconverted ResponseBody, leaving
 * stream handling to the caller.
 */
package app.api2

import android.text.TextUtils
import retrofit2.http.Field
import retrofit2.http.GET
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Headers
import retrofit2.http.Body
import retrofit2.http.Url
import retrofit2.http.Query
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

interface QuickToolApi {
    /**
     * The caller builds the body, so its content type comes from that RequestBody and not from an
     * annotation.
     */
    @POST("/api/v4/quicktextrepair")
    suspend fun quickTextRepair(@Body requestbody: RequestBody): RCCorrectionResponse

    @POST("/api/v4/uploadpar")
    suspend fun uploadPar(@Body rcupoload: RequestBody): RCUploadPointPar

    // Account and token default to the signed-in VIP user's, else null.
    @Headers("Keep-Alive:true")
    @POST("/api/v4/taskstate")
    @FormUrlEncoded
    suspend fun taskState(
        @Field("tasktag") taskNumber: String,
        @Field("ifshowtxt") isShowTxt: Int,
        @Field("account") account: String? = (if ((SettingsStore.INSTANCE.user
                .isVip() && !TextUtils
                .isEmpty(SettingsStore.INSTANCE.user.username)))
            SettingsStore.INSTANCE.user
                .username
        else null),
        @Field("usertoken") usertoken: String? = (if ((SettingsStore.INSTANCE.user
                .isVip() && !TextUtils
                .isEmpty(SettingsStore.INSTANCE.user.usertoken)))
            SettingsStore.INSTANCE.user
                .usertoken
        else null)
    ): RCOcrConvert

    /**
     * The defaults are Kotlin default arguments, evaluated on each call, so they read the user's
     * VIP state at that moment. Retrofit drops a field whose value is null. For example, a VIP
     * user with a name but an empty token sends account and no usertoken, and a non-VIP user sends
     * neither field.
     */
    @POST("/api/v4/taskdown")
    @FormUrlEncoded
    suspend fun taskDown(
        @Field("tasktag") taskNumber: String,
        @Field("account") account: String? = (if ((SettingsStore.INSTANCE.user
                .isVip() && !TextUtils
                .isEmpty(SettingsStore.INSTANCE.user.username)))
            SettingsStore.INSTANCE.user
                .username
        else null),
        @Field("usertoken") usertoken: String? = (if ((SettingsStore.INSTANCE.user
                .isVip() && !TextUtils
                .isEmpty(SettingsStore.INSTANCE.user.usertoken)))
            SettingsStore.INSTANCE.user
                .usertoken
        else null)
    ): RCOcrFileDownload

    @POST("/api/v4/taskaddpar")
    suspend fun taskAddPar(@Body rctaskPar: RequestBody): RCAddTransTaskResponse

    @GET
    suspend fun searchPixabay(
        @Url url: String,
        @Query("key") key: String,
        @Query("lang") lang: String,
        @Query("image_type") imageType: String,
        @Query("per_page") perPage: Int,
        @Query("q") query: String
    ): PixabayImageBean

    /**
     * A null userToken leaves the usertoken field out of the form entirely.
     */
    @POST("/api/v4/quickfanyi")
    @FormUrlEncoded
    suspend fun quickFanyi(
        @Field("fanyifrom") from: String,
        @Field("fanyito") to: String,
        @Field("fanyicon") content: String,
        @Field("usertoken") userToken: String?
    ): RCTranslateBean

    /**
     * The raw response body is returned without conversion; the caller must read it and close it
     * to release the connection.
     */
    @POST("/api/v4/quicktts")
    @FormUrlEncoded
    suspend fun quickTts(
        @Field("text") text: String,
        @Field("textlanguage") language: String,
        @Field("speed") speed: Int,
        @Field("audiotype") audioType: String
    ): ResponseBody
}
