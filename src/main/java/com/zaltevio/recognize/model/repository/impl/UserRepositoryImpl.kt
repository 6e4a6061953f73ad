/*
 * Implements UserApi on top of the UserService client. Most methods wrap one request in
 * safeApiCall from BaseRepository, and every method that returns a user account, except
 * confirmPay, passes the result through updateDiffTime. Several binding calls take the current
 * session token from SettingsStore.user rather than from their parameters, so a stored login must
 * exist first. fetchAccessKey and getBasicInfo turn failures into fallback values instead of
 * throwing. confirmPay polls the order state and then the profile by itself, without safeApiCall.
 */
package com.zaltevio.recognize.model.repository.impl

import android.graphics.Bitmap
import android.text.TextUtils
import app.api2.UserService
import app.api2.ServerTimeApi
import app.settings.SettingsStore
import com.solnero.sensors.bean.UtmSourceValue
import com.zaltevio.recognize.di.AppUrl
import com.zaltevio.recognize.model.bean.BasicUserInfo
import com.zaltevio.recognize.model.bean.RCApiData
import com.zaltevio.recognize.model.bean.RCApiUser
import com.zaltevio.recognize.model.bean.RCOcpcRequestBean
import com.zaltevio.recognize.model.bean.RCPayTypeBean
import com.zaltevio.recognize.model.bean.RCPayWay
import com.zaltevio.recognize.model.bean.RCPostPayBean
import com.zaltevio.recognize.model.bean.RCWeChatAppId
import com.zaltevio.recognize.model.ex.ApiException
import com.zaltevio.recognize.model.local.BitmapUtils
import com.zaltevio.recognize.model.repository.BaseRepository
import kotlinx.coroutines.delay
import repository.UserApi

/**
 * timeService is only handed to BaseRepository, while userApi serves every request in this class.
 */
class UserRepositoryImpl(
    private val userApi: UserService,
    timeService: ServerTimeApi
) : BaseRepository(timeService),
    UserApi {
    override suspend fun getWeChatAppId(): RCWeChatAppId {
        return safeApiCall {
            userApi.getWeChatAppId("")
        }
    }

    override suspend fun getUserInfo(account: String, usertoken: String): RCApiUser {
        return safeApiCall {
            // updateDiffTime runs only when safeApiCall returns normally, so a failed request
            // leaves it untouched.
            userApi.getMemberProfile(account, usertoken)
        }.updateDiffTime()
    }

    override suspend fun loginOneKey(token: String, showVip: Int): RCApiUser {
        return safeApiCall {
            userApi.loginAccelerate(token, showVip)
        }.updateDiffTime()
    }

    override suspend fun loginByDevice(androidId: String): RCApiUser {
        return safeApiCall {
            userApi.registerVirtualAccount("andriod", androidId, 1)
        }.updateDiffTime()
    }

    override suspend fun virtualLogin(
        bindAccount: String,
        smsCode: String,
        imageCode: String?
    ): RCApiUser {
        return safeApiCall {
            // The token comes from SettingsStore.user, not from the caller, so a device or earlier
            // login must already have stored one.
            userApi.bindVirtualAccount(
                SettingsStore.user.usertoken,
                bindAccount,
                smsCode,
                if (TextUtils.isEmpty(imageCode)) null else imageCode
            )
        }.updateDiffTime()
    }

    override suspend fun sendSms(phone: String, imageCode: String, smsType: String): RCApiData {
        return safeApiCall {
            userApi.verifySms(phone, imageCode, smsType, null)
        }
    }

    override suspend fun phoneLogin(phone: String, smsCode: String, imageCode: String?): RCApiUser {
        return safeApiCall {
            // Here a null image code becomes "", while an empty string passes through unchanged,
            // which is the opposite of virtualLogin.
            userApi.loginQuick(phone, smsCode, imageCode ?: "", 1)
        }.updateDiffTime()
    }

    override suspend fun bindPhoneWithCode(
        account: String,
        usertoken: String,
        bindAccount: String,
        smsCode: String,
        imageCode: String?
    ): RCApiUser {
        return safeApiCall {
            userApi.bindAccount(account, usertoken, bindAccount, smsCode, imageCode ?: "", "1")
        }.updateDiffTime()
    }

    override suspend fun getWeChatUser(code: String, clienttype: String, showvip: Int): RCApiUser {
        return safeApiCall {
            userApi.loginWeChatApp(code, clienttype, showvip)
        }.updateDiffTime()
    }


    override suspend fun fetchAccessKey(): String {
        return try {
            // The request is not wrapped in safeApiCall. Any exception, including the one from !!
            // on a null response, falls back to the TouTiao source name.
            userApi.submitOcpc(
                AppUrl.kuaishouApiUrl + "common/get_utm_source",
                RCOcpcRequestBean().toRequestBody()
            )!!.getSource()
        } catch (e: Exception) {
            UtmSourceValue.TouTiao.toString()
        }
    }

    override suspend fun loginVirtual(accessToken: String): RCApiUser {
        return safeApiCall {
            userApi.bindAccelerateWithData(accessToken, SettingsStore.user.usertoken, "1")
        }.updateDiffTime()
    }

    override suspend fun getCaptcha(): Bitmap? {
        val result = safeApiCall {
            userApi.getImgVerifyCode("80", "45", "4", "15")
        }
        // The captcha image arrives encoded in the response message, and BitmapUtils may return
        // null if it cannot build a bitmap.
        return BitmapUtils.getImageCodeBitmapFromString(result.message)
    }

    override suspend fun createOrder(
        amount: Float,
        packageId: Int,
        payWay: RCPayWay,
        orderId: String
    ): RCPayTypeBean {
        //如果没有传入订单号，去获取个
        val realOrderId =
            if (TextUtils.isEmpty(orderId)) safeApiCall {
                userApi.getPayParam(
                    amount,
                    345,
                    packageId
                )
            }.paypack else orderId
        return safeApiCall {
            userApi.createAppOrder(RCPostPayBean(realOrderId, payWay.value).toRequestBody())
        }
    }

    override suspend fun checkBind(openid: String, accountType: Int): RCApiUser {
        return safeApiCall {
            userApi.bindVirtualAccountOpenId(
                SettingsStore.user.usertoken,
                openid,
                accountType
            )
        }.updateDiffTime()
    }

    override suspend fun bindMobileToken(accessToken: String): RCApiUser {
        return safeApiCall {
            userApi.bindAccelerate(
                SettingsStore.user.usertoken,
                accessToken
            )
        }.updateDiffTime()
    }

    override suspend fun refreshServeTime() {
        try {
            // Failures are swallowed, so a refresh never throws to the caller.
            updateDiffTime()
        } catch (e: Exception) {
        }
    }

    override suspend fun confirmPay(orderId: String): RCApiUser {
        // Username and token are read once, so every poll below uses the same credentials even if
        // the stored user changes meanwhile.
        val user = SettingsStore.user
        val username = user.username
        val usertoken = user.usertoken
        //轮询订单状态，最多查询5次
        delay(2000)
        // This state polling is not wrapped in safeApiCall. If the first query fails, checkCount
        // goes 1, 2, 3, 4, 5 after the first five failures, at about 2, 4, 6, 8 and 10 seconds.
        // That means at most five queries before the last response's url, code and message are
        // thrown.
        var isDealExist = userApi.getPayOrderState(orderId, username)
        var checkCount = 0
        while (true) {
            if (isDealExist.isSuccess()) {
                break
            }
            checkCount++
            if (checkCount >= 5) {
                throw ApiException(
                    isDealExist.requestUrl,
                    isDealExist.code,
                    isDealExist.message
                )
            }
            delay(2000)
            isDealExist = userApi.getPayOrderState(orderId, username)
        }
        //订单完成，状态可能更新有点慢
        checkCount = 0
        while (true) {
            // Every profile attempt waits one second first, so five failed attempts take about
            // five seconds before the exception. The first successful profile is returned without
            // updateDiffTime.
            delay(1000)
            val dd1 = userApi.getMemberProfile(username, usertoken)
            if (dd1.isSuccess()) {
                return dd1
            }
            checkCount++
            if (checkCount >= 5) {
                throw ApiException(dd1.requestUrl, dd1.code, dd1.message)
            }
        }
    }

    override suspend fun getBasicInfo(usertoken: String): BasicUserInfo {
        return try {
            // A missing basicinfo or any failure both yield a default BasicUserInfo, so this
            // method never throws.
            safeApiCall {
                userApi.getBasicUserInfo(usertoken)
            }.basicinfo ?: BasicUserInfo()
        } catch (e: Exception) {
            BasicUserInfo()
        }
    }

    override suspend fun checkToken(account: String, usertoken: String): RCApiData {
        // The check result is returned as it comes, with no updateDiffTime step.
        return safeApiCall {
            userApi.checkToken(account, usertoken)
        }
    }
}
