/*
 * Enables or disables the title text of the IdPhotoSpecFragment's login-form binding when called
 * with a Boolean.
 */
package com.zaltevio.recognize.ui.fragment.identification

import app.ui.binding.LoginFormBinding
import app.hilt.fragment.IdPhotoSpecFragment

internal class CustomSpecFragmentEnableLambda(private val fragment: IdPhotoSpecFragment) :
    Function1<Boolean, Unit> {
    override fun invoke(enabled: Boolean) {
        val index = IdPhotoSpecFragment.DEFAULT_INDEX
        (fragment.binding as LoginFormBinding).titleText.isEnabled = enabled
    }
}
