package app.api2

import com.zaltevio.recognize.model.bean.RCApiData
import com.zaltevio.recognize.model.bean.RCApiUser
import com.zaltevio.recognize.model.bean.RCOcpcResult
import com.zaltevio.recognize.model.bean.RCPayParamBean
import com.zaltevio.recognize.model.bean.RCPayTypeBean
import com.zaltevio.recognize.model.bean.RCWeChatAppId
import com.zaltevio.recognize.model.bean.RcBasicUserInfo

import app.annotation2.EncodedValueParam
import app.annotation2.PlainParam
import app.annotation2.MethodTag
import app.annotation2.ParamFlag
import app.annotation2.MethodOption

import okhttp3.RequestBody

interface ApiService2 {
    /**
     * Paths are mixed: some begin with a slash and some do not. bindAccelerate and
     * bindAccelerateWithData name the same bindaccelerate endpoint, differing only in that slash
     * and in whether returndata is sent. The safe variants (safsmsverify, safloginquick,
     * safbindaccount) take no imgcode field, unlike their plain counterparts. Nullable arguments
     * appear on only a few calls: usertoken on verifySms, verifySmsSafe, bindAccelerate and
     * bindVirtualAccountOpenId, account on verifySmsSafe, and imgcode on bindVirtualAccount.
     */
    @MethodTag("/api/v4/getappid")
    @MethodOption
    suspend fun getWeChatAppId(@EncodedValueParam("none") none: String): RCWeChatAppId?

    /**
     * 图形验证码
     */
    @MethodTag("api/v4/imgverify")
    @MethodOption
    suspend fun getImgVerifyCode(
        @EncodedValueParam("width") width: String,
        @EncodedValueParam("height") height: String,
        @EncodedValueParam("length") length: String,
        @EncodedValueParam("fontsize") fontSize: String
    ): RCApiData?

    /**
     * 身份验证码
     */
    @MethodTag("api/v4/smsverify")
    @MethodOption
    suspend fun verifySms(
        @EncodedValueParam("account") account: String,
        @EncodedValueParam("imgcode") imgCode: String,
        @EncodedValueParam("verifytype") verifyType: String,
        @EncodedValueParam("usertoken") userToken: String?
    ): RCApiData?

    /**
     * 安全身份验证码
     */
    @MethodTag("api/v4/safsmsverify")
    @MethodOption
    suspend fun verifySmsSafe(
        @EncodedValueParam("account") account: String?,
        @EncodedValueParam("verifytype") verifyType: String,
        @EncodedValueParam("usertoken") userToken: String?
    ): RCApiData?

    /**
     * 登录不需要验证码
     */
    @MethodTag("api/v4/loginquick")
    @MethodOption
    suspend fun loginQuick(
        @EncodedValueParam("account") account: String,
        @EncodedValueParam("smscode") smsCode: String,
        @EncodedValueParam("imgcode") imgCode: String,
        @EncodedValueParam("showvip") showVip: Int
    ): RCApiUser?

    /**
     * 安全登录不需要验证码
     */
    @MethodTag("api/v4/safloginquick")
    @MethodOption
    suspend fun loginQuickSafe(
        @EncodedValueParam("account") account: String,
        @EncodedValueParam("smscode") smsCode: String,
        @EncodedValueParam("showvip") showVip: Int
    ): RCApiUser?

    /**
     * 绑定力量账号
     */
    @MethodTag("api/v4/bindaccelerate")
    @MethodOption
    suspend fun bindAccelerate(
        @EncodedValueParam("usertoken") userToken: String?,
        @EncodedValueParam("accesstoken") accessToken: String
    ): RCApiUser?


    /**
     * 绑定新的力量账号
     */
    @MethodTag("/api/v4/bindaccelerate")
    @MethodOption
    suspend fun bindAccelerateWithData(
        @EncodedValueParam("accesstoken") accessToken: String,
        @EncodedValueParam("usertoken") userToken: String,
        @EncodedValueParam("returndata") returnData: String
    ): RCApiUser?

    /**
     * 登录力量账号
     */
    @MethodTag("/api/v4/loginaccelerate")
    @MethodOption
    suspend fun loginAccelerate(
        @EncodedValueParam("accesstoken") accessToken: String,
        @EncodedValueParam("showvip") showVip: Int
    ): RCApiUser?

    /**
     * 绑定手机号2
     */
    @MethodTag("/api/v4/bindaccount")
    @MethodOption
    suspend fun bindAccount(
        @EncodedValueParam("account") account: String,
        @EncodedValueParam("usertoken") userToken: String,
        @EncodedValueParam("bindaccount") bindAccount: String,
        @EncodedValueParam("smscode") smsCode: String,
        @EncodedValueParam("imgcode") imgCode: String,
        @EncodedValueParam("returndata") returnData: String
    ): RCApiUser?

    /**
     * 绑定手机
     */
    @MethodTag("/api/v4/safbindaccount")
    @MethodOption
    suspend fun bindAccountSafe(
        @EncodedValueParam("account") account: String,
        @EncodedValueParam("usertoken") userToken: String,
        @EncodedValueParam("bindaccount") bindAccount: String,
        @EncodedValueParam("smscode") smsCode: String,
        @EncodedValueParam("returndata") returnData: String
    ): RCApiUser?

    /**
     * 获取会员信息
     */
    @MethodTag("api/v4/memprofile")
    @MethodOption
    suspend fun getMemberProfile(
        @EncodedValueParam("account") account: String,
        @EncodedValueParam("usertoken") userToken: String
    ): RCApiUser?

    /**
     * 获取用户基础信息
     */
    @MethodTag("api/v4/membasicinfo")
    @MethodOption
    suspend fun getBasicUserInfo(
        @EncodedValueParam("usertoken") userToken: String
    ): RcBasicUserInfo?

    /**
     * 注册匿名用户
     */
    @MethodTag("/api/v4/virtualactregister")
    @MethodOption
    suspend fun registerVirtualAccount(
        @EncodedValueParam("devicetype") deviceType: String,
        @EncodedValueParam("andriodid") androidId: String,
        @EncodedValueParam("showvip") showVip: Int
    ): RCApiUser?

    /**
     * 绑定匿名用户
     */
    @MethodTag("api/v4/virtualactbind")
    @MethodOption
    suspend fun bindVirtualAccount(
        @EncodedValueParam("usertoken") userToken: String,
        @EncodedValueParam("bindaccount") bindAccount: String,
        @EncodedValueParam("smscode") smsCode: String,
        @EncodedValueParam("imgcode") imgCode: String?
    ): RCApiUser?

    @MethodTag("api/v4/virtualactbindopenid")
    @MethodOption
    suspend fun bindVirtualAccountOpenId(
        @EncodedValueParam("usertoken") userToken: String?,
        @EncodedValueParam("openid") openId: String,
        @EncodedValueParam("accounttype") accountType: Int
    ): RCApiUser?

    /**
     * 微信App登录
     */
    @MethodTag("api/v4/loginappwechat")
    @MethodOption
    suspend fun loginWeChatApp(
        @EncodedValueParam("wechatcode") wechatCode: String,
        @EncodedValueParam("clienttype") clientType: String,
        @EncodedValueParam("showvip") showVip: Int
    ): RCApiUser?

    /**
     * 获取支付参数
     */
    @MethodTag("/api/v4/payorderparm")
    @MethodOption
    suspend fun getPayParam(
        @EncodedValueParam("orderprice") orderPrice: Float,
        @EncodedValueParam("productid") productId: Int,
        @EncodedValueParam("packageid") packageId: Int
    ): RCPayParamBean?

    @MethodTag("api/v4/payorderstate")
    @MethodOption
    suspend fun getPayOrderState(
        @EncodedValueParam("orderno") orderNo: String,
        @EncodedValueParam("account") account: String
    ): RCApiData?

    @MethodTag("/api/v4/checktoken")
    @MethodOption
    suspend fun checkToken(
        @EncodedValueParam("account") account: String,
        @EncodedValueParam("usertoken") userToken: String,
    ): RCApiData?

    //创建订单
    @MethodTag("/api/v4/payapporder")
    suspend fun createAppOrder(
        @ParamFlag order: RequestBody
    ): RCPayTypeBean?

    //提交OCPC
    @MethodTag
    suspend fun submitOcpc(
        @PlainParam appApi: String,
        @ParamFlag order: RequestBody
    ): RCOcpcResult?
}
