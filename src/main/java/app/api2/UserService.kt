/*
 * Declares the Retrofit suspend endpoints for accounts and payment: image and SMS codes, login by
 * SMS code, WeChat code, access token or anonymous device, binding phones and open IDs to
 * accounts, profile reads, token checks, and payment parameters, orders and order state. All calls
 * but createAppOrder and submitOcpc are form-encoded POSTs whose fields map one-to-one onto
 * parameters; those two send a caller-built RequestBody unchanged, and submitOcpc takes its whole
 * target URL from the caller through @Url. Each reply is parsed into the declared bean type, and a
 * non-2xx reply makes the suspend call throw instead of returning.
 */
package app.api2

import com.zaltevio.recognize.model.bean.RCApiData
import com.zaltevio.recognize.model.bean.RCApiUser
import com.zaltevio.recognize.model.bean.RCOcpcResult
import com.zaltevio.recognize.model.bean.RCPayParamBean
import com.zaltevio.recognize.model.bean.RCPayTypeBean
import com.zaltevio.recognize.model.bean.RCWeChatAppId
import com.zaltevio.recognize.model.bean.RcBasicUserInfo

import retrofit2.http.Field
import retrofit2.http.Url
import retrofit2.http.POST
import retrofit2.http.Body
import retrofit2.http.FormUrlEncoded

import okhttp3.RequestBody

/**
 * Paths are mixed: those with a leading slash resolve from the host root and ignore any path in
 * the base URL, while those without resolve under it. Nullable fields such as userToken are
 * omitted from the form when null, so the server sees them as absent rather than empty.
 */
interface UserService {
    /**
     * Takes no real input besides the none field, which every caller must still supply because the
     * parameter is non-null.
     */
    @POST("/api/v4/getappid")
    @FormUrlEncoded
    suspend fun getWeChatAppId(@Field("none") none: String): RCWeChatAppId

    /**
     * 图形验证码
     */
    @POST("api/v4/imgverify")
    @FormUrlEncoded
    suspend fun getImgVerifyCode(
        @Field("width") width: String,
        @Field("height") height: String,
        @Field("length") length: String,
        @Field("fontsize") fontSize: String
    ): RCApiData

    /**
     * 身份验证码
     */
    @POST("api/v4/smsverify")
    @FormUrlEncoded
    suspend fun verifySms(
        @Field("account") account: String,
        @Field("imgcode") imgCode: String,
        @Field("verifytype") verifyType: String,
        @Field("usertoken") userToken: String?
    ): RCApiData

    /**
     * 安全身份验证码
     */
    @POST("api/v4/safsmsverify")
    @FormUrlEncoded
    suspend fun verifySmsSafe(
        @Field("account") account: String?,
        @Field("verifytype") verifyType: String,
        @Field("usertoken") userToken: String?
    ): RCApiData

    /**
     * 登录不需要验证码
     */
    @POST("api/v4/loginquick")
    @FormUrlEncoded
    suspend fun loginQuick(
        @Field("account") account: String,
        @Field("smscode") smsCode: String,
        @Field("imgcode") imgCode: String,
        @Field("showvip") showVip: Int
    ): RCApiUser

    /**
     * 安全登录不需要验证码
     */
    @POST("api/v4/safloginquick")
    @FormUrlEncoded
    suspend fun loginQuickSafe(
        @Field("account") account: String,
        @Field("smscode") smsCode: String,
        @Field("showvip") showVip: Int
    ): RCApiUser

    /**
     * 绑定力量账号
     */
    @POST("api/v4/bindaccelerate")
    @FormUrlEncoded
    suspend fun bindAccelerate(
        @Field("usertoken") userToken: String?,
        @Field("accesstoken") accessToken: String
    ): RCApiUser


    /**
     * 绑定新的力量账号
     */
    @POST("/api/v4/bindaccelerate")
    @FormUrlEncoded
    suspend fun bindAccelerateWithData(
        @Field("accesstoken") accessToken: String,
        @Field("usertoken") userToken: String,
        @Field("returndata") returnData: String
    ): RCApiUser

    /**
     * 登录力量账号
     */
    @POST("/api/v4/loginaccelerate")
    @FormUrlEncoded
    suspend fun loginAccelerate(
        @Field("accesstoken") accessToken: String,
        @Field("showvip") showVip: Int
    ): RCApiUser

    /**
     * 绑定手机号2
     */
    @POST("/api/v4/bindaccount")
    @FormUrlEncoded
    suspend fun bindAccount(
        @Field("account") account: String,
        @Field("usertoken") userToken: String,
        @Field("bindaccount") bindAccount: String,
        @Field("smscode") smsCode: String,
        @Field("imgcode") imgCode: String,
        @Field("returndata") returnData: String
    ): RCApiUser

    /**
     * 绑定手机
     */
    @POST("/api/v4/safbindaccount")
    @FormUrlEncoded
    suspend fun bindAccountSafe(
        @Field("account") account: String,
        @Field("usertoken") userToken: String,
        @Field("bindaccount") bindAccount: String,
        @Field("smscode") smsCode: String,
        @Field("returndata") returnData: String
    ): RCApiUser

    /**
     * 获取会员信息
     */
    @POST("api/v4/memprofile")
    @FormUrlEncoded
    suspend fun getMemberProfile(
        @Field("account") account: String,
        @Field("usertoken") userToken: String
    ): RCApiUser

    /**
     * 获取用户基础信息
     */
    @POST("api/v4/membasicinfo")
    @FormUrlEncoded
    suspend fun getBasicUserInfo(
        @Field("usertoken") userToken: String
    ): RcBasicUserInfo

    /**
     * 注册匿名用户
     */
    @POST("/api/v4/virtualactregister")
    @FormUrlEncoded
    suspend fun registerVirtualAccount(
        @Field("devicetype") deviceType: String,
        @Field("andriodid") androidId: String,
        @Field("showvip") showVip: Int
    ): RCApiUser

    /**
     * 绑定匿名用户
     */
    @POST("api/v4/virtualactbind")
    @FormUrlEncoded
    suspend fun bindVirtualAccount(
        @Field("usertoken") userToken: String,
        @Field("bindaccount") bindAccount: String,
        @Field("smscode") smsCode: String,
        @Field("imgcode") imgCode: String?
    ): RCApiUser

    /**
     * Links an open ID to an anonymous account. accountType is sent as a plain integer, and a null
     * userToken means no usertoken field is sent at all.
     */
    @POST("api/v4/virtualactbindopenid")
    @FormUrlEncoded
    suspend fun bindVirtualAccountOpenId(
        @Field("usertoken") userToken: String?,
        @Field("openid") openId: String,
        @Field("accounttype") accountType: Int
    ): RCApiUser

    /**
     * 微信App登录
     */
    @POST("api/v4/loginappwechat")
    @FormUrlEncoded
    suspend fun loginWeChatApp(
        @Field("wechatcode") wechatCode: String,
        @Field("clienttype") clientType: String,
        @Field("showvip") showVip: Int
    ): RCApiUser

    /**
     * 获取支付参数
     */
    @POST("/api/v4/payorderparm")
    @FormUrlEncoded
    suspend fun getPayParam(
        @Field("orderprice") orderPrice: Float,
        @Field("productid") productId: Int,
        @Field("packageid") packageId: Int
    ): RCPayParamBean

    /**
     * Looks up an order's state from its order number and account. It returns RCApiData, the same
     * response type used by the image-code, SMS and token-check calls.
     */
    @POST("api/v4/payorderstate")
    @FormUrlEncoded
    suspend fun getPayOrderState(
        @Field("orderno") orderNo: String,
        @Field("account") account: String
    ): RCApiData

    /**
     * Both account and userToken are non-null here, so a missing token cannot reach this request
     * as an omitted field. The call suspends until the server answers with RCApiData.
     */
    @POST("/api/v4/checktoken")
    @FormUrlEncoded
    suspend fun checkToken(
        @Field("account") account: String,
        @Field("usertoken") userToken: String,
    ): RCApiData

    //创建订单
    @POST("/api/v4/payapporder")
    suspend fun createAppOrder(
        @Body order: RequestBody
    ): RCPayTypeBean

    //提交OCPC
    @POST
    suspend fun submitOcpc(
        @Url appApi: String,
        @Body order: RequestBody
    ): RCOcpcResult
}
