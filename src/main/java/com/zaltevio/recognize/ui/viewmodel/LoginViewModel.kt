/*
 * Runs the login screen's flows: WeChat authorization, phone login or phone binding with SMS and
 * image codes, sending SMS codes and loading captcha images. weChatLogin sends the WeChat auth
 * request, and the resulting code comes back as a local broadcast to weChatReceiver, which must be
 * registered before that and unregistered afterwards. Every successful login goes the same way:
 * set SettingsStore.loginType, store the user in liveUser, call notifyLoginSuccess (which reads
 * that login type), then finish the Activity. Each server call is wrapped in callSafely, with map
 * handling success and exception handling failure.
 */
package com.zaltevio.recognize.ui.viewmodel

import android.annotation.SuppressLint
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.common3.EventTracker
import app.settings.SettingsStore
import com.solnero.sensors.bean.HdLoginResult
import com.solnero.sensors.bean.HdLoginType
import com.jeremyliao.liveeventbus.LiveEventBus
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import com.zaltevio.frame.base.BaseViewModel
import com.zaltevio.frame.base.ToastType
import com.zaltevio.recognize.model.bean.RCApiUser
import com.zaltevio.recognize.model.bean.RCEvent
import com.zaltevio.recognize.model.bean.RCLiveUser
import com.zaltevio.recognize.model.bean.RCLoginType
import com.zaltevio.recognize.model.bean.RCUser
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import repository.UserApi
import kotlinx.coroutines.launch

/**
 * context is cast to Activity in finishActivity and phoneLogin, so it must be an Activity. The
 * open no-op hooks let subclasses react to WeChat start and failure.
 */
open class LoginViewModel(
        protected val context: Context,
        private val userRepository: UserApi,
        private val liveUser: RCLiveUser,
) : BaseViewModel() {

    /**
     * When true and the current user needs a mobile number, phoneLogin binds the phone to the
     * existing account instead of logging in.
     */
    @JvmField
    protected var mobileBindChecked = false
    /**
     * Passed unchanged to sendSms; nothing here reassigns it.
     */
    private var loginScene = "quicklogin"

    /**
     * Set to 2 by sendSmsCode when the SMS request fails with one of its three listed error codes.
     */
    val imageCodeStatus = MutableLiveData<Int>()
    val imageCodeStatusData: LiveData<Int> = imageCodeStatus
    private val captchaBitmap = MutableLiveData<Bitmap>()
    val captchaBitmapData: LiveData<Bitmap> = captchaBitmap

    open fun setMobileBindChecked(checked: Boolean) {
        mobileBindChecked = checked
    }

    /**
     * Must run before the WeChat app returns, or the code broadcast is lost; pair it with
     * unregisterWeChatReceiver.
     */
    fun registerWeChatReceiver() {
        LocalBroadcastManager.getInstance(context).registerReceiver(weChatReceiver, IntentFilter("com.zaltevio.recognize.wechatcode"))

    }

    /**
     * Lazy, so register and unregister act on the same receiver instance.
     */
    private val weChatReceiver by lazy {
        object : BroadcastReceiver() {
            @SuppressLint("LogNotTimber")
            override fun onReceive(context: Context?, intent: Intent?) {
                PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
                val code = intent?.getStringExtra("code")
                // A null or empty code ends the flow with no network call, hiding the loading
                // indicator that weChatLogin showed.
                if (TextUtils.isEmpty(code)) {
                    // 没有返回code，可能已经取消登陆，
                    hideLoading()
                    onWeChatAuthFailed()

                } else {
                    viewModelScope.launch {
                        callSafely(true) {
                            // code is non-null here because isEmpty returned false.
                            val apiUser = userRepository.getWeChatUser(code!!, "0", 1)
                            // If the user needs a virtual binding and the WeChat login succeeded,
                            // checkBind runs; on success, user info is fetched with the returned
                            // token, otherwise the first apiUser is kept.
                            if (liveUser.value.needBindVirtual() && apiUser.isSuccess()) {
                                // 需要绑定虚拟账号时，先检查绑定
                                val checkResult = userRepository.checkBind(apiUser.userinfo.username, 3)
                                if (checkResult.isSuccess()) {
                                    // 检查成功，用返回的userToken绑定
                                    userRepository.getUserInfo(apiUser.userinfo.username, checkResult.userinfo.usertoken)
                                } else {
                                    // 检查不成功就返回原来的用户
                                    apiUser
                                }
                            } else {
                                apiUser
                            }
                        }.map {
                            // Must be set before notifyLoginSuccess, which picks the tracked login
                            // type from it.
                            SettingsStore.loginType = RCLoginType.WECHAT
                            val sensorUser = it.userinfo
                            liveUser.value = sensorUser
                            notifyLoginSuccess(liveUser.value)
                            finishActivity()
                        }.exception?.let {
                            onWeChatAuthFailed()
                            onLoginFailed()
                        }
                    }
                }
            }
        }
    }

    /**
     * Tracks a failed login with an empty RCUser and no username.
     */
    fun onLoginFailed() {
        // 埋点
        EventTracker.trackLogin2(
                RCUser(),
                HdLoginType.OneKeyLogin,
                "",
                "登陆失败",
                HdLoginResult.Fail)
    }

    fun unregisterWeChatReceiver() {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(weChatReceiver)
    }

    open fun finishActivity() {
        (context as Activity).finish()
    }

    // 通知第三方统计用户已登陆
    fun notifyLoginSuccess(user: RCUser) {
        var username = ""
        var loginType = HdLoginType.OneKeyLogin
        // WECHAT and PHONE pick their own tracked type; any other value keeps OneKeyLogin and
        // takes the username from the stored user.
        when (SettingsStore.loginType) {
            RCLoginType.WECHAT -> {
                loginType = HdLoginType.Weixin
                username = SettingsStore.userName
            }
            RCLoginType.PHONE -> {
                loginType = HdLoginType.Mobilephone
                username = SettingsStore.user.username
            }
            else -> {
                username = SettingsStore.user.username
            }
        }
        EventTracker.trackLogin2(
                user,
                loginType,
                username,
                "",
                HdLoginResult.Success)
        // Other observers of this event-bus key learn of the login from this event.
        LiveEventBus.get<RCEvent.LoginSuccess>("KEY_LOGIN_SUCCESS").post(RCEvent.LoginSuccess(user))
    }

    /**
     * Called just before the app is registered with WeChat and the request is sent.
     */
    open fun onWeChatLoginStart(){
    }

    fun weChatLogin() {

        viewModelScope.launch {

            showLoading()

            callSafely {
                // When the stored value is empty, the app id is fetched from the server and
                // written to settings.
                var appId = SettingsStore.userName
                if (TextUtils.isEmpty(appId)) {
                    appId = userRepository.getWeChatAppId().appid
                    SettingsStore.setting13 = appId
                }
                val api = WXAPIFactory.createWXAPI(context, appId, true)
                // Without the WeChat app, an error message is shown and no request is sent.
                if (!api.isWXAppInstalled) {
                    showError("没有安装微信")
                } else {
                    onWeChatLoginStart()
                    api.registerApp(appId)
                    // send oauth request
                    val req = SendAuth.Req()
                    req.scope = "snsapi_userinfo"
                    req.state = "wechat_sdk_demo_test"
                    // The answer comes back asynchronously through weChatReceiver, so loading
                    // stays visible until then.
                    api.sendReq(req)
                }
            }.exception?.let {
                // Only a thrown failure hides loading here; a normal request leaves it for the
                // receiver.
                hideLoading()
                onWeChatAuthFailed()
            }
        }
    }

    open fun onWeChatAuthFailed() {
    }


    fun phoneLogin(
            account: String,
            smsCode: String,
            imageCode: String,
    ) {
        viewModelScope.launch {
            callSafely(true) {
                val user = liveUser.value
                // Four paths: checked, needs a mobile number and accounttype "5" uses
                // virtualBindPhone; checked and needs a mobile number otherwise binds with the
                // current token and refetches info; else needBindVirtual uses virtualBindPhone;
                // else a plain phoneLogin.
                if (mobileBindChecked && user.needBindMobile()) {
                    // 之前判断过是否需要绑定手机号
                    if (user.accounttype == "5") {
                        // 账号类型为5时，先虚拟登陆再绑定
                        val apiUser = virtualBindPhone(account, smsCode, imageCode)
                        showError("已成功绑定手机号")
                        apiUser
                    } else {
                        // 其他账号，调用绑定接口
                        userRepository.bindPhoneWithCode(user.username, user.usertoken, account, smsCode, imageCode)
                        val apiUser = userRepository.getUserInfo(user.username, user.usertoken)
                        showError("已成功绑定手机号")
                        apiUser
                    }
                } else {
                    // 之前没有判断过是否需要绑定手机号，或者无需绑定手机号
                    if (user.needBindVirtual()) {
                        virtualBindPhone(account, smsCode, imageCode)
                    } else {
                        userRepository.phoneLogin(account, smsCode, imageCode)
                    }
                }

            }.map {
                // Every path's result is handled the same way here, recorded as a PHONE login.
                SettingsStore.loginType = RCLoginType.PHONE
                // 记录最后一次登录的手机号
                SettingsStore.lastPhoneNumber = account
                liveUser.value = it.userinfo
                notifyLoginSuccess(liveUser.value)
                (context as Activity).finish()
            }.exception?.let {
                onLoginFailed()
            }
        }

    }

    /**
     * Two steps: virtualLogin gives a token, then user info is loaded using the phone number as
     * the username.
     */
    private suspend fun virtualBindPhone(account: String, smsCode: String, imageCode: String): RCApiUser {
        // 虚拟登陆
        val userToken = userRepository.virtualLogin(account, smsCode, imageCode)
        // 绑定
        return userRepository.getUserInfo(account, userToken.userinfo.usertoken)
    }


    /**
     * Loads a new image captcha into captchaBitmapData (the phone login page's captcha image).
     */
    suspend fun loadImageCode() {
        // Failure only gets callSafely's default handling; the bitmap simply keeps its old value.
        callSafely {
            userRepository.getCaptcha()
        }.map {
            captchaBitmap.value = it
        }
    }

    fun sendSmsCode(account: String, imageCode: String, startCountTime: () -> Unit) {
        viewModelScope.launch {
            // ToastType.NONE is passed so that errors can be handled case by case in the exception
            // block below.
            callSafely(true, ToastType.NONE) {
                userRepository.sendSms(account, imageCode, loginScene)
            }.map {
                startCountTime()
                showError("短信发送成功")
            }.exception?.let {
                // For these three error codes, imageCodeStatus becomes 2 and a fresh captcha is
                // loaded; any other error shows its message.
                if (it.errorCode == 10061 || it.errorCode == 28001 || it.errorCode == 28002) {
                    imageCodeStatus.value = 2
                    // Runs in a new coroutine so the captcha reload does the same work as
                    // loadImageCode.
                    viewModelScope.launch {
                        callSafely {
                            userRepository.getCaptcha()
                        }.map {
                            captchaBitmap.value = it
                        }
                    }
                } else {
                    showError(it.message)
                }
            }
        }
    }

}
