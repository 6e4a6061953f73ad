/*
 * Activity reached through the router path /app/commonDialog; it differs only in the animation
 * played when it closes.
 */
package com.zaltevio.recognize.ui.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.hd.rectificationlib.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
@Route(path = "/app/commonDialog")
class ContainerDialogActivity: Hilt_ContainerDialogActivity() {

    override fun finish() {
        super.finish()
        // Runs after super.finish() and replaces the default closing transition: alpha_in for the
        // screen returning, bottom_out for this one.
        overridePendingTransition(R.anim.alpha_in, com.hd.trans.R.anim.bottom_out)
    }

}
