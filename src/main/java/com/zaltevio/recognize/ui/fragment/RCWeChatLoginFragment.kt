/*
 * Shows the WeChat login screen and starts login through the LoginViewModel shared with the host
 * activity. The WeChat receiver is registered in onCreate and unregistered in onDestroy, so it
 * lasts as long as the fragment. initView picks which icons to show from the stored login type and
 * routes clicks to onViewClick. Login only starts once the agreement checkbox is ticked. Otherwise
 * a privacy popup appears and the row shakes, and ticking the box later dismisses the popup.
 */
package com.zaltevio.recognize.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.View

import androidx.core.widget.PopupWindowCompat
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels

import com.alibaba.android.arouter.facade.annotation.Route
import com.zaltevio.recognize.R
import com.zaltevio.recognize.model.bean.RCLoginType
import com.zaltevio.recognize.ui.viewmodel.LoginViewModel
import com.zaltevio.recognize.utils.SecurityUtils

import app.common3.ShakeAnimator
import app.ext.setVisibleOrGone
import app.util.FontUtils
import app.settings.SettingsStore
import app.ui.binding.ClickableBaseBinding
import app.ui.dialog.PrivacyTipPopup
import app.ui.hilt.WeChatLoginHiltFragment

@Route(path = "/app/LoginWechat")
class RCWeChatLoginFragment : WeChatLoginHiltFragment<ViewDataBinding>() {

    companion object {
        const val UNUSED_FLAG = 0
    }

    /**
     * Scoped to the host activity, so other fragments in that activity see the same login state.
     */
    val loginViewModel: LoginViewModel by activityViewModels()

    val privacyPop: PrivacyTipPopup by lazy {
        PrivacyTipPopup(baseActivity)
    }

    override fun initView(binding: ViewDataBinding) {
        binding as ClickableBaseBinding
        observeViewModel(loginViewModel)
        binding.setClickListener(this)
        val type = SettingsStore.loginType
        // PHONE shows titleImage, WECHAT shows rightIcon, and any other type hides both.
        binding.titleImage.setVisibleOrGone(type == RCLoginType.PHONE)
        binding.rightIcon.setVisibleOrGone(type == RCLoginType.WECHAT)
        // Only a tick dismisses the popup; unticking leaves it as it is.
        binding.checkBox.setOnCheckedChangeListener { _, isChecked -> if (isChecked) privacyPop.dismiss() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loginViewModel.registerWeChatReceiver()
    }

    override fun onDestroy() {
        super.onDestroy()
        loginViewModel.unregisterWeChatReceiver()
    }

    @SuppressLint("RtlHardcoded")
    override fun onViewClick(view: View) {
        val binding = this.binding as ClickableBaseBinding
        when (view) {
            binding.backButton -> baseActivity.onBackPressed()
            binding.titleText -> SecurityUtils.openPrivacyPolicy(baseActivity)
            binding.subtitleText -> SecurityUtils.openUserAgreement(baseActivity)
            binding.container -> {
                // Without agreement, the popup drops below buttonRow shifted left and up by the
                // two dimensions, and the return skips weChatLogin.
                if (!binding.checkBox.isChecked) {
                    PopupWindowCompat.showAsDropDown(
                        privacyPop,
                        binding.buttonRow,
                        -resources.getDimensionPixelOffset(com.hd.rectificationlib.R.dimen.q15),
                        -resources.getDimensionPixelOffset(com.hd.rectificationlib.R.dimen.q160),
                        Gravity.START
                    )
                    ShakeAnimator.playScaleRotateAnimation(binding.buttonRow, 1.0f, 1.0f, 2.0f, 800L)
                    return
                }
                loginViewModel.weChatLogin()
            }
            // Toggling here also fires the checked-change listener set in onBindingCreated.
            binding.buttonRow -> binding.checkBox.isChecked = !binding.checkBox.isChecked
            // Opens phone login as a dialog without mobile binding, then backs out of this screen.
            binding.iconView -> {
                FontUtils.navigateToFragment("/app/LoginPhone")
                    .withBoolean("dialog", true)
                    .withBoolean("isBindMobile", false)
                    .navigation(baseActivity)
                baseActivity.onBackPressed()
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_wechat_login
    }


}
