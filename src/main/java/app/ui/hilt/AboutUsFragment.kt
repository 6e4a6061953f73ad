/*
 * Builds the About Us screen: initView casts the generic binding to the panel's own binding class,
 * writes the version label followed by a fixed version string, and gives each of four text rows an
 * action object that opens the user agreement, privacy policy, about-app or third-party sharing
 * text. getLayoutId, getStatusBarColor and getTitleConfig supply the layout, status bar colour and
 * a title bar with a back icon and the about-us title.
 */
package app.ui.hilt

import androidx.databinding.ViewDataBinding
import app.R
import adapter.bindClick
import app.ext.setOnSingleClick
import app.fragment.BindingFragment
import app.ui.binding.MainPanelBinding2
import com.alibaba.android.arouter.facade.annotation.Route
import com.zaltevio.recognize.ui.fragment.AboutUsAboutAppAction
import com.zaltevio.recognize.ui.fragment.AboutUsPrivacyPolicyAction
import com.zaltevio.recognize.ui.fragment.AboutUsThirdPartyPolicyAction
import com.zaltevio.recognize.ui.fragment.AboutUsUserAgreementAction
import ui.model.ItemBuilder
import ui.model.ViewItem

/**
 * 关于我们
 */
@Route(path = "/app/AboutUs")
class AboutUsFragment : BindingFragment<ViewDataBinding>() {

    override fun initView(binding: ViewDataBinding) {
        // The cast holds only while the inflated layout yields MainPanelBinding2; any other
        // binding class throws ClassCastException here.
        binding as MainPanelBinding2
        binding.setClickListener(this)
        //显示版本号
        binding.firstText.text =
            resources.getString(app.R.string.app_version) + "5.2.3.2"
        //跳转用户协议文案
        binding.fourthText.setOnSingleClick(AboutUsUserAgreementAction(this))
        //跳转隐私政策文案
        binding.secondText.setOnSingleClick(AboutUsPrivacyPolicyAction(this))
        //跳转关于我们文案
        binding.thirdText.bindClick(AboutUsAboutAppAction(this))
        //跳转第三方共享清单文案
        binding.fifthText.bindClick(AboutUsThirdPartyPolicyAction(this))
    }

    override fun getLayoutId() = R.layout.panel_about_us
    override fun getStatusBarColor() = getColorRes(R.color.color_photo_confirm_bg)

    override fun getTitleConfig(): ViewItem? {
        return ItemBuilder(R.drawable.ic_back_sel, null).createDraft(resources.getString(R.string.about_us))
            .toItem()
    }

    companion object {
        private const val DEFAULT_FLAG = 0x00
    }
}
