package repository

import android.graphics.Bitmap
import com.zaltevio.recognize.model.bean.BasicUserInfo
import com.zaltevio.recognize.model.bean.RCApiData
import com.zaltevio.recognize.model.bean.RCApiUser
import com.zaltevio.recognize.model.bean.RCPayTypeBean
import com.zaltevio.recognize.model.bean.RCPayWay
import com.zaltevio.recognize.model.bean.RCWeChatAppId

/**
 * Account calls return the server's RCApiUser; a failed request throws (safeApiCall), so callers read userinfo directly.
 */
interface UserApi {

    suspend fun loginByDevice(androidId: String): RCApiUser

    suspend fun getUserInfo(account: String, usertoken: String): RCApiUser

    suspend fun bindPhoneWithCode(account: String, usertoken: String, bindAccount: String, smsCode: String, imageCode: String?) : RCApiUser

    suspend fun loginVirtual(accessToken: String): RCApiUser

    suspend fun virtualLogin(bindAccount: String, smsCode: String, imageCode: String?): RCApiUser

    suspend fun fetchAccessKey(): String

    /**
     * The account is the user token; a failed request gives an empty BasicUserInfo, never null.
     */
    suspend fun getBasicInfo(account: String): BasicUserInfo

    suspend fun getWeChatAppId(): RCWeChatAppId

    suspend fun createOrder(amount: Float, packageId: Int, payWay: RCPayWay, orderId: String): RCPayTypeBean

    suspend fun confirmPay(orderId: String): RCApiUser

    suspend fun checkToken(account: String, usertoken: String) : RCApiData

    suspend fun getWeChatUser(code: String, clienttype: String, showvip: Int): RCApiUser

    suspend fun getCaptcha(): Bitmap?

    suspend fun sendSms(phone: String, imageCode: String, smsType: String): RCApiData

    suspend fun loginOneKey(accessToken : String, showVip: Int): RCApiUser

    suspend fun refreshServeTime()

    /**
     * imageCode is nullable, so the login can go ahead without an image captcha.
     */
    suspend fun phoneLogin(phone: String, smsCode: String, imageCode: String?): RCApiUser

    suspend fun checkBind(openid: String, accountType: Int): RCApiUser

    suspend fun bindMobileToken(accessToken: String): RCApiUser
}
