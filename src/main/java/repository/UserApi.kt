package repository

import android.graphics.Bitmap
import com.zaltevio.recognize.model.bean.BasicUserInfo
import com.zaltevio.recognize.model.bean.RCApiData
import com.zaltevio.recognize.model.bean.RCApiUser
import com.zaltevio.recognize.model.bean.RCPayTypeBean
import com.zaltevio.recognize.model.bean.RCPayWay
import com.zaltevio.recognize.model.bean.RCWeChatAppId

/**
 * Most calls return a nullable RCApiUser, so each caller handles a null user.
 */
interface UserApi {

    suspend fun fetchUser(userId: String): RCApiUser?

    suspend fun login(userAccount: String, userPwd: String): RCApiUser?

    suspend fun loginWithThirdParty(openId: String, accessToken: String, platform: String, nickName: String, headImg: String?) : RCApiUser?

    suspend fun checkUser(token: String): RCApiUser?

    suspend fun updateUser(userName: String, password: String, openId: String?): RCApiUser?

    suspend fun getToken(): String

    /**
     * The account is passed as a String identifier and the result is nullable.
     */
    suspend fun getBasicInfo(account: String): BasicUserInfo?

    suspend fun getWeChatAppId(): RCWeChatAppId?

    suspend fun getPayType(price: Float, count: Int, specification: RCPayWay, time: String): RCPayTypeBean?

    suspend fun deleteUser(userId: String): RCApiUser?

    suspend fun getStats(time: String, type: String) : RCApiData?

    suspend fun verifyUser(phone: String, verificationCode: String, registType: Int): RCApiUser?

    suspend fun getCaptcha(): Bitmap?

    suspend fun fetchData(value: String, field: String, status: String): RCApiData?

    suspend fun loginByCode(phone : String, verificationCode: Int): RCApiUser?

    suspend fun logoutUser()

    /**
     * invitationCode is nullable, so registration can go ahead without one.
     */
    suspend fun register(phone: String, pwd: String, invitationCode: String?): RCApiUser?

    suspend fun setUserLevel(id: String, isCommercial: Int): RCApiUser?

    suspend fun refreshUser(token: String): RCApiUser?
}
