package com.zaltevio.recognize.ui.fragment.cashier

import adapter.ViewClicks
import android.widget.TextView

/**
 * The member-agreement line of the cashier pages: a tap on it shows the VIP service agreement.
 */
object AgreeUtil {

    fun initAgreeTextView(view: TextView) {
        ViewClicks.bindClick(view, AgreeTextViewAction(view))
    }
}
