/*
 * Action that opens the agreement through SecurityUtils, using the TextView's own context.
 */
package com.zaltevio.recognize.ui.fragment.cashier

import android.widget.TextView
import com.zaltevio.recognize.utils.SecurityUtils

class AgreeTextViewAction(private val view: TextView) : () -> Unit {
    override fun invoke() {
        SecurityUtils.showAgreement(view.context)
    }
}
