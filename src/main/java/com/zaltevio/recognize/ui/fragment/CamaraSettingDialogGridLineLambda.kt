/*
 * Shows the fragment's grid line view when given true and sets it to gone when given false.
 */
package com.zaltevio.recognize.ui.fragment

import app.ext.setVisibleOrGone
class CamaraSettingDialogGridLineLambda(private val fragment: MainFunctionFragment) : (Boolean) -> Unit {
    override fun invoke(flag: Boolean) {
        fragment.mDataBinding.gridLine.setVisibleOrGone(flag)
    }
}
