package com.zaltevio.recognize.model.repository.impl

import android.graphics.Bitmap
import android.text.TextUtils
import app.api2.ApiService2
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
import com.zaltevio.recognize.model.bean.RCWeChatAppId
import com.zaltevio.recognize.model.ex.ApiException
import com.zaltevio.recognize.model.local.BitmapUtils
import com.zaltevio.recognize.model.repository.BaseRepository
import coroutine.CoroutineLauncher
import repository.UserApi

class UserRepositoryImpl(
    private val userApi: ApiService2,
    timeService: ServerTimeApi
) : BaseRepository(timeService),
    UserApi {
    override suspend fun getAppId(): RCWeChatAppId {
        return safeApiCall {
            userApi.getWeChatAppId("")
        }
    }

    override suspend fun memprofile(account: String, usertoken: String): RCApiUser {
        return safeApiCall {
            userApi.getMemberProfile(account, usertoken)
        }.updateDiffTime()
    }

    override suspend fun oneKeyLogin(token: String, showVip: Int): RCApiUser {
        return safeApiCall {
            userApi.loginAccelerate(token, showVip)
        }.updateDiffTime()
    }

    override suspend fun virtualRegister(androidId: String): RCApiUser {
        return safeApiCall {
            userApi.registerVirtualAccount("andriod", androidId, 1)
        }.updateDiffTime()
    }

    override suspend fun virtualBindPhone(
        bindAccount: String,
        smsCode: String,
        imageCode: String?
    ): RCApiUser {
        return safeApiCall {
            userApi.bindVirtualAccount(
                SettingsStore.user.usertoken,
                bindAccount,
                smsCode,
                if (TextUtils.isEmpty(imageCode)) null else imageCode
            )
        }.updateDiffTime()
    }

    override suspend fun getSmsCode(phone: String, smsType: String, imageCode: String): RCApiData {
        return safeApiCall {
            userApi.getSmsCode(smsType, phone, imageCode)
        }
    }

    override suspend fun phoneLogin(phone: String, smsCode: String, imageCode: String?): RCApiUser {
        return safeApiCall {
            userApi.phoneLogin(phone, smsCode, imageCode)
        }.updateDiffTime()
    }

    override suspend fun bindMobile(
        mobile: String,
        checkcode: String,
        openid: String,
        token: String,
        imageCode: String?
    ): RCApiUser {
        return safeApiCall {
            userApi.bindMobile(mobile, checkcode, openid, token, imageCode)
        }.updateDiffTime()
    }

    override suspend fun weChatLogin(code: String, clienttype: String, showvip: Int): RCApiUser {
        return safeApiCall {
            userApi.loginWeChatApp(code, clienttype, showvip)
        }.updateDiffTime()
    }


    override suspend fun getOcpc(): String {
        // Any failure of this request falls back to the TouTiao source, so this method never
        // throws.
        return try {
            userApi.submitOcpc(
                AppUrl.kuaishouApiUrl + "common/get_utm_source",
                RCOcpcRequestBean().toRequestBody()
            ).source
        } catch (e: Exception) {
            UtmSourceValue.TouTiao.toString()
        }
    }

    override suspend fun bindaccelerate(accessToken: String): RCApiUser {
        return safeApiCall {
            userApi.bindAccelerateWithData(accessToken, SettingsStore.user.usertoken, "1")
        }.updateDiffTime()
    }

    override suspend fun getImageCode(): Bitmap {
        val result = safeApiCall {
            userApi.getImgVerifyCode("80", "45", "4", "15")
        }
        // The captcha image arrives in the response's message field and is decoded from there.
        return BitmapUtils.getImageCodeBitmapFromString(result.message)
    }

    override suspend fun startPay(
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
            userApi.startPay(realOrderId, payWay)
        }
    }

    override suspend fun virtualBindOpenId(openid: String, accountType: Int): RCApiUser {
        return safeApiCall {
            userApi.bindVirtualAccountOpenId(
                SettingsStore.user.usertoken,
                openid,
                accountType
            )
        }.updateDiffTime()
    }

    override suspend fun virtualBindOneKeyLogin(accessToken: String): RCApiUser {
        return safeApiCall {
            userApi.bindAccelerate(
                SettingsStore.user.usertoken,
                accessToken
            )
        }.updateDiffTime()
    }

    override suspend fun updateServeTime() {
        // Errors are swallowed, so a failed time sync never aborts the caller.
        try {
            updateDiffTime()
        } catch (e: Exception) {
        }
    }

    override suspend fun payOrder(orderId: String): RCApiUser {
        // Username and token are read once, so every poll uses the account that was active when
        // the payment started.
        val user = SettingsStore.user
        val username = user.username
        val usertoken = user.usertoken
        //轮询订单状态，最多查询5次
        CoroutineLauncher.delay(2000)
        // Polls the order state at most 5 times, 2 s apart, starting 2 s after the call: about 10
        // s of waiting before the last check. These calls skip safeApiCall, so a thrown error ends
        // the loop at once.
        var isDealExist = userApi.getPayOrderState(orderId, username)
        var checkCount = 0
        while (true) {
            if (isDealExist.isSuccess()) {
                break
            }
            checkCount++
            if (checkCount >= 5) {
                // Fifth failed check: the last response's URL, code and message are rethrown as an
                // ApiException.
                throw ApiException(
                    isDealExist.requestUrl,
                    isDealExist.code,
                    isDealExist.message
                )
            }
            CoroutineLauncher.delay(2000)
            isDealExist = userApi.getPayOrderState(orderId, username)
        }
        //订单完成，状态可能更新有点慢
        checkCount = 0
        // The order is done, but the profile may still lag. Each of the 5 profile reads waits 1 s
        // first, and the first success is returned.
        while (true) {
            CoroutineLauncher.delay(1000)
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

    override suspend fun getBasicinfo(usertoken: String): BasicUserInfo {
        // Both a failed call and a missing basicinfo give an empty BasicUserInfo, so callers never
        // receive null.
        return try {
            safeApiCall {
                userApi.getBasicUserInfo(usertoken)
            }.basicinfo ?: BasicUserInfo()
        } catch (e: Exception) {
            BasicUserInfo()
        }
    }

    override suspend fun checkToken(account: String, usertoken: String): RCApiData {
        return safeApiCall {
            userApi.checkToken(account, usertoken)
        }
    }
}
