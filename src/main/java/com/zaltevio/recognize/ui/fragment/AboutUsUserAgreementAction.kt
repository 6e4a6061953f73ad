/*
 * No-argument callback that opens the user agreement through SecurityUtils, using the fragment's
 * base activity.
 */
package com.zaltevio.recognize.ui.fragment

import com.zaltevio.recognize.utils.SecurityUtils
import app.ui.hilt.AboutUsFragment

internal class AboutUsUserAgreementAction(
    private val outer: AboutUsFragment,
) : Function0<Unit> {
    override fun invoke() {
        SecurityUtils.openUserAgreement(outer.baseActivity)
    }
}
