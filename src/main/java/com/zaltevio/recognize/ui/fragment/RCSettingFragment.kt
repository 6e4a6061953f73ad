/*
 * Builds a settings screen. It has a checkbox bound to SettingsStore.netType, a logout action
 * shown only for a real login, and a title item that gets a subtitle for logged-in users. Clicks
 * on the agreement and policy views arrive in onViewClick because initView registers the fragment
 * as the binding's click listener. onDismiss opens a web page for cancelling the account.
 */
package com.zaltevio.recognize.ui.fragment

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import app.ui.hilt.SettingFragmentBase
import app.ui.binding.TextListBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.zaltevio.recognize.R
import com.zaltevio.recognize.di.AppUrl
import com.zaltevio.recognize.model.bean.RCLiveUser
import com.zaltevio.recognize.model.bean.RCUser
import com.zaltevio.recognize.utils.SecurityUtils
import app.ui.dialog.ConfirmPopup
import app.ext.setOnSingleClick
import app.ext.visibleOrGone
import ui.model.ItemBuilder
import ui.model.ViewItem
import app.scan.RouteNavigator
import app.settings.SettingsStore
import app.common3.EventTracker
import app.util.FontUtils

@Route(path = "/app/Setting")
class RCSettingFragment: SettingFragmentBase<ViewDataBinding>() {

    /**
     * Created lazily on the first logout click and reused after that; onConfirm is reassigned to
     * the same lambda on every click.
     */
    val mCommonDialog: ConfirmPopup by lazy {
        ConfirmPopup(baseActivity, 2131820957)
    }

    /**
     * Must be assigned before initView runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var liveUser: RCLiveUser

    override fun initView(dataBinding: ViewDataBinding) {
        val _binding = dataBinding as TextListBinding
        _binding.setClickListener(this)

        val checkBox : CheckBox = _binding.checkBox
        val checked = SettingsStore.netType
        // The checked state is set before the listener is attached, so this initial value is not
        // written back to SettingsStore.
        checkBox.isChecked = checked
        _binding.checkBox.setOnCheckedChangeListener { _, isChecked -> SettingsStore.netType = isChecked }

        val loginOutViewSet : TextView = _binding.actionText
        // Visibility is decided once, when the view is built; a later change to liveUser does not
        // update it here.
        loginOutViewSet.visibleOrGone(liveUser.value.isRealLogin())
        loginOutViewSet.setOnSingleClick {
            mCommonDialog.apply {
                // The click is tracked first, then the user is replaced with a blank RCUser, and
                // the activity is closed.
                onConfirm = {
                    EventTracker.trackClick("我的", name = "退出登录")
                    liveUser.value = RCUser()
                    baseActivity.finish()
                }
            }.showCenter()
        }

        _binding.titleText.setOnSingleClick {
            // opens the permission settings page
            RouteNavigator.navigate(baseActivity, "context", "/app/permissionSetting", baseActivity)
        }

        if (liveUser.value.isRealLogin()) {
            mTitleConfig.iconRes = com.mobile.auth.R.color.colorPrimary
            val titleConfig = mTitleConfig
            // The delegate call updates an already-bound view if there is one, and the field is
            // set as well, so the item itself keeps the subtitle.
            titleConfig.delegate?.setSubtitle("注销账号")
            titleConfig.subtitle = "注销账号"
        }
    }

    //title
    val mTitleConfig : ViewItem by lazy {
        // Built on first access, which can happen in initView, so resources must already be
        // available at that point.
        ItemBuilder(2131623961, null).createDraft(resources.getString(R.string.app_name)).toItem()
    }
    override fun getTitleConfig(): ViewItem = mTitleConfig

    companion object {
        const val defaultFlag = 0
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_setting_rc
    }

    override fun getStatusBarColor(): Int {
        return getColorRes(R.color.white)
    }

    override fun onDismiss() {
        //删除账号、注销账号
        FontUtils.navigateToFragment("/app/Suggestion")
            .withString("url", AppUrl.h5Url + "user/account_login_out.html")
            .withInt("paramTwo", R.string.delete_cancel_account)
            .withString("title", "")
            .navigation(baseActivity)
    }

    override fun onViewClick(view: View) {
        val _binding = binding as TextListBinding
        // Views are compared by reference, and a click on a view that matches none of these
        // branches does nothing.
        if (view == _binding.descriptionText) {
            SecurityUtils.openServiceAgreement(baseActivity)
        } else if (view == _binding.hintText) {
            SecurityUtils.openPrivacyPolicy(baseActivity)
        } else if (view == _binding.subtitleText) {
            SecurityUtils.openThirdPartyShare(baseActivity)
        } else if (view == _binding.valueText) {
            // This branch opens the privacy-policy summary inside the app at webHost plus
            // urlSuffix, with an empty localPath.
            FontUtils.navigateToFragment("/app/AGREE_WEB")
                .withString("url", SecurityUtils.webHost + SecurityUtils.urlSuffix())
                .withInt("paramTwo", 0)
                .withString("title", "隐私政策摘要")
                .withString("localPath", "")
                .navigation(baseActivity)
        } else if (view == _binding.labelText) {
            SecurityUtils.openAppInfo(baseActivity)
        }
    }
}
