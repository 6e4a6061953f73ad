/*
 * Drives phone-number login with an SMS code, an optional image captcha and WeChat login,
 * delegating the requests and status to a LoginViewModel shared with the host activity. When the
 * binding is ready, it sets up the panels for bind-mobile mode, observes the captcha status and
 * bitmap, attaches the input watchers and restores the last saved phone. Clicks arrive in
 * onViewClick, where send-code and submit each validate the input before launching view-model
 * calls. Submit and WeChat login first need the agreement box or the dialog. The WeChat receiver
 * registered in onCreate is unregistered in onDestroy, which also cancels the countdown.
 */
package com.zaltevio.recognize.ui.fragment

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.viewModelScope
import app.ui.binding.PhoneLoginBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.reflect.TypeToken
import com.zaltevio.recognize.R
import com.zaltevio.recognize.model.bean.RCLoginType
import com.zaltevio.recognize.ui.dialog.LoginPrivacyDialog
import com.zaltevio.recognize.ui.viewmodel.LoginViewModel
import com.zaltevio.recognize.utils.SecurityUtils
import app.ext.setVisibleOrGone
import kotlinx.coroutines.launch
import app.ui.hilt.PhoneLoginCodeWatcher
import app.ui.hilt.PhoneLoginEditorListener
import app.ui.hilt.PhoneLoginHiltFragment
import app.ui.hilt.PhoneLoginInputWatcher
import app.ui.hilt.PhoneLoginTextWatcher
import app.settings.SettingsStore
import java.util.regex.Matcher
import java.util.regex.Pattern

/**
 * 类描述: 手机号登录
 */
@Route(path = "/app/LoginPhone")
class RCPhoneLoginFragment : PhoneLoginHiltFragment<PhoneLoginBinding>() {

    /**
     * Scoped to the activity, so other fragments of that activity see the same instance and state.
     */
    val loginViewModel by activityViewModels<LoginViewModel>()

    /**
     * Read once on first access; missing arguments or a missing key give false, the normal login
     * mode.
     */
    val isBindMobile by lazy {
        // 获取传递的参数
        arguments?.getBoolean("isBindMobile", false) == true
    }

    /**
     * Built on first access and runs 60 seconds with one-second ticks; it holds this fragment to
     * update its text, so onDestroy cancels it.
     */
    private val countDownTimer by lazy {
        SmsCountDownTimer(this, 60 * 1000L)
    }

    override fun getLayoutId(): Int = R.layout.app_fragment_phone_login

    override fun onBindingReady(dataBinding: PhoneLoginBinding) {
        // The bind flag goes to the view model before any observer is attached.
        loginViewModel.setMobileBindChecked(isBindMobile)

        dataBinding.clickListener = this

        // 更新登录面板
        dataBinding.logoImage.setVisibleOrGone(SettingsStore.getLoginType() == RCLoginType.WECHAT)

        // In bind-mobile mode both layouts are hidden and the two header texts below are replaced.
        dataBinding.codeLayout.setVisibleOrGone(!isBindMobile)
        dataBinding.phoneLayout.setVisibleOrGone(!isBindMobile)
        if (isBindMobile) {
            dataBinding.forgotText.text = "绑定手机号"
            dataBinding.registerText.text = "验证后可通过手机号登录"
        }

        // 观察状态数据
        observeViewModel(loginViewModel)

        // 观察登录状态
        observeLiveData(loginViewModel.imageCodeStatusData) { status ->
            binding.linkText.setVisibleOrGone(status == 1)
            // Status 2 reveals these two views, status 1 shows only the link text above, and any
            // other value hides all three.
            binding.privacyText.setVisibleOrGone(status == 2)
            binding.rootLayout.setVisibleOrGone(status == 2)
            // Focus follows the status: the phone input for 1, the image-code input for 2, and no
            // change otherwise.
            when (status) {
                1 -> {
                    binding.phoneInput.requestFocus()
                }
                2 -> {
                    binding.codeInput.requestFocus()
                }
            }
        }

        // 显示图形验证码图片
        observeLiveData(loginViewModel.captchaBitmapData) {
            // The captcha bitmap is drawn on clearButton, and clicking that button asks for a new
            // one.
            binding.clearButton.setImageBitmap(it)
        }

        // 动态变更显示
        binding.phoneInput.addTextChangedListener(PhoneLoginTextWatcher(this))
        binding.passwordInput.addTextChangedListener(PhoneLoginCodeWatcher(this))
        binding.codeInput.addTextChangedListener(PhoneLoginInputWatcher(this))

        // 输入框回车键监听器
        binding.phoneInput.setOnEditorActionListener(PhoneLoginEditorListener(this))

        // 读取保存的手机号
        val preference = SettingsStore.lastPhoneNumberPreference
        val defaultValue: Any? = preference.defaultValue
        // The stored value is read with the getter matching the default's type; for other
        // defaults, an absent key yields the default and a present key is decoded as JSON by the
        // preference's Gson.
        val savedPhone: String = when (defaultValue) {
            is Long -> preference.preferences.getLong(preference.key, defaultValue) as String
            is String -> preference.preferences.getString(preference.key, defaultValue) as String
            is Int -> preference.preferences.getInt(preference.key, defaultValue) as String
            is Boolean -> preference.preferences.getBoolean(preference.key, defaultValue) as String
            is Float -> preference.preferences.getFloat(preference.key, defaultValue) as String
            else -> if (!preference.preferences.contains(preference.key)) {
                defaultValue as String
            } else {
                val json = preference.preferences.getString(preference.key, preference.gson.toJson(defaultValue))
                preference.gson.fromJson<String>(json!!, object : TypeToken<String>() {}.type)
            }
        }
        // The text is set after the watchers are attached, so they also see the restored number.
        binding.phoneInput.setText(savedPhone)
    }

    /**
     * Because run is inline, each return here leaves submitPhoneLogin itself, so phoneLogin is
     * launched only when every check passes.
     */
    fun submitPhoneLogin() {
        // Spaces are removed first, e.g. "138 0013 8000" becomes "13800138000", which the pattern
        // accepts: 1, a digit 3–9, then nine digits. "12800138000" fails on its second digit.
        val phone = binding.phoneInput.text.toString().replace(" ", "")
        val code = binding.passwordInput.text.toString()
        val imageCode = binding.codeInput.text.toString()
        loginViewModel.run {
            if (!TextUtils.isEmpty(phone)) {
                val pattern: Pattern = Pattern.compile("^1[3-9]\\d{9}$")
                val matcher: Matcher = pattern.matcher(phone)
                if (!matcher.matches()) {
                    // An empty or malformed phone only sets the status to 1 and shows no message
                    // here.
                    imageCodeStatus.value = 1
                    return
                }
            } else {
                imageCodeStatus.value = 1
                return
            }

            // The SMS code needs at least 4 characters, so "123" is rejected.
            if (code.length < 4) {
                showError("请输入正确的验证码")
                return
            }

            // 如果显示图形验证码，则需要输入图形验证码
            if (imageCodeStatusData.value == 2 && imageCode.length < 4) {
                showError("图形验证码不正确")
                return
            }

            // Status 1 is cleared to 3 only after the phone check passes.
            if (imageCodeStatus.value == 1) {
                imageCodeStatus.value = 3
            }

            // viewModelScope ties the request to the view model, not to this fragment's view.
            viewModelScope.launch {
                phoneLogin(phone, code, imageCode)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loginViewModel.registerWeChatReceiver()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops pending ticks so the timer does not touch the binding after the fragment is
        // destroyed.
        countDownTimer.cancel()
        loginViewModel.unregisterWeChatReceiver()
    }

    @SuppressLint("RtlHardcoded")
    override fun onViewClick(view: View) {
        when (view) {
            binding.agreeCheckBox -> {
                binding.agreeCheckBox.isChecked = !binding.agreeCheckBox.isChecked
            }

            binding.submitButton -> {
                if (!binding.agreeCheckBox.isChecked) {
                    // The dialog's callback submits and then ticks the box, so later submits skip
                    // the dialog.
                    LoginPrivacyDialog(baseActivity) {
                        submitPhoneLogin()
                        // 已经勾选协议
                        binding.agreeCheckBox.isChecked = true
                    }.show()
                } else {
                    submitPhoneLogin()
                }
            }

            // titleText acts as the send-code button and checks the phone with the same rule as
            // submitPhoneLogin.
            binding.titleText -> {
                val phone = binding.phoneInput.text.toString().replace(" ", "")
                val code = binding.codeInput.text.toString()
                loginViewModel.run {
                    if (!TextUtils.isEmpty(phone)) {
                        val pattern: Pattern = Pattern.compile("^1[3-9]\\d{9}$")
                        val matcher: Matcher = pattern.matcher(phone)
                        if (!matcher.matches()) {
                            // 需要提醒手机号格式不对
                            imageCodeStatus.value = 1
                            // return@run leaves only the run block, so the focus change after it
                            // still happens when a check fails.
                            return@run
                        }
                    } else {
                        // 需要提醒手机号格式不对
                        imageCodeStatus.value = 1
                        return@run
                    }
                    // Unlike in submit, the status becomes 3 before the captcha check, so a
                    // rejected captcha still leaves it at 3.
                    if (imageCodeStatus.value == 1) {
                        imageCodeStatus.value = 3
                    }

                    // 如果显示图形验证码，则需要输入图形验证码
                    if (imageCodeStatusData.value == 2) {
                        if (code.length < 4) {
                            showError("图形验证码不正确")
                            return@run
                        }
                    }

                    viewModelScope.launch {
                        sendSmsCode(phone, code) {
                            // The countdown starts only from sendSmsCode's callback, and only while the view exists.
                            if (this@RCPhoneLoginFragment.view != null) {
                                countDownTimer.start()
                            }
                        }
                    }
                }
                // Moves focus to the SMS code field whether or not the request was sent.
                binding.passwordInput.requestFocus()
            }

            binding.clearButton -> {
                loginViewModel.run {
                    viewModelScope.launch {
                        // The captchaBitmapData observer shows whatever bitmap the view model then
                        // posts.
                        loadImageCode()
                    }
                }
            }

            binding.backButton -> {
                baseActivity.onBackPressed()
            }

            binding.eyeIcon -> {
                if (!binding.agreeCheckBox.isChecked) {
                    // WeChat login sits behind the same agreement dialog as submit.
                    LoginPrivacyDialog(baseActivity) {
                        loginViewModel.weChatLogin()
                        // 已经勾选协议
                        binding.agreeCheckBox.isChecked = true
                    }.show()
                } else {
                    loginViewModel.weChatLogin()
                }
            }

            binding.errorText -> {
                SecurityUtils.userAgreement(baseActivity)
            }

            binding.hintText -> {
                SecurityUtils.thirdYsUrl(baseActivity)
            }
        }
    }

    companion object {

        const val INDEX_UNSET = 0

        /**
         * 根据手机号和图形验证码输入动态更改获取验证码按钮的颜色
         */
        @JvmStatic
        fun updateLoginButtonColor(fragment: RCPhoneLoginFragment) {
            // Uses the same phone rule as submit. With the captcha shown, a valid phone and image
            // code "ab1" keep the disabled color until a fourth character is typed.
            val phone = fragment.binding.phoneInput.text.toString().replace(" ", "")
            val imageCode = fragment.binding.codeInput.text.toString()

            var enable = !TextUtils.isEmpty(phone)
            if (enable) {
                val pattern: Pattern = Pattern.compile("^1[3-9]\\d{9}$")
                val matcher: Matcher = pattern.matcher(phone)
                enable = matcher.matches()
            }

            if (fragment.loginViewModel.imageCodeStatusData.value == 2) {
                enable = enable && imageCode.length >= 4
            }

            // Only the color changes here, while the countdown sets and clears isEnabled on its
            // own.
            fragment.binding.titleText.setTextColor(
                if (enable) {
                    Color.parseColor("#0F77FE")
                } else {
                    Color.parseColor("#C0C0C0")
                }
            )
        }

        /**
         * 根据登录输入动态更改登录按钮的可用状态
         */
        @JvmStatic
        fun updateLoginButtonEnabled(fragment: RCPhoneLoginFragment) {
            val phone = fragment.binding.phoneInput.text.toString().replace(" ", "")
            val password = fragment.binding.passwordInput.text.toString()
            val imageCode = fragment.binding.codeInput.text.toString()
            // Enabled only when the phone matches, the SMS code has 4 or more characters and,
            // while the status is 2, the image code has 4 or more as well.
            var enable = !TextUtils.isEmpty(phone)
            if (enable) {
                val pattern: Pattern = Pattern.compile("^1[3-9]\\d{9}$")
                val matcher: Matcher = pattern.matcher(phone)
                enable = matcher.matches() && (password.length >= 4)
            }

            if (fragment.loginViewModel.imageCodeStatusData.value == 2) {
                enable = enable && imageCode.length >= 4
            }

            fragment.binding.submitButton.isEnabled = enable
        }

    }

}
