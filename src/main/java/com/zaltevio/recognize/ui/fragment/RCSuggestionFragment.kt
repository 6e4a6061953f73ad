/*
 * Shows a routed web page under a title bar, and lets the page's JavaScript open the "/app/qiyu"
 * screen. handleArguments sets the title, and the lazy title-bar config reads it on first use, so
 * arguments must be handled before getTitleConfig or updateTitle runs. Pause, resume and destroy
 * are passed on to the binding's web view after the base class handles them.
 */
package com.zaltevio.recognize.ui.fragment

import app.util.FontUtils
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.webkit.JavascriptInterface

import com.alibaba.android.arouter.facade.annotation.Route
import com.zaltevio.recognize.R

import app.binding.base.ProgressWebBaseBinding
import app.fragment.WebFragment
import ui.model.ItemBuilder as TitleBarAction
import ui.model.ViewItem as TitleBarConfig
import app.ui.hilt.SoftKeyboardHeightHelper

@Route(path = "/app/Suggestion")
open class RCSuggestionFragment : WebFragment() {

    companion object {

        /**
         * Argument value meaning no string resource was given; any id at or below it makes
         * handleArguments fall back to the "title" string.
         */
        const val NO_RES_ID = 0

    }

    /**
     * Reading this before handleArguments assigns it throws, and that includes the first access of
     * mTitleConfig.
     */
    lateinit var title: String

    /**
     * Built once, using the title as it is at first access; later titles go through updateTitle
     * instead of rebuilding it.
     */
    private val mTitleConfig: TitleBarConfig by lazy {
        TitleBarAction(R.drawable.ic_back, null).createDraft(title).toItem()
    }

    override fun onHide() {
        baseActivity.onBackPressed()
    }

    /**
     * Page JavaScript calls this off the main thread, so navigation is posted to the web view's
     * thread.
     */
    @JavascriptInterface
    fun fdUserAccountLoginOut() {
        (binding as ProgressWebBaseBinding).webView.post {
            FontUtils.navigateToFragment("/app/qiyu").navigation(baseActivity)
        }
    }

    open fun updateTitle(title: String?) {
        // A null title leaves the bar unchanged; otherwise both the shown title (when a delegate
        // is attached) and the stored subtitle are replaced.
        if (title != null) {
            val action = mTitleConfig
            action.delegate?.setTitle(title)
            action.subtitle = title
        }
    }

    override fun getTitleConfig(): TitleBarConfig? {
        return mTitleConfig
    }

    override fun getStatusBarColor(): Int {
        return getColorRes(R.color.view)
    }

    // Navigates back inside the web view when possible; returns whether it did
    override fun isFullScreen(): Boolean {
            if ((binding as ProgressWebBaseBinding).webView.canGoBack()) {
                (binding as ProgressWebBaseBinding).webView.goBack()
                return true
            }
            return false
        }

    override fun handleArguments(args: Bundle) {
        super.handleArguments(args)
        // Example: a positive id in "paramTwo" is resolved from resources; an absent key yields 0,
        // so "title" is used, defaulting to "".
        val title = args.getInt("paramTwo", NO_RES_ID)
        this.title = if (title <= NO_RES_ID) args.getString("title", "") else resources.getString(title)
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
        // Resizes the whole activity window for the keyboard and asks for the keyboard to be shown
        // when the window gains focus.
        baseActivity.window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
        )
        SoftKeyboardHeightHelper(baseActivity)
    }

}
