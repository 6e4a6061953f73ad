/*
 * Opens a fixed online customer-service web page, titled 在线客服, inside the shared web fragment,
 * replacing the URL after the base class has handled the arguments. It forwards pause, resume and
 * destroy to the WebView, resizes the window for the soft keyboard, and finishes the host activity
 * when hidden.
 */
package com.zaltevio.recognize.ui.fragment

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import app.binding.base.ProgressWebBaseBinding
import app.fragment.WebFragment
import app.ui.hilt.SoftKeyboardHeightHelper
import com.alibaba.android.arouter.facade.annotation.Route
import com.zaltevio.recognize.R
import ui.model.ItemBuilder as TitleBarAction

@Route(path = "/app/qiyu")
open class RCQiyuFragment : WebFragment() {

    private lateinit var title: String
    /**
     * Lazy, so title is read only after handleArguments has set it; reading the lateinit earlier
     * would throw.
     */
    private val qiyuTitleConfig by lazy {
        TitleBarAction(R.drawable.back, null).createDraft(title).toItem()
    }

    override fun getTitleConfig() = qiyuTitleConfig

    /**
     * Hiding closes the whole host activity rather than only this fragment.
     */
    override fun onHide() {
        baseActivity.finish()
    }

    override fun getStatusBarColor(): Int {
        return getColorRes(R.color.white)
    }

    override fun handleArguments(args: Bundle) {
        super.handleArguments(args)
        title = "在线客服"
        // Assigned after the super call, so this address replaces any value the base class may
        // have set from the arguments.
        url =
            "https://ruanjian.qiyukf.com/client?k=YOUR_QIYU_APP_KEY&wp=1&robotShuntSwitch=0&gid=YOUR_QIYU_GROUP_ID"
    }

    override fun onDestroy() {
        super.onDestroy()
        (binding as ProgressWebBaseBinding).webView.destroy()
    }

    override fun onPause() {
        super.onPause()
        (binding as ProgressWebBaseBinding).webView.onPause()
    }

    override fun onResume() {
        super.onResume()
        (binding as ProgressWebBaseBinding).webView.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The page is resized around the soft keyboard, which is requested visible on entry.
        baseActivity.window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
        )
        SoftKeyboardHeightHelper(baseActivity)
    }
}
